/*
 * Rasterizes the block wordmark once, at construction, into a high-resolution texture under an id
 * unique to the instance. render stretches that texture to the requested rectangle, and close
 * releases it. After close, render draws nothing and further close calls do nothing.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicLong;

public final class HorizonPauseLogo implements AutoCloseable {
    private static final AtomicLong SEQUENCE = new AtomicLong();

    /**
     * The shared counter gives every instance its own id, so logos that are alive at the same time
     * do not overwrite each other's texture.
     */
    private final amo id = amo.a("horizon", "pause_wordmark/" + SEQUENCE.incrementAndGet());
    private boolean closed;

    public HorizonPauseLogo(int logicalWidth, int logicalHeight) {
        fyk window = gfj.V().aR();
        // Width is the logical width times the k()/o() ratio times 1.5, with a floor of 800.
        // Height keeps the logical aspect ratio with a floor of 144. For example, logical 200x40
        // at ratio 2 gives 800x160.
        double windowScale = (double) window.k() / Math.max(1, window.o());
        int width = Math.max(800, (int) Math.ceil(logicalWidth * windowScale * 1.5));
        int height = Math.max(144, (int) Math.ceil(width * (double) logicalHeight / Math.max(1, logicalWidth)));
        BufferedImage wordmark = HorizonBlockWordmark.rasterize(width, height);
        try {
            HorizonHDTexture.register(id, "Horizon block pause logo", wordmark);
        } finally {
            // The raster is flushed whether or not registration succeeds.
            wordmark.flush();
        }
    }

    public void render(gir context, int x, int y, int width, int height) {
        if (!closed) context.a(id, x, y, x + width, y + height, 0, 1, 0, 1);
    }

    @Override
    public void close() {
        if (!closed) {
            HorizonHDTexture.release(id);
            closed = true;
        }
    }
}
