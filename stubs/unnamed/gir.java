// Stand-in for Minecraft 1.21.11, which no registry serves: GUI graphics (obfuscated name of GuiGraphics).
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.joml.Matrix3x2fStack;

public final class gir extends GuiGraphics {
    public gir(BufferedImage frame, int guiScale) {
        super(frame, guiScale);
    }

    public Matrix3x2fStack e() {
        return pose;
    }

    public void a(int x1, int y1, int x2, int y2, int color) {
        fill(x1, y1, x2, y2, color);
    }

    public void a(amo id, int x1, int y1, int x2, int y2, float u0, float u1, float v0, float v1) {
        blit(id, x1, y1, x2, y2, u0, u1, v0, v1);
    }

    /** Draws text with its top left at x, y and the game's drop shadow a unit below and right. */
    public void b(gio font, String text, int x, int y, int color) {
        Graphics2D graphics = placed();
        graphics.setFont(font.font);
        graphics.setColor(new Color((color & 0xFF000000) | (color >> 2 & 0x3F3F3F), true));
        graphics.drawString(text, x + 1, y + 1 + gio.ASCENT);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + gio.ASCENT);
    }
}
