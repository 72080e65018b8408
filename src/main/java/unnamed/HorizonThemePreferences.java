package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

/** The chosen title theme, kept in one small file per player profile. */
public final class HorizonThemePreferences {
    private final Path file;

    public HorizonThemePreferences(Path root, UUID profileId) {
        // The profile id in the file name keeps the theme of each player on a shared game
        // directory separate.
        this.file = root.resolve("title-theme-" + profileId + ".txt");
    }

    public static Path defaultRoot() {
        return Minecraft.getInstance().gameDirectory.toPath().resolve("config").resolve("horizon");
    }

    /** The saved preset, or 0 when nothing readable is stored. */
    public int load() {
        try {
            // Only the exact text "1", after trimming, gives 1. A missing file, any other content
            // or a read error gives 0.
            return Files.readString(file, StandardCharsets.UTF_8).trim().equals("1") ? 1 : 0;
        } catch (IOException | RuntimeException unreadable) {
            return 0;
        }
    }

    public void save(int preset) throws IOException {
        // The first save creates the config folders.
        Files.createDirectories(file.getParent());
        Files.writeString(file, Integer.toString(preset), StandardCharsets.UTF_8);
    }
}
