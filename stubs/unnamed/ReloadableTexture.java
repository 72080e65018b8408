// Stand-in for Minecraft 1.21.11, which no registry serves: a texture that loads its contents when registered.
package unnamed;

import java.io.IOException;

public abstract class ReloadableTexture extends AbstractTexture {
    private final ResourceLocation id;

    protected ReloadableTexture(ResourceLocation id) {
        this.id = id;
    }

    public abstract TextureContents loadContents(ResourceManager resources) throws IOException;

    void load(ResourceManager resources) {
        try (NativeImage image = loadContents(resources).image()) {
            upload(image);
        } catch (IOException e) {
            throw new RuntimeException("Failed to load texture " + id, e);
        }
    }
}
