/*
 * Draws a flat rectangular button from stacked rectangles: a translucent shadow, a fill, an inset
 * border, a thin highlight strip and a centred label. Primary buttons use one colour set and the
 * rest use another. Hover is tested against the bounds captured at construction. When k is false,
 * both hover states give way to a grey fill and a dimmed label.
 */
package unnamed;

public final class HorizonMenuButton extends gje {
    private final boolean primary;
    private final gio font;
    private final String label;
    private final int bx, by, bw, bh;

    public HorizonMenuButton(int x, int y, int w, int h, String label, boolean primary,
                             gio font, gje.c action) {
        super(x, y, w, h, yh.b(label), action, r);
        bx = x; this.by = y; bw = w; bh = h;
        this.label = label; this.primary = primary; this.font = font;
    }

    protected void b(gir context, int mouseX, int mouseY, float delta) {
        // Right and bottom edges are exclusive. With bx 10 and bw 100, x 109 counts as hovered and
        // x 110 does not.
        boolean hovered = mouseX >= bx && mouseY >= by && mouseX < bx + bw && mouseY < by + bh;
        int fill = primary
                ? (hovered ? 0xFFDDBCFF : 0xFFA46CDA)
                : (hovered ? 0xFFC2B7D2 : 0xFF79747F);
        int border = primary
                ? (hovered ? 0xFF8851BF : 0xFF6A3B9C)
                : (hovered ? 0xFF514959 : 0xFF39353E);
        if (!k) {
            fill = 0xFF49434F;
            border = 0xFF27232C;
        }
        // Order matters because each rectangle paints over the previous one. The shadow is offset
        // by one and two, then the fill goes down, then the border rectangle inset by one covers
        // all of the fill except a one-unit outer edge.
        context.a(bx + 1, by + 2, bx + bw + 1, by + bh + 2, 0x66000000);
        context.a(bx, by, bx + bw, by + bh, fill);
        context.a(bx + 1, by + 1, bx + bw - 1, by + bh - 1, border);
        context.a(bx + 2, by + 2, bx + bw - 2, by + 3,
                primary ? 0xFFA169CF : 0xFF625B6B);
        // The y position centres an 8-tall line within bh. For example, bh 30 puts the label at by
        // + 11.
        HorizonMenuTheme.center(context, font, label, bx + bw / 2,
                by + (bh - 8) / 2, k ? 0xFFF5EFFF : 0xFF88818F);
    }
}
