// Stand-in for Minecraft 1.21.11 (authlib), which no registry serves: a player's profile.
package unnamed;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
