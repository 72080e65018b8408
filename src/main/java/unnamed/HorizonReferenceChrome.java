/*
 * Builds a screen's fixed decorative panels as textures at construction. Six plates are painted by
 * HorizonReferencePainter and placed relative to the screen edges, and an emblem is placed above
 * cubeBottomY. Each image is oversampled, registered under a fresh id, and recorded with its
 * on-screen rectangle. render stretches every recorded texture to its rectangle, and close
 * releases them all. Positions and sizes are design units multiplied by scale, and the skin
 * supplier taken from the client is drawn separately by renderSkin.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

public final class HorizonReferenceChrome implements AutoCloseable {
    /**
     * Id of a registered texture and the scaled rectangle it is drawn into.
     */
    private record Plate(amo id, int x, int y, int w, int h) {}

    /**
     * The counter is shared across instances, so every registered texture gets an id that no other
     * chrome uses.
     */
    private static final AtomicLong KEYS = new AtomicLong();

    private final List<Plate> plates = new ArrayList<>();
    private final float scale;
    private final Supplier<ddq> skin;

    public HorizonReferenceChrome(gfj client, int screenWidth, int screenHeight, float scale,
                                  int cubeBottomY) {
        this.scale = scale;
        skin = client.at().a(client.ad(), false);

        // x and y are passed already scaled, but the last two arguments are raw design sizes that
        // plate scales itself.
        plate("task", "", scaled(12), screenHeight - scaled(137), 147, 112);
        plate("toolbar", "", (screenWidth - scaled(248)) / 2, screenHeight - scaled(67), 248, 42);
        plate("promo", "", screenWidth - scaled(137), screenHeight - scaled(75), 125, 50);
        plate("balance", "", screenWidth - scaled(94), scaled(11), 34, 20);
        plate("footer", "Horizon Client 1.21.11", scaled(12), screenHeight - scaled(13), 180, 10);
        plate("footer", "Mojang veya Microsoft ile bağlantısı yoktur.", screenWidth - scaled(200), screenHeight - scaled(13), 190, 10);

        double windowScale = (double) client.aR().k() / Math.max(1, client.aR().o());
        // The emblem is 76x84 design units. Its raster is oversampled by the window ratio and 1.5
        // like the plates, with a floor of one pixel.
        int cubeW = scaled(76);
        int cubeH = scaled(84);
        BufferedImage emblem;
        try {
            emblem = HorizonReferencePainter.rasterizeEmblem(
                    Math.max(1, (int) Math.ceil(cubeW * windowScale * 1.5)),
                    Math.max(1, (int) Math.ceil(cubeH * windowScale * 1.5)));
        } catch (IOException e) {
            // A missing emblem resource becomes an unchecked exception, so construction fails
            // instead of finishing without the emblem.
            throw new IllegalStateException("Original Horizon emblem is missing", e);
        }
        // Centred on the screen width, with its top 97 scaled units above cubeBottomY.
        register(emblem, (screenWidth - cubeW) / 2, cubeBottomY - scaled(97), cubeW, cubeH, "emblem");
    }

    private int scaled(float value) {
        // Rounds and clamps to at least 1. For example, 12 at scale 0.5 gives 6, and any value at
        // scale 0 gives 1.
        return Math.max(1, Math.round(value * scale));
    }

    private void plate(String kind, String label, int x, int y, float designW, float designH) {
        int width = scaled(designW);
        int height = scaled(designH);
        double windowScale = (double) gfj.V().aR().k() / Math.max(1, gfj.V().aR().o());
        BufferedImage image = new BufferedImage(
                Math.max(1, (int) Math.ceil(width * windowScale * 1.5)),
                Math.max(1, (int) Math.ceil(height * windowScale * 1.5)),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        try {
            // Maps design units onto the oversampled raster, so the painter draws in its own
            // designW by designH space whatever the output size.
            graphics.scale((double) image.getWidth() / designW, (double) image.getHeight() / designH);
            HorizonReferencePainter.paint(graphics, kind, label, designW, designH, false);
        } finally {
            graphics.dispose();
        }
        register(image, x, y, width, height, kind);
    }

    private void register(BufferedImage image, int x, int y, int width, int height, String name) {
        // A plate is recorded only after registration succeeds, so close releases only registered
        // ids. The image is flushed in either case.
        amo id = amo.a("horizon", "reference/chrome_" + KEYS.incrementAndGet());
        try {
            HorizonHDTexture.register(id, "Horizon reference " + name, image);
            plates.add(new Plate(id, x, y, width, height));
        } finally {
            image.flush();
        }
    }

    public void render(gir context) {
        for (Plate plate : plates) {
            context.a(plate.id, plate.x, plate.y, plate.x + plate.w, plate.y + plate.h, 0, 1, 0, 1);
        }
    }

    public void renderSkin(gir context) {
        // The position and size arguments go through scaled, so the skin follows the same layout
        // scale as the plates.
        gke.a(context, skin.get(), scaled(19), scaled(18), scaled(20));
    }

    @Override
    public void close() {
        for (Plate plate : plates) HorizonHDTexture.release(plate.id);
        // Clearing the list means a second close releases nothing and render draws nothing.
        plates.clear();
    }
}
