// Stand-in for Minecraft 1.21.11, which no registry serves: a resource location (obfuscated name).
package unnamed;

public class amo {
    private final String namespace;
    private final String path;

    /**
     * Namespace and path are not checked here, unlike the game, which rejects invalid characters.
     */
    protected amo(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static amo a(String namespace, String path) {
        return ResourceLocation.fromNamespaceAndPath(namespace, path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof amo id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
