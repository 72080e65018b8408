// Stand-in for Minecraft 1.21.11, which no registry serves: a panorama cube drawn from one texture of six
// stacked, vertically flipped faces. The stand-in shows the four side faces as a band turning with the yaw.
package unnamed;

public final class CubeMap implements AutoCloseable {
    /** Slots of the stacked texture met when turning right from the front: +Z, +X, -Z, -X. */
    private static final int[] RING = {4, 0, 5, 1};
    private final ResourceLocation texture;
    private boolean closed;

    public CubeMap(ResourceLocation texture) {
        this.texture = texture;
    }

    public void render(GuiGraphics graphics, float yaw, int width, int height) {
        if (closed) return;
        float turn = yaw / 90.0F;
        int first = (int) Math.floor(turn);
        int shift = Math.round((turn - first) * width);
        for (int i = 0; i < 2; i++) {
            int slot = RING[Math.floorMod(first + i, RING.length)];
            int left = i * width - shift;
            graphics.blit(texture, left, 0, left + width, height, 0.0F, 1.0F, (slot + 1) / 6.0F, slot / 6.0F);
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
