/*
 * Lays out the title menu: a wordmark, a chrome frame with three icons, two menu buttons and two
 * theme tiles. It switches between the plain menu and a theme chooser by changing which widgets
 * are visible. bg_ closes the old layout-dependent parts and rebuilds them, while the theme object
 * is kept across rebuilds. b draws the background for the chosen theme, a draws the wordmark,
 * chrome and chooser before super.a, and aZ_ closes everything.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HorizonTitleScreen extends gsb {
    /**
     * The icons are tracked here so closeParts can close them; the other widgets added through c
     * are not tracked.
     */
    private final List<HorizonTitleIconButton> icons = new ArrayList<>();
    private HorizonTitleTheme theme;
    private HorizonTitleChrome chrome;
    private HorizonDetachedWordmark wordmark;
    private int wordmarkX, wordmarkY, wordmarkW, wordmarkH;
    /**
     * bg_ reapplies this flag at its end, so a chooser that was open stays open across a rebuild.
     */
    private boolean choosing;

    public HorizonTitleScreen() {
        super(yh.b("Horizon Client"));
    }

    protected void bg_() {
        closeParts();
        // The theme is created once and survives later bg_ calls; only aZ_ closes it.
        if (theme == null) theme = new HorizonTitleTheme(this.n);
        chrome = new HorizonTitleChrome(this.n, this.o, this.p);
        wordmarkW = Math.min(300, this.o - 40);
        // The height keeps an 11:60 ratio: a width of 300 gives 55.
        wordmarkH = wordmarkW * 11 / 60;
        wordmarkX = (this.o - wordmarkW) / 2;
        wordmarkY = this.p / 6;
        wordmark = new HorizonDetachedWordmark(wordmarkW, wordmarkH);
        // This centres the smaller right-hand icons in the chrome's right strip.
        int rightIconY = chrome.rightY + (chrome.rightH - chrome.rightIconSize) / 2;
        icons.add(this.c(new HorizonTitleIconButton(chrome.linkX, chrome.linkY, chrome.iconSize,
                "horizon.title.links", "link", button -> this.n.a(new HorizonReferenceInfoScreen(this,
                        "Bağlantılar", "Bağlantılar hazırlanıyor.")))));
        icons.add(this.c(new HorizonTitleIconButton(chrome.editX, rightIconY, chrome.rightIconSize,
                "horizon.title.theme", "edit", button -> choose(true))));
        icons.add(this.c(new HorizonTitleIconButton(chrome.exitX, rightIconY, chrome.rightIconSize,
                "menu.quit", "close", button -> this.n.stop())));
        int width = Math.min(200, this.o - 30);
        int top = wordmarkY + wordmarkH + 24;
        this.c(new HorizonMenuButton((this.o - width) / 2, top, width, 24,
                "Oyna", true, this.q, button -> this.n.a(null)));
        this.c(new HorizonMenuButton((this.o - width) / 2, top + 30, width, 24,
                "Mağaza", false, this.q, button -> this.n.a(new HorizonHDMessageScreen(this))));
        for (int i = 0; i < 2; i++) {
            // The lambda needs a value that does not change, so it captures this copy rather than
            // the loop counter.
            int preset = i;
            this.c(new HorizonTitleThemeChoice(chrome.tileX[i], chrome.tileY, chrome.tileW, chrome.tileH, i,
                    "horizon.theme." + i, theme::selected, button -> theme.select(preset)));
        }
        choose(choosing);
    }

    /** While the chooser is open only its tiles show and take clicks. */
    private void choose(boolean open) {
        choosing = open;
        // Closing the chooser does the reverse: every widget except the tiles is shown.
        for (Button widget : this.children()) widget.visible = widget instanceof HorizonTitleThemeChoice == open;
    }

    public void b(gir context, int mouseX, int mouseY, float delta) {
        // The default background is drawn unless preset 1 is chosen and renderSecond reports that
        // it drew.
        if (theme.selected() != 1 || !theme.renderSecond(context, this.o, this.p))
            HorizonMenuTheme.background(context, this.o, this.p);
    }

    @Override
    public void a(gir context, int mouseX, int mouseY, float delta) {
        wordmark.render(context, wordmarkX, wordmarkY, wordmarkW, wordmarkH);
        chrome.render(context);
        if (choosing) chrome.renderChooser(context);
        super.a(context, mouseX, mouseY, delta);
    }

    public void aX_() {
        // With the chooser closed this does nothing.
        if (choosing) choose(false);
    }

    @Override
    public void aZ_() {
        closeParts();
        theme.close();
        super.aZ_();
    }

    /**
     * The null checks cover aZ_ running before bg_ has created anything, and the first bg_ call.
     */
    private void closeParts() {
        if (chrome != null) chrome.close();
        if (wordmark != null) wordmark.close();
        icons.forEach(HorizonTitleIconButton::close);
        icons.clear();
    }
}
