/*
 * Static drawing helpers shared by the menu screens: a banded gradient background with a dark hill
 * silhouette, a two-layer HORIZON wordmark, centred text, and a divider with the word between two
 * lines. Each helper draws directly onto the passed context. wordmark pushes and pops its own
 * matrix so its translate and scale do not affect later drawing.
 */
package unnamed;

public final class HorizonMenuTheme {
    private HorizonMenuTheme() {
    }

    public static void background(gir context, int width, int height) {
        // Bands are 4 rows high, and the last band is clipped to height. t runs from 0 toward 1
        // down the screen, so the colour moves from (12,11,26) at the top to nearly (25,15,51) at
        // the bottom.
        for (int y = 0; y < height; y += 4) {
            double t = (double) y / Math.max(1, height);
            int red = (int) (12 + t * 13);
            int green = (int) (11 + t * 4);
            int blue = (int) (26 + t * 25);
            context.a(0, y, width, Math.min(height, y + 4),
                    0xFF000000 | red << 16 | green << 8 | blue);
        }
        for (int x = 0; x < width; x += 24) {
            // Each column's top mixes two waves around 72% of the height; at x 0 it sits at 0.755
            // of the height. Columns step by 24 but are 25 wide, so neighbours overlap by one and
            // leave no gaps.
            int hill = (int) (height * 0.72 + Math.sin(x * 0.019) * height * 0.055 + Math.cos(x * 0.041) * height * 0.035);
            context.a(x, hill, Math.min(width, x + 25), height, 0xFF12101E);
        }
        context.a(0, height - 1, width, height, 0xFF6C3DA1);
    }

    public static void wordmark(gir context, gio font, int x, int y, float scale) {
        context.e().pushMatrix();
        context.e().translate(x, y).scale(scale, scale);
        // The offset is negative half the text width, so the word centres on the translated
        // origin. The darker copy is offset by (1,2) and drawn first, acting as a shadow.
        int halfWidth = -font.b("HORIZON") / 2;
        context.b(font, "HORIZON", halfWidth + 1, 2, 0xFF28113D);
        context.b(font, "HORIZON", halfWidth, 0, 0xFFAC68ED);
        context.e().popMatrix();
    }

    public static void center(gir context, gio font, String text, int x, int y, int color) {
        // Integer halving shifts odd-width text half a unit to the left.
        context.b(font, text, x - font.b(text) / 2, y, color);
    }

    public static void divider(gir context, gio font, int x, int y, int width) {
        // Each one-unit line ends 29 from x, leaving room for the centred word between them.
        context.a(x - width / 2, y + 4, x - 29, y + 5, 0xFF6D3E98);
        context.a(x + 29, y + 4, x + width / 2, y + 5, 0xFF6D3E98);
        center(context, font, "HORIZON", x, y, 0xFFAC68ED);
    }
}
