// Stand-in for Minecraft 1.21.11, which no registry serves: draws a skin's face and hat layer.
package unnamed;

public class PlayerFaceRenderer {
    public static void draw(GuiGraphics graphics, ddq skin, int x, int y, int size) {
        graphics.blit(skin.texture(), x, y, x + size, y + size, 8 / 64.0F, 16 / 64.0F, 8 / 64.0F, 16 / 64.0F);
        graphics.blit(skin.texture(), x, y, x + size, y + size, 40 / 64.0F, 48 / 64.0F, 8 / 64.0F, 16 / 64.0F);
    }
}
