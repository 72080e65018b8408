// Stand-in for Minecraft 1.21.11, which no registry serves: paints fills, text and texture blits of a GUI
// frame into an image, in GUI units scaled to the window's pixels and following the pose stack.
package unnamed;

import com.mojang.blaze3d.textures.FilterMode;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import org.joml.Matrix3x2fStack;

public class GuiGraphics {
    protected final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final Graphics2D canvas;
    private final int guiScale;

    public GuiGraphics(BufferedImage frame, int guiScale) {
        this.canvas = frame.createGraphics();
        this.guiScale = guiScale;
        canvas.setComposite(AlphaComposite.SrcOver);
        canvas.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    /** The canvas placed at the current pose, in GUI units. */
    protected Graphics2D placed() {
        AffineTransform transform = AffineTransform.getScaleInstance(guiScale, guiScale);
        transform.concatenate(new AffineTransform(pose.m00(), pose.m01(), pose.m10(), pose.m11(), pose.m20(), pose.m21()));
        canvas.setTransform(transform);
        return canvas;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        Graphics2D graphics = placed();
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Draws the part u0..u1, v0..v1 of a registered texture; a missing one shows magenta, as in the game. */
    public void blit(amo id, int x1, int y1, int x2, int y2, float u0, float u1, float v0, float v1) {
        AbstractTexture texture = Minecraft.getInstance().getTextureManager().getTexture(id);
        BufferedImage image = texture == null ? null : texture.uploaded();
        if (image == null) {
            fill(x1, y1, x2, y2, 0xFFF800F8);
            return;
        }
        Graphics2D graphics = placed();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, texture.c.filter() == FilterMode.LINEAR
                ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        int w = image.getWidth();
        int h = image.getHeight();
        graphics.drawImage(image, x1, y1, x2, y2, Math.round(u0 * w), Math.round(v0 * h),
                Math.round(u1 * w), Math.round(v1 * h), null);
    }

    /** Ends the frame. */
    public void close() {
        canvas.dispose();
    }
}
