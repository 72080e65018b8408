// Stand-in for Minecraft 1.21.11, which no registry serves: what a reloadable texture loads.
package unnamed;

public record TextureContents(NativeImage image, TextureMetadataSection metadata) {
}
