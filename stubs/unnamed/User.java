// Stand-in for Minecraft 1.21.11, which no registry serves: the signed-in player (offline here: no sign-in).
package unnamed;

import java.util.UUID;

public final class User {
    private final String name;
    private final UUID profileId;

    User(String name, UUID profileId) {
        this.name = name;
        this.profileId = profileId;
    }

    public String getName() {
        return name;
    }

    public UUID getProfileId() {
        return profileId;
    }
}
