/*
 * Checks single parts on their own: the block wordmark preview, HD texture upload and release,
 * per-profile theme storage, the second theme's cube texture, the crystal hover's input checks and
 * the painter's hover look. Tests that need textures or a profile boot a game with Main.boot into
 * the per-test temporary directory, so stored preferences start empty in each test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.system.MemoryUtil;

class HorizonPartsTest {
    @TempDir
    Path dir;

    @Test
    void blockWordmarkPreviewIsATransparentPngAndBadSizesAreRejected() throws Exception {
        Path out = dir.resolve("preview.png");
        // main takes the output path as its first argument.
        HorizonBlockWordmark.main(new String[] {out.toString()});
        BufferedImage preview = ImageIO.read(out.toFile());
        assertEquals(1200, preview.getWidth());
        assertEquals(220, preview.getHeight());
        // The unsigned shift leaves only the alpha byte: the corner must be fully transparent and
        // the centre fully opaque.
        assertEquals(0, preview.getRGB(0, 0) >>> 24);
        assertEquals(0xFF, preview.getRGB(600, 110) >>> 24);
        // Both a zero width and a height of 8193 must be refused.
        assertThrows(IllegalArgumentException.class, () -> HorizonBlockWordmark.rasterize(0, 10));
        assertThrows(IllegalArgumentException.class, () -> HorizonBlockWordmark.rasterize(10, 8193));
    }

    @Test
    void hdTextureSwapsRedAndBlueKeepsItsSizeAndIsReleased() {
        gfj game = Main.boot("--gameDir", dir.toString());
        amo id = amo.a("horizon", "test/texture");
        BufferedImage source = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        source.setRGB(0, 0, 0xFF112233);
        HorizonHDTexture texture = HorizonHDTexture.register(id, "test", source);
        // In native memory the pixel reads 0xFF332211: the red and blue bytes are swapped, while
        // alpha and green stay in place.
        assertEquals(0xFF332211, MemoryUtil.memGetInt(texture.e().h()));
        // uploaded returns the original ARGB because the upload swaps red and blue back again.
        assertEquals(0xFF112233, texture.uploaded().getRGB(0, 0));

        // This frame is 3×1 while the texture is 2×1, so it does not match.
        fyh wrongSize = new fyh(3, 1, true);
        assertThrows(IllegalArgumentException.class, () -> texture.replaceFrame(wrongSize));
        // A refused frame must be closed, so any later h call on it fails.
        assertThrows(IllegalStateException.class, wrongSize::h, "refused frame is closed");

        HorizonHDTexture.release(id);
        // After release the texture manager no longer knows the id.
        assertNull(game.getTextureManager().getTexture(id));
        assertThrows(IOException.class, () -> HorizonHDTexture.decodeResource("/assets/horizon/missing.png"));
    }

    @Test
    void themePreferenceIsKeptPerProfileAndUnreadableMeansDefault() throws Exception {
        gfj steve = Main.boot("--username", "Steve", "--gameDir", dir.toString());
        // Both profiles boot into the same directory, so storage alone has to keep their choices
        // apart.
        new HorizonTitleTheme(steve).select(1);
        assertEquals(1, new HorizonTitleTheme(steve).selected());
        assertEquals(0, new HorizonTitleTheme(Main.boot("--username", "Alex", "--gameDir", dir.toString())).selected());

        Path stored;
        try (var files = Files.list(HorizonThemePreferences.defaultRoot())) {
            // The stored file is found by the profile id inside its name, which matches the
            // title-theme-<id>.txt naming.
            stored = files.filter(file -> file.toString().contains(steve.getUser().getProfileId().toString()))
                    .findFirst().orElseThrow();
        }
        // Text that is not a preset must load as the default, 0, and must not raise an error.
        Files.writeString(stored, "not a preset");
        assertEquals(0, new HorizonThemePreferences(HorizonThemePreferences.defaultRoot(),
                steve.getUser().getProfileId()).load());
    }

    @Test
    void secondThemeRegistersACubeSixFacesTall() {
        gfj game = Main.boot("--gameDir", dir.toString());
        HorizonTitleTheme theme = new HorizonTitleTheme(game);
        theme.select(1);
        // renderSecond returning true means the second theme actually drew, which registers the
        // cube texture.
        assertTrue(theme.renderSecond(new gir(game.frame, 2), 640, 360));
        BufferedImage cube = game.getTextureManager()
                .getTexture(ResourceLocation.fromNamespaceAndPath("horizon", "textures/panorama/spring")).uploaded();
        // The six faces are stacked vertically, so the height is six widths.
        assertEquals(cube.getWidth() * 6, cube.getHeight());
        theme.close();
        // Closing the theme must also release the cube texture.
        assertNull(game.getTextureManager()
                .getTexture(ResourceLocation.fromNamespaceAndPath("horizon", "textures/panorama/spring")));
    }

    @Test
    void crystalHoverRefusesBadInputAndDrawsNothingAtZeroIntensity() {
        BufferedImage image = new BufferedImage(HorizonCrystalHover.WIDTH, HorizonCrystalHover.HEIGHT,
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        // A NaN time and an intensity of 1.5 are both refused before anything is drawn.
        assertThrows(IllegalArgumentException.class, () -> HorizonCrystalHover.render(graphics, Double.NaN, 0.5));
        assertThrows(IllegalArgumentException.class, () -> HorizonCrystalHover.render(graphics, 1, 1.5));
        HorizonCrystalHover.render(graphics, 1, 0);
        // At intensity 0 the image stays exactly as created, every pixel 0.
        assertTrue(Arrays.stream(pixels(image)).allMatch(px -> px == 0));
        HorizonCrystalHover.render(graphics, 1, 1);
        assertFalse(Arrays.stream(pixels(image)).allMatch(px -> px == 0));
        graphics.dispose();
    }

    @Test
    void painterBackControlLightensWhenHovered() {
        assertFalse(Arrays.equals(paint("back", false), paint("back", true)));
    }

    private static int[] paint(String kind, boolean hovered) {
        // The image matches the 230×30 design size one to one, because the graphics are not
        // scaled.
        BufferedImage image = new BufferedImage(230, 30, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        HorizonReferencePainter.paint(graphics, kind, "Geri", 230, 30, hovered);
        graphics.dispose();
        return pixels(image);
    }

    private static int[] pixels(BufferedImage image) {
        // With the scan size equal to the width, the pixels come back row by row.
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }
}
