/*
 * Wraps images as textures sampled with linear filtering and registers them under an id with the
 * registry reached through gfj.V().af(). An image comes either from a classpath resource via
 * decodeResource or from an AWT BufferedImage, whose packed ARGB pixels are copied into the native
 * image with red and blue swapped. Ownership of the image passes to the texture, and the paths
 * that fail before the handover close the image themselves. replaceFrame swaps in a frame of the
 * same size and then calls d(), and release removes a registered id again.
 */
package unnamed;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.FilterMode;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import org.lwjgl.system.MemoryUtil;

public final class HorizonHDTexture extends ilc {
    public HorizonHDTexture(String label, fyh image) {
        super(() -> label, image);
        c = RenderSystem.getSamplerCache().a(FilterMode.LINEAR);
    }

    /**
     * A path that is not found becomes an IOException instead of a null stream being passed on.
     * Try-with-resources closes the stream whether decoding succeeds or throws.
     */
    public static fyh decodeResource(String resourcePath) throws IOException {
        try (InputStream in = HorizonHDTexture.class.getResourceAsStream(resourcePath)) {
            if (in == null) throw new IOException("Missing client visual: " + resourcePath);
            return fyh.a(in);
        }
    }

    public static HorizonHDTexture register(amo id, String label, fyh image) {
        HorizonHDTexture texture;
        // If construction throws, nothing else would close the image, so it is closed before
        // rethrowing. Once construction succeeds, the texture owns the image.
        try {
            texture = new HorizonHDTexture(label, image);
        } catch (RuntimeException | Error e) {
            image.close();
            throw e;
        }
        gfj.V().af().a(id, texture);
        return texture;
    }

    public static HorizonHDTexture register(amo id, String label, BufferedImage source) {
        return register(id, label, fromBufferedImage(source));
    }

    public static fyh fromBufferedImage(BufferedImage source) {
        int width = source.getWidth();
        int height = source.getHeight();
        fyh image = new fyh(width, height, false);
        try {
            // Reads the whole image as one row-major array with a scanline stride equal to width,
            // so index i is pixel (i % width, i / width).
            int[] argb = source.getRGB(0, 0, width, height, null, 0, width);
            for (int i = 0; i < argb.length; i++) {
                int px = argb[i];
                // Swap red and blue channels (ARGB -> ABGR)
                argb[i] = (px & 0xFF00FF00) | ((px >>> 16) & 0xFF) | ((px & 0xFF) << 16);
            }
            // Copies into a view of exactly width*height ints starting at h(). For example, a
            // source pixel 0xFF112233 has become 0xFF332211 by this point.
            MemoryUtil.memIntBuffer(image.h(), argb.length).put(argb);
            return image;
        } catch (RuntimeException | Error e) {
            image.close();
            throw e;
        }
    }

    public void replaceFrame(fyh frame) {
        fyh current = e();
        // Rejects the frame when there is no current image or when a() or b() differs. The
        // rejected frame is closed first, because the caller has already handed it over.
        if (current == null || frame.a() != current.a() || frame.b() != current.b()) {
            frame.close();
            throw new IllegalArgumentException("Animation frame dimensions changed");
        }
        a(frame);
        d();
    }

    public static void release(amo id) {
        // A null id is ignored, so callers can release a slot that was never filled.
        if (id != null) gfj.V().af().c(id);
    }
}
