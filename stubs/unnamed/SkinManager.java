// Stand-in for Minecraft 1.21.11, which no registry serves: with no skin server, every player wears a plain
// default skin whose face tone follows the profile id, as the game's default skins do.
package unnamed;

import java.util.UUID;
import java.util.function.Supplier;

import org.lwjgl.system.MemoryUtil;

public class SkinManager {
    private static final int[] TONES = {0xFF7DA3C9, 0xFF5B86B4, 0xFF3D5F8A};
    private final TextureManager textures;

    SkinManager(TextureManager textures) {
        this.textures = textures;
    }

    public Supplier<PlayerSkin> createLookup(GameProfile profile, boolean requireSecure) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("minecraft", "skins/" + profile.id());
        if (textures.getTexture(id) == null) textures.register(id, new ilc(() -> "skin", defaultSkin(profile.id())));
        PlayerSkin skin = new PlayerSkin(id);
        return () -> skin;
    }

    public Supplier<ddq> a(GameProfile profile, boolean requireSecure) {
        return createLookup(profile, requireSecure)::get;
    }

    /** A 64x64 skin, ABGR, with only its face drawn: skin tone, a hair line and two eyes. */
    private static fyh defaultSkin(UUID id) {
        fyh image = new fyh(64, 64, true);
        int tone = TONES[Math.floorMod(id.hashCode(), TONES.length)];
        for (int y = 8; y < 16; y++) {
            for (int x = 8; x < 16; x++) {
                int color = y < 10 ? 0xFF1E2F4A : y == 12 && (x == 9 || x == 14) ? 0xFFFFFFFF
                        : y == 12 && (x == 10 || x == 13) ? 0xFF8A4B2E : tone;
                MemoryUtil.memPutInt(image.h() + 4L * (x + y * 64), color);
            }
        }
        return image;
    }
}
