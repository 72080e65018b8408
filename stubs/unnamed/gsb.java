// Stand-in for Minecraft 1.21.11, which no registry serves: a screen (obfuscated name) with its widgets.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class gsb {
    private final List<Button> widgets = new ArrayList<>();
    protected gfj n;
    protected int o;
    protected int p;
    protected gio q;

    /** The stand-in has no narrator, so the title is not kept. */
    protected gsb(Component title) {
    }

    /** Sets the screen's size and font, then builds it anew. */
    final void init(gfj game, int width, int height) {
        n = game;
        o = width;
        p = height;
        q = game.font;
        widgets.clear();
        bg_();
    }

    protected void bg_() {
    }

    protected <T extends Button> T c(T widget) {
        widgets.add(widget);
        return widget;
    }

    public List<Button> children() {
        return widgets;
    }

    /** Background: the world behind dimmed. */
    public void b(gir context, int mouseX, int mouseY, float delta) {
        context.a(0, 0, o, p, 0x88101010);
    }

    public void a(gir context, int mouseX, int mouseY, float delta) {
        for (Button widget : widgets) widget.render(context, mouseX, mouseY, delta);
    }

    /** Presses the widget under the mouse, which takes the focus. */
    public boolean mouseClicked(double mouseX, double mouseY) {
        for (Button widget : widgets) {
            if (widget.isActive() && widget.isMouseOver(mouseX, mouseY)) {
                widgets.forEach(other -> other.setFocused(other == widget));
                widget.onPress();
                return true;
            }
        }
        return false;
    }

    public boolean keyPressed(int key) {
        // Escape always closes here; Minecraft closes only when the screen's shouldCloseOnEsc
        // allows it.
        if (key != gfj.ESCAPE) return false;
        aX_();
        return true;
    }

    public void aX_() {
        n.a(null);
    }

    public void aZ_() {
    }
}
