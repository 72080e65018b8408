// Stand-in for Minecraft 1.21.11, which no registry serves: the face renderer (obfuscated name).
package unnamed;

public final class gke extends PlayerFaceRenderer {
    public static void a(gir graphics, ddq skin, int x, int y, int size) {
        draw(graphics, skin, x, y, size);
    }
}
