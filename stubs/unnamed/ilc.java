// Stand-in for Minecraft 1.21.11, which no registry serves: a texture whose pixels the mod sets (obfuscated name).
package unnamed;

import java.util.function.Supplier;

public class ilc extends AbstractTexture {
    private fyh pixels;

    public ilc(Supplier<String> label, fyh image) {
        pixels = image;
        d();
    }

    public fyh e() {
        return pixels;
    }

    public void a(fyh image) {
        if (pixels != null && pixels != image) pixels.close();
        pixels = image;
    }

    public void d() {
        upload(pixels);
    }

    @Override
    public void close() {
        if (pixels != null) {
            pixels.close();
            pixels = null;
        }
        super.close();
    }
}
