// Stand-in for Minecraft 1.21.11, which no registry serves: a player skin (obfuscated name).
package unnamed;

public class ddq {
    private final amo texture;

    protected ddq(amo texture) {
        this.texture = texture;
    }

    public amo texture() {
        return texture;
    }
}
