/*
 * Builds a two-button menu under a logo and, while D() holds for either button, repaints an
 * animated crystal overlay into a texture each frame and draws it over that button. bg_ must run
 * before a or aZ_, because the logo, the overlay texture and both buttons are only created there.
 * aZ_ closes the logo and releases the texture registered under HOVER. The hovered and hoverStart
 * fields carry the easing from one frame to the next.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public final class HorizonPauseScreen extends gsb {
    private static final amo HOVER = amo.a("horizon", "pause_hover");
    private final long opened = System.nanoTime();
    private HorizonPauseLogo logo;
    private HorizonHDTexture hover;
    private HorizonClassicPauseButton resume, menu, hovered;
    private long hoverStart;

    public HorizonPauseScreen() {
        super(yh.b("Oyun Menüsü"));
    }

    protected void bg_() {
        // bg_ may run more than once, so the previous logo is closed before it is replaced.
        if (logo != null) logo.close();
        logo = new HorizonPauseLogo(240, 44);
        // A blank image of the overlay's size is registered so the id already resolves before the
        // first frame. Later frames given to replaceFrame must keep this size, since
        // HorizonPartsTest shows a wrong size is refused.
        hover = HorizonHDTexture.register(HOVER, "Horizon pause hover", new BufferedImage(
                HorizonCrystalHover.WIDTH, HorizonCrystalHover.HEIGHT, BufferedImage.TYPE_INT_ARGB));
        // With o = 640 this gives x = 220.
        int x = (this.o - 200) / 2;
        resume = this.c(new HorizonClassicPauseButton(x, this.p / 2 - 12, 200, 21,
                "Oyuna Dön", this.q, button -> this.n.a(null)));
        menu = this.c(new HorizonClassicPauseButton(x, this.p / 2 + 14, 200, 21,
                "Ana Menü", this.q, button -> this.n.a(new HorizonTitleScreen())));
    }

    @Override
    public void a(gir context, int mouseX, int mouseY, float delta) {
        logo.render(context, (this.o - 240) / 2, this.p / 4 - 22, 240, 44);
        super.a(context, mouseX, mouseY, delta);
        HorizonClassicPauseButton current = resume.D() ? resume : menu.D() ? menu : null;
        // Any change of target, including to or from null, restarts the easing from zero.
        if (current != hovered) {
            hovered = current;
            hoverStart = System.nanoTime();
        }
        if (hovered == null) return;
        // The crystal overlay eases in over a quarter second and moves with the time the screen is open.
        double eased = Math.min(1, (System.nanoTime() - hoverStart) / 2.5e8);
        BufferedImage frame = new BufferedImage(HorizonCrystalHover.WIDTH, HorizonCrystalHover.HEIGHT,
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = frame.createGraphics();
        try {
            // eased * (2 - eased) eases out and stays within 0..1 because eased is capped at 1.
            // For example, after 125 ms eased is 0.5 and the intensity is 0.75.
            HorizonCrystalHover.render(graphics, (System.nanoTime() - opened) / 1e9, eased * (2 - eased));
        } finally {
            graphics.dispose();
        }
        hover.replaceFrame(HorizonHDTexture.fromBufferedImage(frame));
        // The frame has already been converted for the texture, so its cached image resources can
        // be dropped.
        frame.flush();
        context.a(HOVER, hovered.aT_(), hovered.aU_(), hovered.aT_() + hovered.aS_(),
                hovered.aU_() + hovered.aR_(), 0, 1, 0, 1);
    }

    @Override
    public void aZ_() {
        logo.close();
        HorizonHDTexture.release(HOVER);
        super.aZ_();
    }
}
