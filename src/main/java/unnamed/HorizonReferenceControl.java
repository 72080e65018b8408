/*
 * A clickable control whose appearance is two painted textures, an idle one and an active one.
 * Both are built lazily on the first draw rather than at construction. ensure rasterizes both
 * states through HorizonReferencePainter at the control's size, oversampled by the window ratio
 * and 1.5, and registers them under ids built from a per-instance key. Drawing uses the active
 * texture while k is true and either D() or aP_() holds. After close, nothing is drawn and the
 * textures are not rebuilt.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicLong;

public final class HorizonReferenceControl extends gje implements AutoCloseable {
    private static final AtomicLong KEYS = new AtomicLong();

    private final String kind;
    private final String label;
    private final float designW;
    private final float designH;
    private final amo[] textures = new amo[2];
    /**
     * The per-instance key from the shared counter keeps this control's two ids distinct from
     * those of every other control.
     */
    private final long key = KEYS.incrementAndGet();
    private boolean closed;

    public HorizonReferenceControl(int x, int y, int width, int height, float designW,
                                   float designH, String kind, String label,
                                   String message, gje.c action) {
        super(x, y, width, height, yh.b(message), action, r);
        this.kind = kind;
        this.label = label;
        this.designW = designW;
        this.designH = designH;
    }

    private void ensure() {
        // Texture 0 doubles as the built flag, so both rasters are made once at the size the
        // control has on its first draw. Later size changes stretch the old rasters.
        if (textures[0] != null) return;
        double windowScale = (double) gfj.V().aR().k() / Math.max(1, gfj.V().aR().o());
        int width = Math.max(1, (int) Math.ceil(aS_() * windowScale * 1.5));
        int height = Math.max(1, (int) Math.ceil(aR_() * windowScale * 1.5));
        // Texture 0 is the idle state, texture 1 the hovered/focused state
        for (int state = 0; state < 2; state++) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            try {
                // Scales design units to raster pixels so the painter works in designW by designH
                // space. When state == 1, it paints the active variant.
                graphics.scale((double) width / designW, (double) height / designH);
                HorizonReferencePainter.paint(graphics, kind, label, designW, designH, state == 1);
            } finally {
                graphics.dispose();
            }
            amo id = amo.a("horizon", "reference/control_" + key + "_" + state);
            try {
                HorizonHDTexture.register(id, "Horizon reference " + kind, image);
                // The id is stored only after registration succeeds, and the image is flushed in
                // either case.
                textures[state] = id;
            } finally {
                image.flush();
            }
        }
    }

    protected void b(gir context, int mouseX, int mouseY, float delta) {
        if (closed) return;
        ensure();
        boolean active = k && (D() || aP_());
        context.a(textures[active ? 1 : 0], aT_(), aU_(),
                aT_() + aS_(), aU_() + aR_(), 0, 1, 0, 1);
    }

    @Override
    public void close() {
        if (!closed) {
            for (amo id : textures) {
                // Slots that were never built are skipped, so closing before the first draw
                // releases nothing.
                if (id != null) HorizonHDTexture.release(id);
            }
            closed = true;
        }
    }
}
