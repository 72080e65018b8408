/*
 * Each test boots a game on the title screen and then sends the text commands of Main.run. It
 * asserts on the screen name that run returns, on which widgets are visible, on which textures are
 * registered and on frame pixels. Widgets are found by their visible label and clicked at their
 * centre. Several tests first pick theme 1 through the chooser so that the panorama is active in
 * later steps.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the booted stand-in as a user would: clicks at the widgets' places and keys. */
class HorizonScreensTest {
    /**
     * These ids are checked for release when the screens that own them close.
     */
    private static final amo WORDMARK = amo.a("horizon", "detached_wordmark");
    private static final amo HOVER = amo.a("horizon", "pause_hover");
    private static final amo CUBE = amo.a("horizon", "textures/panorama/spring");

    @TempDir
    Path dir;

    /**
     * Every boot in a test uses the same directory, so a later boot sees the theme saved by an
     * earlier one.
     */
    private gfj boot(String username) {
        return Main.boot("--username", username, "--gameDir", dir.toString());
    }

    /**
     * Only visible widgets match, so a label hidden by the chooser fails here with an
     * AssertionError.
     */
    private static Button widget(gfj game, String label) {
        return game.screen().children().stream()
                .filter(widget -> widget.visible && widget.getMessage().getString().equals(label))
                .findFirst().orElseThrow(() -> new AssertionError("no visible widget " + label));
    }

    private static String click(gfj game, String label) throws Exception {
        Button widget = widget(game, label);
        // Integer division puts the click at the centre, rounded down: a widget at x 220 that is
        // 200 wide is clicked at x 320.
        return Main.run(game, "click " + (widget.getX() + widget.getWidth() / 2) + " "
                + (widget.getY() + widget.getHeight() / 2));
    }

    /** Whether the frame shows the second theme's sky-blue panorama below the menu. */
    private static boolean panorama(gfj game) {
        // & 0xFF keeps the blue byte of one pixel below the menu.
        return (game.frame.getRGB(640, 600) & 0xFF) > 100;
    }

    @Test
    void titleShowsThePlayersFaceOnTheDefaultBackground() {
        gfj game = boot("Steve");
        ddq skin = game.getSkinManager().a(game.getGameProfile(), false).get();
        int texel = game.getTextureManager().getTexture(skin.texture()).uploaded().getRGB(11, 13);
        // The face is drawn 12 GUI units wide at (15, 15): texel (11, 13) lands on pixel (40, 46).
        assertEquals(texel, game.frame.getRGB(40, 46));
        // The default theme must not show the panorama.
        assertFalse(panorama(game));
    }

    @Test
    void chooserTakesOnlyTileClicksSavesTheThemeAndClosesOnEscape() throws Exception {
        gfj game = boot("Steve");
        click(game, "horizon.title.theme");
        Button tile = widget(game, "horizon.theme.0");
        // While the chooser is open the Oyna button must be hidden.
        assertFalse(game.screen().children().stream().anyMatch(w -> w.visible && w.getMessage().getString().equals("Oyna")));
        // A click at 320, 151 while the chooser is open must leave the title screen in place.
        assertEquals("HorizonTitleScreen", Main.run(game, "click 320 151"));

        click(game, "horizon.theme.1");
        // Choosing theme 1 must change the background at once, without reopening the screen.
        assertTrue(panorama(game));
        // 256 is GLFW's Escape key code. Here it closes the chooser, and the title screen stays
        // open.
        assertEquals("HorizonTitleScreen", Main.run(game, "key 256"));
        assertFalse(tile.visible);
        widget(game, "Oyna");
        // A second Escape with the chooser already closed must not leave the title screen.
        assertEquals("HorizonTitleScreen", Main.run(game, "key 256"));

        // Fresh boots in the same directory show that Steve's choice was saved and that Alex has
        // his own default.
        assertTrue(panorama(boot("Steve")));
        assertFalse(panorama(boot("Alex")));
    }

    @Test
    void shopAndInfoScreensGoBackByButtonAndEscape() throws Exception {
        gfj game = boot("Steve");
        click(game, "horizon.title.theme");
        click(game, "horizon.theme.1");
        Main.run(game, "key 256");
        assertEquals("HorizonHDMessageScreen", click(game, "Mağaza"));
        // Geri and Escape must each lead back to the title screen, from both the shop screen and
        // the info screen.
        assertEquals("HorizonTitleScreen", click(game, "Geri"));
        assertEquals("HorizonHDMessageScreen", click(game, "Mağaza"));
        assertEquals("HorizonTitleScreen", Main.run(game, "key 256"));
        assertEquals("HorizonReferenceInfoScreen", click(game, "horizon.title.links"));
        assertEquals("HorizonTitleScreen", click(game, "Geri"));
        assertEquals("HorizonReferenceInfoScreen", click(game, "horizon.title.links"));
        assertEquals("HorizonTitleScreen", Main.run(game, "key 256"));
        // The theme closed with the screen draws its panorama again when the screen comes back.
        assertTrue(panorama(game));
    }

    @Test
    void closeIconStopsTheGame() throws Exception {
        gfj game = boot("Steve");
        // run reports "stopped" once the game is no longer running, and it skips rendering.
        assertEquals("stopped", click(game, "menu.quit"));
        assertFalse(game.isRunning());
    }

    @Test
    void playThenPauseAnimatesTheHoverAndReleasesTexturesOnClose() throws Exception {
        gfj game = boot("Steve");
        click(game, "horizon.title.theme");
        click(game, "horizon.theme.1");
        Main.run(game, "key 256");
        assertEquals("in game", click(game, "Oyna"));
        // Starting play must release the title screen's wordmark and cube textures.
        assertNull(game.getTextureManager().getTexture(WORDMARK));
        assertNull(game.getTextureManager().getTexture(CUBE));

        assertEquals("HorizonPauseScreen", Main.run(game, "key 256"));
        Button resume = widget(game, "Oyuna Dön");
        Main.run(game, "move " + (resume.getX() + 5) + " " + (resume.getY() + 5));
        // Each run renders one frame, so the waits move the overlay's clock between frames.
        Main.run(game, "wait 80");
        HorizonHDTexture hover = (HorizonHDTexture) game.getTextureManager().getTexture(HOVER);
        fyh frame = hover.e();
        Main.run(game, "wait 80");
        // A different frame object proves that each render replaces the overlay's frame.
        assertNotSame(frame, hover.e());
        // A pixel near the top of the overlay must be at least partly opaque.
        assertTrue(hover.uploaded().getRGB(300, 2) >>> 24 > 0, "overlay painted");

        assertEquals("in game", Main.run(game, "key 256"));
        // Leaving the pause screen by Escape must release the hover texture.
        assertNull(game.getTextureManager().getTexture(HOVER));
        Main.run(game, "key 256");
        assertEquals("HorizonTitleScreen", click(game, "Ana Menü"));
        // Leaving by Ana Menü must release it as well.
        assertNull(game.getTextureManager().getTexture(HOVER));
        assertEquals("in game", click(game, "Oyna"));
    }
}
