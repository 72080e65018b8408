// Stand-in for Minecraft 1.21.11, which no registry serves: a texture; "upload" copies its image to where blits read it.
package unnamed;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.FilterMode;

import java.awt.image.BufferedImage;

import org.lwjgl.system.MemoryUtil;

public abstract class AbstractTexture implements AutoCloseable {
    protected RenderSystem.GpuSampler c = RenderSystem.getSamplerCache().a(FilterMode.NEAREST);
    private BufferedImage uploaded;

    protected void upload(NativeImage image) {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        MemoryUtil.memIntBuffer(image.getPointer(), pixels.length).get(pixels);
        BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        copy.setRGB(0, 0, image.getWidth(), image.getHeight(), NativeImage.swapRedBlue(pixels), 0, image.getWidth());
        uploaded = copy;
    }

    /** What the last upload left, or null once closed. */
    public BufferedImage uploaded() {
        return uploaded;
    }

    @Override
    public void close() {
        uploaded = null;
    }
}
