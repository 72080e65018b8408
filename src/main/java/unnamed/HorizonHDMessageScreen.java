/*
 * Shows a fixed placeholder message above the themed background, with a single "Geri" button. The
 * parent screen is kept from construction, so pressing the button and calling aX_ both pass the
 * same parent instance to n.a.
 */
package unnamed;

public final class HorizonHDMessageScreen extends gsb {
    private final gsb parent;
    private HorizonMenuButton back;

    public HorizonHDMessageScreen(gsb parent) {
        super(yh.b("Mağaza"));
        this.parent = parent;
    }

    protected void bg_() {
        // The button is at most 220 wide and otherwise 30 narrower than o, with the leftover space
        // split evenly on each side. For example, o = 200 gives a width of 170 and an x of 15.
        int width = Math.min(220, this.o - 30);
        back = new HorizonMenuButton((this.o - width) / 2, this.p / 2 + 24, width, 30,
                "Geri", false, this.q, button -> this.n.a(parent));
        this.c(back);
    }

    public void b(gir context, int mouseX, int mouseY, float delta) {
        HorizonMenuTheme.background(context, this.o, this.p);
    }

    @Override
    public void a(gir context, int mouseX, int mouseY, float delta) {
        HorizonMenuTheme.center(context, this.q, "Mağaza hazırlanıyor.",
                this.o / 2, this.p / 2 - 12, 0xFFD6C8E5);
        super.a(context, mouseX, mouseY, delta);
    }

    public void aX_() {
        this.n.a(parent);
    }

    @Override
    public void aZ_() {
        // The reference is dropped before the superclass teardown runs, and bg_ builds a fresh
        // button each time it runs.
        back = null;
        super.aZ_();
    }
}
