// Stand-in for Minecraft 1.21.11, which no registry serves: keeps the registered textures by id.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TextureManager {
    private final Map<amo, AbstractTexture> textures = new HashMap<>();
    private final ResourceManager resources = new ResourceManager();

    public void register(amo id, AbstractTexture texture) {
        if (texture instanceof ReloadableTexture reloadable) reloadable.load(resources);
        AbstractTexture previous = textures.put(id, texture);
        if (previous != null && previous != texture) previous.close();
    }

    public void a(amo id, AbstractTexture texture) {
        register(id, texture);
    }

    public void release(amo id) {
        AbstractTexture texture = textures.remove(id);
        if (texture != null) texture.close();
    }

    public void c(amo id) {
        release(id);
    }

    /**
     * An id that was never registered gives null in this stub, unlike the game, which loads and
     * registers a texture for it.
     */
    public AbstractTexture getTexture(amo id) {
        return textures.get(id);
    }
}
