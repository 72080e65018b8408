// Stand-in for Minecraft 1.21.11, which no registry serves: the game window's size and GUI scale.
package unnamed;

public class Window {
    private final int width;
    private final int height;
    private final int guiScale;

    protected Window(int width, int height, int guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getGuiScale() {
        return guiScale;
    }

    public int getGuiScaledWidth() {
        // This rounds down, while Minecraft rounds a fractional scaled size up; 1280 / 2 gives 640
        // either way.
        return width / guiScale;
    }

    public int getGuiScaledHeight() {
        return height / guiScale;
    }
}
