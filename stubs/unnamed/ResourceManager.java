// Stand-in for Minecraft 1.21.11, which no registry serves: the resource manager handed to texture loaders.
// The project's loaders read their resources from the class path themselves, so it offers nothing more.
package unnamed;

public final class ResourceManager {
}
