// Stand-in for Minecraft 1.21.11, which no registry serves: the GUI font (obfuscated name), a sans-serif face
// 8 GUI units high.
package unnamed;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public final class gio {
    static final int ASCENT = 7;
    final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
    private final FontRenderContext context = new FontRenderContext(null, true, true);

    public int b(String text) {
        return (int) Math.ceil(font.getStringBounds(text, context).getWidth());
    }
}
