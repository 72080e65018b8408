// Stand-in for Minecraft 1.21.11, which no registry serves: a texture's .mcmeta section; the stand-in reads none.
package unnamed;

public final class TextureMetadataSection {
    private TextureMetadataSection() {
    }
}
