// Stand-in for Minecraft 1.21.11, which no registry serves: a player skin (Mojang name of ddq).
package unnamed;

public final class PlayerSkin extends ddq {
    PlayerSkin(amo texture) {
        super(texture);
    }
}
