// Stand-in for Minecraft 1.21.11, which no registry serves: a native image (obfuscated name of NativeImage).
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class fyh extends NativeImage {
    public fyh(int width, int height, boolean useCalloc) {
        super(width, height, useCalloc);
    }

    public static fyh a(InputStream input) throws IOException {
        return (fyh) read(input);
    }

    public int a() {
        return getWidth();
    }

    public int b() {
        return getHeight();
    }

    public long h() {
        return getPointer();
    }
}
