// Stand-in for Minecraft 1.21.11, which no registry serves: an image in native (LWJGL) memory, ABGR pixels.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.lwjgl.system.MemoryUtil;

public class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;
    private long pointer;

    public NativeImage(int width, int height, boolean useCalloc) {
        this.width = width;
        this.height = height;
        long size = 4L * width * height;
        pointer = useCalloc ? MemoryUtil.nmemCalloc(1, size) : MemoryUtil.nmemAlloc(size);
        if (pointer == 0) throw new IllegalStateException("Unable to allocate image of " + width + "x" + height);
    }

    /** Decodes a PNG; the image read is a {@link fyh}, the type the project's textures hold. */
    public static NativeImage read(InputStream input) throws IOException {
        // This reads through ImageIO, so it accepts any format ImageIO knows, while the game's
        // reader decodes PNG only.
        BufferedImage source = ImageIO.read(input);
        if (source == null) throw new IOException("Not a readable image");
        int[] pixels = source.getRGB(0, 0, source.getWidth(), source.getHeight(), null, 0, source.getWidth());
        fyh image = new fyh(source.getWidth(), source.getHeight(), false);
        MemoryUtil.memIntBuffer(image.getPointer(), pixels.length).put(swapRedBlue(pixels));
        return image;
    }

    /** ARGB to ABGR and back: the same swap both ways. */
    static int[] swapRedBlue(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            int px = pixels[i];
            pixels[i] = (px & 0xFF00FF00) | ((px >>> 16) & 0xFF) | ((px & 0xFF) << 16);
        }
        return pixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getPointer() {
        if (pointer == 0) throw new IllegalStateException("Image is closed");
        return pointer;
    }

    /**
     * This has no bounds check, unlike the game's getPixel, which throws for coordinates outside
     * the image; here they read memory past the buffer.
     */
    public int getPixel(int x, int y) {
        return MemoryUtil.memGetInt(getPointer() + 4L * (x + (long) y * width));
    }

    public void copyRect(NativeImage target, int srcX, int srcY, int dstX, int dstY, int w, int h,
                         boolean flipX, boolean flipY) {
        for (int dy = 0; dy < h; dy++) {
            for (int dx = 0; dx < w; dx++) {
                int tx = dstX + (flipX ? w - 1 - dx : dx);
                int ty = dstY + (flipY ? h - 1 - dy : dy);
                MemoryUtil.memPutInt(target.getPointer() + 4L * (tx + (long) ty * target.width), getPixel(srcX + dx, srcY + dy));
            }
        }
    }

    @Override
    public void close() {
        if (pointer != 0) {
            MemoryUtil.nmemFree(pointer);
            pointer = 0;
        }
    }
}
