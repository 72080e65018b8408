/*
 * Lays out and pre-paints the title screen's corner widgets: a profile card, a coin counter, a
 * footer line and a two-tile theme chooser. It paints them once with Java2D at construction into
 * registered textures. The constructor derives every position and size from one viewport-based
 * scale, with two smaller scales for the corner and right-hand areas. The public coordinate fields
 * let callers place real buttons over the painted areas. Each image passes through texture(),
 * which registers it under a unique id and records that id so close() can release it. render and
 * renderChooser only blit those ids plus the live player face, so close must follow the last
 * render call.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

public final class HorizonTitleChrome implements AutoCloseable {
   /**
    * Shared by all instances, so two chromes alive at once never register the same texture id.
    */
   private static final AtomicLong KEYS = new AtomicLong();
   /**
    * Ids registered by texture(), in creation order; close() releases exactly these.
    */
   private final List<ResourceLocation> owned = new ArrayList<>();
   private final Supplier<PlayerSkin> skin;
   private final ResourceLocation profile;
   private final ResourceLocation purse;
   private final ResourceLocation footer;
   private final ResourceLocation chooser;
   private final float scale;
   private final float cornerScale;
   private final float rightScale;
   public final int profileX;
   public final int profileY;
   public final int profileW;
   public final int profileH;
   public final int linkX;
   public final int linkY;
   public final int iconSize;
   public final int rightIconSize;
   public final int rightX;
   public final int rightY;
   public final int rightW;
   public final int rightH;
   public final int editX;
   public final int exitX;
   public final int modalX;
   public final int modalY;
   public final int modalW;
   public final int modalH;
   public final int[] tileX = new int[2];
   public final int tileY;
   public final int tileW;
   public final int tileH;
   private final int viewportH;

   public HorizonTitleChrome(Minecraft game, int viewportW, int viewportH) {
      // The viewport is compared to 640x360, clamped to 0.75..1.25, then multiplied by 0.80. For
      // 960x540 the ratio 1.5 clamps to 1.25, giving scale 1.0; for 480x270 the ratio 0.75 gives
      // 0.60. The scales must be set first because right(), corner() and scaled() read them in the
      // lines below.
      this.scale = 0.80F * Math.max(0.75F, Math.min(1.25F, Math.min(viewportW / 640.0F, viewportH / 360.0F)));
      this.cornerScale = this.scale * 0.85F;
      this.rightScale = this.cornerScale * 0.90F;
      this.rightIconSize = this.right(24.0F);
      this.viewportH = viewportH;
      this.profileX = this.scaled(12.0F);
      this.profileY = this.scaled(12.0F);
      this.profileH = this.corner(34.0F);
      this.iconSize = this.corner(24.0F);
      // The name is measured on a throwaway 1x1 image, so the card is 76 corner units of avatar
      // and padding plus the text width. This matches the later drawing because texture() scales
      // its graphics so painters work in these same logical units.
      String playerName = game.getUser().getName();
      BufferedImage sample = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
      Graphics2D sampleGraphics = sample.createGraphics();
      sampleGraphics.setFont(this.cornerFont(9.5F, true));
      this.profileW = this.corner(76.0F) + sampleGraphics.getFontMetrics().stringWidth(playerName);
      sampleGraphics.dispose();
      sample.flush();
      // The link button sits 29 corner units in from the card's right edge, inside the trailing
      // padding that the 76-unit allowance reserves.
      this.linkX = this.profileX + this.profileW - this.corner(29.0F);
      this.linkY = this.profileY + this.corner(5.0F);
      this.rightW = this.right(92.0F);
      this.rightH = this.right(30.0F);
      // Mirrors the profile card's left margin on the right edge of the viewport.
      this.rightX = viewportW - this.profileX - this.rightW;
      this.rightY = this.profileY;
      // The edit and exit buttons start at 35 and 63 right units, past the coin text and diamond,
      // which end at 27.
      this.editX = this.rightX + this.right(35.0F);
      this.exitX = this.rightX + this.right(63.0F);
      // The modal is 340 scaled units wide but shrinks on narrow viewports to keep 14 units of
      // margin on each side, and is then centred.
      this.modalW = Math.min(viewportW - this.scaled(28.0F), this.scaled(340.0F));
      this.modalH = this.scaled(165.0F);
      this.modalX = (viewportW - this.modalW) / 2;
      this.modalY = (viewportH - this.modalH) / 2;
      // Two tiles share the width left after 12 units of left margin, 12 units of right margin and
      // a 10-unit gap. With modalW 340 at scale 1.0, tileW is 153, tileX[0] is modalX+12 and
      // tileX[1] is modalX+175, which leaves the 10-unit gap.
      this.tileW = (this.modalW - this.scaled(34.0F)) / 2;
      // 47+83 ends at 130, so the tile covers the 66-unit thumbnail and the label baseline at 126.
      this.tileH = this.scaled(83.0F);
      this.tileY = this.modalY + this.scaled(47.0F);
      this.tileX[0] = this.modalX + this.scaled(12.0F);
      this.tileX[1] = this.modalX + this.modalW - this.scaled(12.0F) - this.tileW;
      // A supplier rather than a fixed skin: render asks it every frame, so the face drawn is
      // whatever the lookup returns at that moment.
      this.skin = game.getSkinManager().createLookup(game.getGameProfile(), false);
      // The purple rounded square spans corner units 6..28, and render draws the 18-unit face at
      // 8, leaving a 2-unit border. The gradient runs from 5 to 29 so it covers the square, and
      // the name starts at 36, right of the square.
      this.profile = this.texture("profile", this.profileW, this.profileH, graphics -> {
         this.panel(graphics, this.profileW, this.profileH, 8);
         graphics.setPaint(new GradientPaint(0.0F, this.corner(5.0F), new Color(126, 49, 217), 0.0F, this.corner(29.0F), new Color(76, 27, 148)));
         graphics.fill(new RoundRectangle2D.Float(this.corner(6.0F), this.corner(6.0F), this.corner(22.0F), this.corner(22.0F), this.corner(5.0F), this.corner(5.0F)));
         graphics.setColor(new Color(168, 100, 238));
         graphics.setStroke(new BasicStroke(0.70F * this.scale));
         graphics.draw(new RoundRectangle2D.Float(this.corner(6.0F), this.corner(6.0F), this.corner(22.0F), this.corner(22.0F), this.corner(5.0F), this.corner(5.0F)));
         graphics.setFont(this.cornerFont(9.5F, true));
         graphics.setColor(new Color(239, 230, 249));
         graphics.drawString(playerName, this.corner(36.0F), baseline(graphics, this.profileH));
      });
      // Draws a placeholder "0" and a diamond centred at (23, 15) in right units.
      this.purse = this.texture("coins", this.rightW, this.rightH, graphics -> {
         this.panel(graphics, this.rightW, this.rightH, 6);
         graphics.setFont(new Font("Segoe UI Semibold", Font.PLAIN, 12).deriveFont(9.0F * this.rightScale));
         graphics.setColor(new Color(239, 224, 255));
         graphics.drawString("0", this.right(9.0F), baseline(graphics, this.rightH));
         graphics.setColor(new Color(168, 117, 242));
         Path2D diamond = new Path2D.Float();
         diamond.moveTo(this.right(23.0F), this.right(11.0F));
         diamond.lineTo(this.right(27.0F), this.right(15.0F));
         diamond.lineTo(this.right(23.0F), this.right(19.0F));
         diamond.lineTo(this.right(19.0F), this.right(15.0F));
         diamond.closePath();
         graphics.fill(diamond);
      });
      // The baseline at 10 fits inside the 14-unit strip that render blits from viewportH-23 to
      // viewportH-9.
      this.footer = this.texture("version", this.scaled(150.0F), this.scaled(14.0F), graphics -> {
         graphics.setFont(this.font(8.12F, false));
         graphics.setColor(new Color(220, 213, 232, 110));
         graphics.drawString("Horizon Client 1.21.11", 0, this.scaled(10.0F));
      });
      // The texture's origin is the modal's top-left corner, so the tile x positions subtract
      // modalX. The thumbnails fill the top 66 units of each tile.
      this.chooser = this.texture("themes", this.modalW, this.modalH, graphics -> {
         this.panel(graphics, this.modalW, this.modalH, 7);
         graphics.setFont(this.font(12.0F, true));
         graphics.setColor(new Color(241, 232, 250));
         center(graphics, "Tema Seç", this.modalW / 2, this.scaled(24.0F));
         graphics.setFont(this.font(8.5F, false));
         graphics.setColor(new Color(162, 147, 181));
         center(graphics, "Hareketli Minecraft arka planları", this.modalW / 2, this.scaled(38.0F));
         this.thumbnail(graphics, "/assets/horizon/textures/panorama/night-preview.png", this.tileX[0] - this.modalX, this.scaled(47.0F), this.tileW, this.scaled(66.0F));
         this.thumbnail(graphics, "/assets/horizon/textures/panorama/spring_0.png", this.tileX[1] - this.modalX, this.scaled(47.0F), this.tileW, this.scaled(66.0F));
         graphics.setFont(this.font(9.0F, true));
         graphics.setColor(new Color(221, 204, 238));
         center(graphics, "Gece Kıyısı", this.tileX[0] - this.modalX + this.tileW / 2, this.scaled(126.0F));
         center(graphics, "Işıklı Mağara", this.tileX[1] - this.modalX + this.tileW / 2, this.scaled(126.0F));
         graphics.setFont(this.font(8.0F, false));
         graphics.setColor(new Color(162, 147, 181));
         center(graphics, "Seçimin otomatik kaydedilir.", this.modalW / 2, this.scaled(151.0F));
      });
   }

   /**
    * Rounds to the nearest whole GUI unit; for example, 12 at scale 0.6 gives 7.2, which rounds to
    * 7. This helper and the two below are public so callers can size their widgets in the same
    * units.
    */
   public int scaled(float pixels) {
      return Math.round(pixels * this.scale);
   }

   public int corner(float pixels) {
      return Math.round(pixels * this.cornerScale);
   }

   public int right(float pixels) {
      return Math.round(pixels * this.rightScale);
   }

   /**
    * Subtracts half the measured width as a float, so text with an odd width lands on a half unit
    * instead of shifting by one.
    */
   private static void center(Graphics2D graphics, String text, int centerX, int y) {
      graphics.drawString(text, centerX - graphics.getFontMetrics().stringWidth(text) / 2.0F, y);
   }

   /**
    * The 12-point base size is only a seed; deriveFont replaces it with size times scale.
    */
   private Font font(float size, boolean semibold) {
      return new Font(semibold ? "Segoe UI Semibold" : "Segoe UI", Font.PLAIN, 12).deriveFont(size * this.scale);
   }

   private Font cornerFont(float size, boolean semibold) {
      return new Font(semibold ? "Segoe UI Semibold" : "Segoe UI", Font.PLAIN, 12).deriveFont(size * this.cornerScale);
   }

   /**
    * Centres one line vertically. With height 26, font height 12 and ascent 9, the baseline is
    * (26-12)/2+9 = 16.
    */
   private static int baseline(Graphics2D graphics, int height) {
      FontMetrics metrics = graphics.getFontMetrics();
      return (height - metrics.getHeight()) / 2 + metrics.getAscent();
   }

   /**
    * Inset by half a unit and shrunk by one so the stroked outline is not cut off at the image
    * edge; the arc is given in scaled units.
    */
   private void panel(Graphics2D graphics, int width, int height, int arc) {
      graphics.setColor(new Color(12, 7, 24, 235));
      graphics.fill(new RoundRectangle2D.Float(0.5F, 0.5F, width - 1, height - 1, this.scaled(arc), this.scaled(arc)));
      graphics.setColor(new Color(103, 64, 143, 175));
      graphics.setStroke(new BasicStroke(0.70F * this.scale));
      graphics.draw(new RoundRectangle2D.Float(0.5F, 0.5F, width - 1, height - 1, this.scaled(arc), this.scaled(arc)));
   }

   /**
    * Cover-fit: the image is scaled by the larger ratio so it fills the box, centred, and the
    * overflow is clipped by the rounded rectangle. For a 160x90 image in a 153x66 box, the ratios
    * are 0.956 and 0.733, so 0.956 gives 153x87 drawn at y offset -10. If the resource is missing,
    * getResourceAsStream returns null and ImageIO.read throws, so the box is filled flat instead.
    */
   private void thumbnail(Graphics2D graphics, String resource, int x, int y, int width, int height) {
      try (InputStream stream = HorizonTitleChrome.class.getResourceAsStream(resource)) {
         BufferedImage image = ImageIO.read(stream);
         Shape clip = graphics.getClip();
         graphics.clip(new RoundRectangle2D.Float(x, y, width, height, this.scaled(4.0F), this.scaled(4.0F)));
         double coverScale = Math.max((double)width / image.getWidth(), (double)height / image.getHeight());
         int drawWidth = (int)Math.ceil(image.getWidth() * coverScale);
         int drawHeight = (int)Math.ceil(image.getHeight() * coverScale);
         graphics.drawImage(image, x + (width - drawWidth) / 2, y + (height - drawHeight) / 2, drawWidth, drawHeight, null);
         graphics.setClip(clip);
         image.flush();
      } catch (Exception ignored) {
         graphics.setColor(new Color(52, 33, 76));
         graphics.fillRect(x, y, width, height);
      }
   }

   /**
    * Paints at 1.5x the physical pixel density but never below the logical size. guiScale is
    * framebuffer width divided by GUI width, so a 92-unit-wide panel at GUI scale 2 becomes
    * ceil(92*2*1.5) = 276 pixels wide.
    */
   private ResourceLocation texture(String name, int logicalWidth, int logicalHeight, Consumer<Graphics2D> painter) {
      // Draw at 1.5x the GUI scale so the texture stays sharp when shown in GUI units
      double guiScale = (double)Minecraft.getInstance().getWindow().getWidth() / Math.max(1, Minecraft.getInstance().getWindow().getGuiScaledWidth());
      int textureWidth = Math.max(logicalWidth, (int)Math.ceil(logicalWidth * guiScale * 1.50));
      int textureHeight = Math.max(logicalHeight, (int)Math.ceil(logicalHeight * guiScale * 1.50));
      BufferedImage image = new BufferedImage(textureWidth, textureHeight, BufferedImage.TYPE_INT_ARGB);
      Graphics2D graphics = image.createGraphics();
      // Because each axis is rounded up on its own, the x and y factors can differ slightly; this
      // scaling lets painters use logical units.
      graphics.scale((double)textureWidth / logicalWidth, (double)textureHeight / logicalHeight);
      graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

      // The graphics is disposed even if the painter throws, and the exception then escapes the
      // constructor before anything is registered for that texture.
      try {
         painter.accept(graphics);
      } finally {
         graphics.dispose();
      }

      // The counter prefix keeps ids distinct across instances, and the name only labels the
      // texture.
      ResourceLocation location = ResourceLocation.fromNamespaceAndPath("horizon", "title_chrome/" + KEYS.incrementAndGet() + "_" + name);

      // The id is recorded for release only if registration succeeds; the image is flushed either
      // way.
      try {
         HorizonHDTexture.register(location, "Horizon title " + name, image);
         this.owned.add(location);
         return location;
      } finally {
         image.flush();
      }
   }

   public void render(GuiGraphics graphics) {
      // UVs 0..1 stretch the whole high-resolution texture over the logical rectangle. The face is
      // drawn after the card so it sits on the purple square.
      graphics.blit(this.profile, this.profileX, this.profileY, this.profileX + this.profileW, this.profileY + this.profileH, 0.0F, 1.0F, 0.0F, 1.0F);
      PlayerFaceRenderer.draw(graphics, this.skin.get(), this.profileX + this.corner(8.0F), this.profileY + this.corner(8.0F), this.corner(18.0F));
      graphics.blit(this.purse, this.rightX, this.rightY, this.rightX + this.rightW, this.rightY + this.rightH, 0.0F, 1.0F, 0.0F, 1.0F);
      graphics.blit(this.footer, this.profileX, this.viewportH - this.scaled(23.0F), this.profileX + this.scaled(150.0F), this.viewportH - this.scaled(9.0F), 0.0F, 1.0F, 0.0F, 1.0F);
   }

   public void renderChooser(GuiGraphics graphics) {
      // The width is read live from the window, while the height comes from construction; the 0x66
      // alpha dims the screen behind the modal.
      int viewportRight = Minecraft.getInstance().getWindow().getGuiScaledWidth();
      graphics.fill(0, 0, viewportRight, this.viewportH, 0x66000000);
      graphics.blit(this.chooser, this.modalX, this.modalY, this.modalX + this.modalW, this.modalY + this.modalH, 0.0F, 1.0F, 0.0F, 1.0F);
   }

   @Override
   public void close() {
      for (ResourceLocation location : this.owned) {
         HorizonHDTexture.release(location);
      }

      // Clearing the list means a second close releases nothing.
      this.owned.clear();
   }
}
