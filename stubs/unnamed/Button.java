// Stand-in for Minecraft 1.21.11, which no registry serves: a clickable widget of a screen.
package unnamed;

import java.util.function.Supplier;

public abstract class Button {
    public interface OnPress {
        void onPress(Button button);
    }

    public interface CreateNarration {
        Component createNarrationMessage(Supplier<Component> message);
    }

    public static final CreateNarration DEFAULT_NARRATION = Supplier::get;

    public boolean active = true;
    public boolean visible = true;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final Component message;
    private final OnPress onPress;
    private boolean hovered;
    private boolean focused;

    /** The stand-in has no narrator, so the narration is not kept. */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress,
                     CreateNarration narration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public final void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        if (!visible) return;
        hovered = isMouseOver(mouseX, mouseY);
        renderWidget(graphics, mouseX, mouseY, delta);
    }

    protected abstract void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float delta);

    public boolean isActive() {
        return active;
    }

    /**
     * active is not checked here, so an inactive but visible button still reports the pointer over
     * it; Minecraft's widget also requires it to be active.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Component getMessage() {
        return message;
    }

    public boolean isHovered() {
        return hovered;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }
}
