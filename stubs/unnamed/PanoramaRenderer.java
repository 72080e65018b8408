// Stand-in for Minecraft 1.21.11, which no registry serves: turns a panorama cube slowly behind a menu.
package unnamed;

public final class PanoramaRenderer {
    private static final float DEGREES_PER_SECOND = 3.0F;
    private final CubeMap cubeMap;
    private final long start = System.nanoTime();

    public PanoramaRenderer(CubeMap cubeMap) {
        this.cubeMap = cubeMap;
    }

    public void render(GuiGraphics graphics, int width, int height, boolean spin) {
        float yaw = spin ? (System.nanoTime() - start) / 1.0e9F * DEGREES_PER_SECOND : 0.0F;
        cubeMap.render(graphics, yaw, width, height);
    }
}
