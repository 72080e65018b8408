// Stand-in for Minecraft 1.21.11, which no registry serves: the client (obfuscated name of Minecraft), with the
// open screen, the mouse and the frame it paints.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;

public final class gfj extends Minecraft {
    public static final int ESCAPE = 256;
    public final gio font = new gio();
    public final BufferedImage frame;
    private gsb screen;
    private int mouseX;
    private int mouseY;

    public gfj(String username, File gameDirectory) {
        super(username, gameDirectory);
        frame = new BufferedImage(getWindow().getWidth(), getWindow().getHeight(), BufferedImage.TYPE_INT_RGB);
    }

    public static gfj V() {
        return (gfj) getInstance();
    }

    public TextureManager af() {
        return getTextureManager();
    }

    public fyk aR() {
        return getWindow();
    }

    public SkinManager at() {
        return getSkinManager();
    }

    public GameProfile ad() {
        return getGameProfile();
    }

    /** Sets the open screen; null puts the player in game. */
    public void a(gsb next) {
        if (screen != null) screen.aZ_();
        // Null always means in game here; Minecraft opens the title screen instead when no world
        // is loaded.
        screen = next;
        if (next != null) next.init(this, getWindow().getGuiScaledWidth(), getWindow().getGuiScaledHeight());
    }

    public gsb screen() {
        return screen;
    }

    public void move(int x, int y) {
        mouseX = x;
        mouseY = y;
    }

    public void click() {
        if (screen != null) screen.mouseClicked(mouseX, mouseY);
    }

    /** Escape in game opens the pause screen, as the mod has the game do. */
    public void key(int code) {
        if (screen != null) screen.keyPressed(code);
        else if (code == ESCAPE) a(new HorizonPauseScreen());
    }

    /** Paints one frame: the open screen's background and contents, or the world (sky and grass) in game. */
    public void render() {
        gir graphics = new gir(frame, getWindow().getGuiScale());
        try {
            int width = getWindow().getGuiScaledWidth();
            int height = getWindow().getGuiScaledHeight();
            graphics.fill(0, 0, width, height * 2 / 3, 0xFF78A7FF);
            graphics.fill(0, height * 2 / 3, width, height, 0xFF5D9B3A);
            if (screen != null) {
                screen.b(graphics, mouseX, mouseY, 0.0F);
                screen.a(graphics, mouseX, mouseY, 0.0F);
            }
        } finally {
            graphics.close();
        }
    }
}
