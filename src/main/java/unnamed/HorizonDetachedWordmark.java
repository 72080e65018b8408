/*
 * Paints the text HORIZON in a bold serif font into an oversized transparent image and registers
 * that image as a texture under a fixed id. The constructor does all the painting once; render
 * only draws the registered texture. close releases the texture a single time, after which render
 * draws nothing.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/** Transparent title wordmark rendered into an HD texture. */
public final class HorizonDetachedWordmark implements AutoCloseable {
    private final amo id = amo.a("horizon", "detached_wordmark");
    private boolean closed;

    public HorizonDetachedWordmark(int guiWidth, int guiHeight) {
        var window = gfj.V().aR();
        // The divisor is floored at 1, so a zero value cannot cause a division by zero.
        double guiScale = (double) window.k() / Math.max(1, window.o());
        // Oversamples by 1.5 with floors of 700 by 110 pixels; for a GUI 200 wide at a ratio of 2,
        // the result of 600 is raised to 700.
        int pixelWidth = Math.max(700, (int) Math.ceil(guiWidth * guiScale * 1.5));
        int pixelHeight = Math.max(110, (int) Math.ceil(guiHeight * guiScale * 1.5));
        BufferedImage image = new BufferedImage(pixelWidth, pixelHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            Font font = new Font("Georgia", Font.BOLD, 100);
            Shape text = font.createGlyphVector(g.getFontRenderContext(), "HORIZON").getOutline();
            Rectangle2D bounds = text.getBounds2D();
            // Each axis is scaled on its own, so the glyphs are stretched to fill 94% of the width
            // and 69% of the height, starting 3% from the left and 12% from the top.
            double scaleX = pixelWidth * .94 / bounds.getWidth();
            double scaleY = pixelHeight * .69 / bounds.getHeight();
            var at = new AffineTransform();
            at.translate(pixelWidth * .03 - bounds.getX() * scaleX, pixelHeight * .12 - bounds.getY() * scaleY);
            at.scale(scaleX, scaleY);
            text = at.createTransformedShape(text);
            // The drop shadow is a thicker stroke shifted down by 4.2% of the height; it is drawn
            // before the outline and the fill so that they cover it.
            var shadowAt = AffineTransform.getTranslateInstance(0, pixelHeight * .042);
            g.setColor(new Color(8, 3, 14, 230));
            g.setStroke(new BasicStroke((float) (pixelHeight * .044), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            g.draw(shadowAt.createTransformedShape(text));
            g.setColor(new Color(13, 7, 25));
            g.setStroke(new BasicStroke((float) (pixelHeight * .035), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            g.draw(text);
            // The gradient spans 12% to 81% of the height, which is exactly the vertical band the
            // text was fitted into.
            g.setPaint(new LinearGradientPaint(0, (float) (pixelHeight * .12), 0, (float) (pixelHeight * .81),
                    new float[] { 0f, .35f, .51f, .72f, 1f },
                    new Color[] { new Color(255, 255, 255), new Color(224, 217, 235), new Color(147, 133, 170),
                            new Color(247, 243, 255), new Color(156, 143, 177) }));
            g.fill(text);
            g.setColor(new Color(241, 218, 255, 160));
            g.setStroke(new BasicStroke((float) (pixelHeight * .008)));
            g.draw(text);
        } finally { g.dispose(); }
        HorizonHDTexture.register(id, "Detached Horizon wordmark", image);
        image.flush();
    }

    public void render(gir graphics, int x, int y, int width, int height) {
        if (!closed) graphics.a(id, x, y, x + width, y + height, 0f, 1f, 0f, 1f);
    }

    @Override public void close() {
        if (!closed) { HorizonHDTexture.release(id); closed=true; }
    }
}
