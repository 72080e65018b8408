/*
 * Draws flat UI pieces straight onto a caller's Graphics2D, sized by a design width and height,
 * and scales a bundled emblem picture to any pixel size. paint chooses a look by the kind string:
 * a rounded plate from panel, text placed vertically by baseline, or a small diamond. Nothing here
 * scales the graphics, so one design unit is one pixel unless the caller has already transformed
 * it.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/** Paints the reference chrome's plates and controls, in design units. */
public final class HorizonReferencePainter {
    private static final String EMBLEM = "/assets/horizon/textures/gui/emblem.png";

    private HorizonReferencePainter() {
    }

    /**
     * Only "back", "footer" and "balance" have their own look; any other kind gets a plain plate.
     * A null kind throws NullPointerException, as any switch on a null String does. label is drawn
     * only for "back" and "footer".
     */
    public static void paint(Graphics2D graphics, String kind, String label, float designW, float designH,
                             boolean hovered) {
        // The hints are set on the caller's graphics and stay set after the call returns.
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        switch (kind) {
            case "back" -> {
                panel(graphics, designW, designH, hovered ? new Color(67, 37, 99, 245) : new Color(12, 7, 24, 235));
                // The font size follows the height: designH 30 gives 10.8. If the named font is
                // not installed, Java falls back to its default logical font.
                graphics.setFont(new Font("Segoe UI Semibold", Font.PLAIN, 12).deriveFont(designH * 0.36F));
                graphics.setColor(hovered ? new Color(241, 218, 255) : new Color(221, 204, 238));
                // The text is centred horizontally: a label 60 wide on a 230-wide plate starts at
                // x = 85.
                graphics.drawString(label, (designW - graphics.getFontMetrics().stringWidth(label)) / 2.0F,
                        baseline(graphics, designH));
            }
            case "footer" -> {
                // The footer has no plate. Its translucent text starts at the left edge and takes
                // 0.8 of the height.
                graphics.setFont(new Font("Segoe UI", Font.PLAIN, 12).deriveFont(designH * 0.8F));
                graphics.setColor(new Color(220, 213, 232, 110));
                graphics.drawString(label, 0, baseline(graphics, designH));
            }
            case "balance" -> {
                panel(graphics, designW, designH, new Color(12, 7, 24, 235));
                graphics.setFont(new Font("Segoe UI Semibold", Font.PLAIN, 12).deriveFont(designH * 0.45F));
                graphics.setColor(new Color(239, 224, 255));
                graphics.drawString("0", designW * 0.2F, baseline(graphics, designH));
                // The diamond is centred at 65% of the width and at mid-height, with a
                // half-diagonal of 0.2 × designH. For designH 30 that gives r = 6, so the diamond
                // is 12 units tall.
                float x = designW * 0.65F;
                float y = designH / 2;
                float r = designH * 0.2F;
                Path2D diamond = new Path2D.Float();
                diamond.moveTo(x, y - r);
                diamond.lineTo(x + r, y);
                diamond.lineTo(x, y + r);
                diamond.lineTo(x - r, y);
                diamond.closePath();
                graphics.setColor(new Color(168, 117, 242));
                graphics.fill(diamond);
            }
            // "task", "toolbar" and "promo" are plain panels
            default -> panel(graphics, designW, designH, new Color(12, 7, 24, 235));
        }
    }

    /** The emblem art scaled to width x height. */
    public static BufferedImage rasterizeEmblem(int width, int height) throws IOException {
        // The absolute path is looked up on the class path. try-with-resources closes the stream
        // on every exit.
        try (InputStream in = HorizonReferencePainter.class.getResourceAsStream(EMBLEM)) {
            // A missing resource gives a null stream, which becomes an IOException here rather
            // than failing later inside ImageIO.
            if (in == null) throw new IOException("Missing client visual: " + EMBLEM);
            BufferedImage source = ImageIO.read(in);
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            try {
                // Bicubic interpolation smooths the picture when it is scaled to a size other than
                // its own.
                graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                graphics.drawImage(source, 0, 0, width, height, null);
            } finally {
                graphics.dispose();
                source.flush();
            }
            return image;
        }
    }

    private static void panel(Graphics2D graphics, float width, float height, Color fill) {
        // The 0.5 inset keeps the 0.7-wide outline inside the width × height box: for width 230
        // the shape runs from 0.5 to 229.5.
        Shape shape = new RoundRectangle2D.Float(0.5F, 0.5F, width - 1, height - 1, 8, 8);
        graphics.setColor(fill);
        graphics.fill(shape);
        graphics.setColor(new Color(103, 64, 143, 175));
        graphics.setStroke(new BasicStroke(0.70F));
        graphics.draw(shape);
    }

    private static float baseline(Graphics2D graphics, float height) {
        // This centres the line box and then moves down by the ascent. Height 30 with a font line
        // height of 14 and an ascent of 11 gives 8 + 11 = 19.
        return (height - graphics.getFontMetrics().getHeight()) / 2 + graphics.getFontMetrics().getAscent();
    }
}
