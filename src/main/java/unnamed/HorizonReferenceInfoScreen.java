/*
 * Shows a heading and a message line centred over the themed background, with one painted "Geri"
 * control beneath them. Both that control and aX_ pass the parent screen to n.a. The control owns
 * textures, so it is closed whenever bg_ replaces it and again in aZ_ before the superclass
 * teardown.
 */
package unnamed;

public final class HorizonReferenceInfoScreen extends gsb {
    private final gsb parent;
    private final String heading;
    private final String message;
    private HorizonReferenceControl back;

    public HorizonReferenceInfoScreen(gsb parent, String heading, String message) {
        super(yh.b(heading));
        this.parent = parent;
        this.heading = heading;
        this.message = message;
    }

    protected void bg_() {
        // If bg_ runs again, the previous control's textures are released before it is replaced.
        if (back != null) back.close();
        int width = Math.min(230, this.o - 24);
        // Design size equals the on-screen size, so the painter's units map one to one before
        // oversampling.
        back = new HorizonReferenceControl((this.o - width) / 2, this.p / 2 + 32, width, 30,
                width, 30, "back", "Geri", "Geri", button -> this.n.a(parent));
        this.c(back);
    }

    public void b(gir context, int mouseX, int mouseY, float delta) {
        HorizonMenuTheme.background(context, this.o, this.p);
    }

    @Override
    public void a(gir context, int mouseX, int mouseY, float delta) {
        HorizonMenuTheme.center(context, this.q, heading, this.o / 2, this.p / 2 - 22, 0xFFF5ECFF);
        HorizonMenuTheme.center(context, this.q, message, this.o / 2, this.p / 2, 0xFFBCB5CA);
        super.a(context, mouseX, mouseY, delta);
    }

    public void aX_() {
        this.n.a(parent);
    }

    @Override
    public void aZ_() {
        // The field is nulled after closing, so a later bg_ does not close the same control again.
        if (back != null) {
            back.close();
            back = null;
        }
        super.aZ_();
    }
}
