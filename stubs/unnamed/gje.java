// Stand-in for Minecraft 1.21.11, which no registry serves: a button (obfuscated name of Button).
package unnamed;

public abstract class gje extends Button {
    public interface c extends Button.OnPress {
    }

    protected static final CreateNarration r = DEFAULT_NARRATION;

    /** Whether the button takes clicks (the obfuscated twin of {@code active}). */
    protected boolean k = true;

    protected gje(int x, int y, int width, int height, Component message, c action, CreateNarration narration) {
        super(x, y, width, height, message, action, narration);
    }

    protected abstract void b(gir graphics, int mouseX, int mouseY, float delta);

    @Override
    protected final void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        b((gir) graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean isActive() {
        // Visibility is ignored here, unlike Minecraft, where a hidden widget is never active.
        return k;
    }

    public boolean D() {
        return isHovered();
    }

    public boolean aP_() {
        return isFocused();
    }

    public int aT_() {
        return getX();
    }

    public int aU_() {
        return getY();
    }

    public int aS_() {
        return getWidth();
    }

    public int aR_() {
        return getHeight();
    }
}
