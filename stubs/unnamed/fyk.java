// Stand-in for Minecraft 1.21.11, which no registry serves: the window (obfuscated name of Window).
package unnamed;

public final class fyk extends Window {
    fyk(int width, int height, int guiScale) {
        super(width, height, guiScale);
    }

    public int k() {
        return getWidth();
    }

    public int o() {
        return getGuiScaledWidth();
    }
}
