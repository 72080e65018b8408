// Stand-in for Minecraft 1.21.11, which no registry serves: a resource location (Mojang name of amo).
package unnamed;

public final class ResourceLocation extends amo {
    private ResourceLocation(String namespace, String path) {
        super(namespace, path);
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }
}
