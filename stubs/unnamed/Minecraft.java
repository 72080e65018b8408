// Stand-in for Minecraft 1.21.11, which no registry serves: the client, with a 1280x720 window at GUI scale 2,
// its textures, the offline player and the game directory.
package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    /**
     * The window is fixed at 1280x720 and GUI scale 2, unlike the game, whose window follows its
     * settings and can be resized.
     */
    private final fyk window = new fyk(1280, 720, 2);
    private final TextureManager textureManager = new TextureManager();
    private final SkinManager skinManager = new SkinManager(textureManager);
    private final User user;
    private final GameProfile profile;
    private boolean running = true;

    protected Minecraft(String username, File gameDirectory) {
        this.gameDirectory = gameDirectory;
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(StandardCharsets.UTF_8));
        this.user = new User(username, id);
        this.profile = new GameProfile(id, username);
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public fyk getWindow() {
        return window;
    }

    public SkinManager getSkinManager() {
        return skinManager;
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    public User getUser() {
        return user;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
