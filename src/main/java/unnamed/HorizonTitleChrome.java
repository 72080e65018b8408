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
   private static final AtomicLong KEYS = new AtomicLong();
   private final List<ResourceLocation> owned = new ArrayList<>();
   private final Supplier<PlayerSkin> skin;
   private final ResourceLocation profile;
   private final ResourceLocation purse;
   private final ResourceLocation footer;
   private final ResourceLocation chooser;
   private final float scale;
   private final float cornerScale;
   private final float rightScale;
   public final int px;
   public final int py;
   public final int pw;
   public final int ph;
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
   public final int tileX[] = new int[2];
   public final int tileY;
   public final int tileW;
   public final int tileH;
   private final int viewportH;

   public HorizonTitleChrome(Minecraft game, int viewportW, int viewportH) {
      this.scale = 0.80F * Math.max(0.75F, Math.min(1.25F, Math.min((float)viewportW / 640.0F, (float)viewportH / 360.0F)));
      this.cornerScale = this.scale * 0.85F;
      this.rightScale = this.cornerScale * 0.90F;
      this.rightIconSize = this.right(24.0F);
      this.viewportH = viewportH;
      this.px = this.u(12.0F);
      this.py = this.u(12.0F);
      this.ph = this.corner(34.0F);
      this.iconSize = this.corner(24.0F);
      String playerName = game.getUser().getName();
      BufferedImage sample = new BufferedImage(1, 1, 2);
      Graphics2D graphics = sample.createGraphics();
      graphics.setFont(this.cornerFont(9.5F, true));
      this.pw = this.corner(76.0F) + graphics.getFontMetrics().stringWidth(playerName);
      graphics.dispose();
      sample.flush();
      this.linkX = this.px + this.pw - this.corner(29.0F);
      this.linkY = this.py + this.corner(5.0F);
      this.rightW = this.right(92.0F);
      this.rightH = this.right(30.0F);
      this.rightX = viewportW - this.px - this.rightW;
      this.rightY = this.py;
      this.editX = this.rightX + this.right(35.0F);
      this.exitX = this.rightX + this.right(63.0F);
      this.modalW = Math.min(viewportW - this.u(28.0F), this.u(340.0F));
      this.modalH = this.u(165.0F);
      this.modalX = (viewportW - this.modalW) / 2;
      this.modalY = (viewportH - this.modalH) / 2;
      this.tileW = (this.modalW - this.u(34.0F)) / 2;
      this.tileH = this.u(83.0F);
      this.tileY = this.modalY + this.u(47.0F);
      this.tileX[0] = this.modalX + this.u(12.0F);
      this.tileX[1] = this.modalX + this.modalW - this.u(12.0F) - this.tileW;
      this.skin = game.getSkinManager().createLookup(game.getGameProfile(), false);
      this.profile = this.texture("profile", this.pw, this.ph, graphics1 -> {
         this.panel(graphics1, this.pw, this.ph, 8);
         graphics1.setPaint(new GradientPaint(0.0F, this.corner(5.0F), new Color(126, 49, 217), 0.0F, this.corner(29.0F), new Color(76, 27, 148)));
         graphics1.fill(new RoundRectangle2D.Float(this.corner(6.0F), this.corner(6.0F), this.corner(22.0F), this.corner(22.0F), this.corner(5.0F), this.corner(5.0F)));
         graphics1.setColor(new Color(168, 100, 238));
         graphics1.setStroke(new BasicStroke(0.70F * this.scale));
         graphics1.draw(new RoundRectangle2D.Float(this.corner(6.0F), this.corner(6.0F), this.corner(22.0F), this.corner(22.0F), this.corner(5.0F), this.corner(5.0F)));
         graphics1.setFont(this.cornerFont(9.5F, true));
         graphics1.setColor(new Color(239, 230, 249));
         graphics1.drawString(playerName, this.corner(36.0F), baseline(graphics1, this.ph));
      });
      this.purse = this.texture("coins", this.rightW, this.rightH, graphics1 -> {
         this.panel(graphics1, this.rightW, this.rightH, 6);
         graphics1.setFont(new Font("Segoe UI Semibold", Font.PLAIN, 12).deriveFont(9.0F * this.rightScale));
         graphics1.setColor(new Color(239, 224, 255));
         graphics1.drawString("0", this.right(9.0F), baseline(graphics1, this.rightH));
         graphics1.setColor(new Color(168, 117, 242));
         Path2D diamond = new Path2D.Float();
         diamond.moveTo(this.right(23.0F), this.right(11.0F));
         diamond.lineTo(this.right(27.0F), this.right(15.0F));
         diamond.lineTo(this.right(23.0F), this.right(19.0F));
         diamond.lineTo(this.right(19.0F), this.right(15.0F));
         diamond.closePath();
         graphics1.fill(diamond);
      });
      this.footer = this.texture("version", this.u(150.0F), this.u(14.0F), graphics1 -> {
         graphics1.setFont(this.font(8.12F, false));
         graphics1.setColor(new Color(220, 213, 232, 110));
         graphics1.drawString("Horizon Client 1.21.11", 0, this.u(10.0F));
      });
      this.chooser = this.texture("themes", this.modalW, this.modalH, graphics1 -> {
         this.panel(graphics1, this.modalW, this.modalH, 7);
         graphics1.setFont(this.font(12.0F, true));
         graphics1.setColor(new Color(241, 232, 250));
         center(graphics1, "Tema Seç", this.modalW / 2, this.u(24.0F));
         graphics1.setFont(this.font(8.5F, false));
         graphics1.setColor(new Color(162, 147, 181));
         center(graphics1, "Hareketli Minecraft arka planları", this.modalW / 2, this.u(38.0F));
         this.thumbnail(graphics1, "/assets/horizon/textures/panorama/night-preview.png", this.tileX[0] - this.modalX, this.u(47.0F), this.tileW, this.u(66.0F));
         this.thumbnail(graphics1, "/assets/horizon/textures/panorama/spring_0.png", this.tileX[1] - this.modalX, this.u(47.0F), this.tileW, this.u(66.0F));
         graphics1.setFont(this.font(9.0F, true));
         graphics1.setColor(new Color(221, 204, 238));
         center(graphics1, "Gece Kıyısı", this.tileX[0] - this.modalX + this.tileW / 2, this.u(126.0F));
         center(graphics1, "Işıklı Mağara", this.tileX[1] - this.modalX + this.tileW / 2, this.u(126.0F));
         graphics1.setFont(this.font(8.0F, false));
         graphics1.setColor(new Color(162, 147, 181));
         center(graphics1, "Seçimin otomatik kaydedilir.", this.modalW / 2, this.u(151.0F));
      });
   }

   public int u(float pixels) {
      return Math.round(pixels * this.scale);
   }

   public int corner(float pixels) {
      return Math.round(pixels * this.cornerScale);
   }

   public int right(float pixels) {
      return Math.round(pixels * this.rightScale);
   }

   private static void center(Graphics2D graphics, String text, int centerX, int y) {
      graphics.drawString(text, (float)centerX - (float)graphics.getFontMetrics().stringWidth(text) / 2.0F, y);
   }

   private Font font(float size, boolean semibold) {
      return new Font(semibold ? "Segoe UI Semibold" : "Segoe UI", Font.PLAIN, 12).deriveFont(size * this.scale);
   }

   private Font cornerFont(float size, boolean semibold) {
      return new Font(semibold ? "Segoe UI Semibold" : "Segoe UI", Font.PLAIN, 12).deriveFont(size * this.cornerScale);
   }

   private static int baseline(Graphics2D graphics, int height) {
      FontMetrics metrics = graphics.getFontMetrics();
      return (height - metrics.getHeight()) / 2 + metrics.getAscent();
   }

   private void panel(Graphics2D graphics, int width, int height, int arc) {
      graphics.setColor(new Color(12, 7, 24, 235));
      graphics.fill(new RoundRectangle2D.Float(0.5F, 0.5F, width - 1, height - 1, this.u((float)arc), this.u((float)arc)));
      graphics.setColor(new Color(103, 64, 143, 175));
      graphics.setStroke(new BasicStroke(0.70F * this.scale));
      graphics.draw(new RoundRectangle2D.Float(0.5F, 0.5F, width - 1, height - 1, this.u((float)arc), this.u((float)arc)));
   }

   private void thumbnail(Graphics2D graphics, String resource, int x, int y, int width, int height) {
      try (InputStream stream = HorizonTitleChrome.class.getResourceAsStream(resource)) {
         BufferedImage image = ImageIO.read(stream);
         Shape clip = graphics.getClip();
         graphics.clip(new RoundRectangle2D.Float(x, y, width, height, this.u(4.0F), this.u(4.0F)));
         double coverScale = Math.max((double)width / (double)image.getWidth(), (double)height / (double)image.getHeight());
         int drawWidth = (int)Math.ceil((double)image.getWidth() * coverScale);
         int drawHeight = (int)Math.ceil((double)image.getHeight() * coverScale);
         graphics.drawImage(image, x + (width - drawWidth) / 2, y + (height - drawHeight) / 2, drawWidth, drawHeight, null);
         graphics.setClip(clip);
         image.flush();
      } catch (Exception ignored) {
         graphics.setColor(new Color(52, 33, 76));
         graphics.fillRect(x, y, width, height);
      }
   }

   private ResourceLocation texture(String name, int logicalWidth, int logicalHeight, Consumer<Graphics2D> painter) {
      // Draw at 1.5x the GUI scale so the texture stays sharp when shown in GUI units
      double guiScale = (double)Minecraft.getInstance().getWindow().getWidth() / Math.max(1, Minecraft.getInstance().getWindow().getGuiScaledWidth());
      int textureWidth = Math.max(logicalWidth, (int)Math.ceil((double)logicalWidth * guiScale * 1.50));
      int textureHeight = Math.max(logicalHeight, (int)Math.ceil((double)logicalHeight * guiScale * 1.50));
      BufferedImage image = new BufferedImage(textureWidth, textureHeight, 2);
      Graphics2D graphics = image.createGraphics();
      graphics.scale((double)textureWidth / (double)logicalWidth, (double)textureHeight / (double)logicalHeight);
      graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

      try {
         painter.accept(graphics);
      } finally {
         graphics.dispose();
      }

      ResourceLocation location = ResourceLocation.fromNamespaceAndPath("horizon", "title_chrome/" + KEYS.incrementAndGet() + "_" + name);

      try {
         HorizonHDTexture.register(location, "Horizon title " + name, image);
         this.owned.add(location);
         return location;
      } finally {
         image.flush();
      }
   }

   public void render(GuiGraphics graphics) {
      graphics.blit(this.profile, this.px, this.py, this.px + this.pw, this.py + this.ph, 0.0F, 1.0F, 0.0F, 1.0F);
      PlayerFaceRenderer.draw(graphics, this.skin.get(), this.px + this.corner(8.0F), this.py + this.corner(8.0F), this.corner(18.0F));
      graphics.blit(this.purse, this.rightX, this.rightY, this.rightX + this.rightW, this.rightY + this.rightH, 0.0F, 1.0F, 0.0F, 1.0F);
      graphics.blit(this.footer, this.px, this.viewportH - this.u(23.0F), this.px + this.u(150.0F), this.viewportH - this.u(9.0F), 0.0F, 1.0F, 0.0F, 1.0F);
   }

   public void renderChooser(GuiGraphics graphics) {
      int viewportRight = Minecraft.getInstance().getWindow().getGuiScaledWidth();
      graphics.fill(0, 0, viewportRight, this.viewportH, 0x66000000);
      graphics.blit(this.chooser, this.modalX, this.modalY, this.modalX + this.modalW, this.modalY + this.modalH, 0.0F, 1.0F, 0.0F, 1.0F);
   }

   @Override
   public void close() {
      for (ResourceLocation location : this.owned) {
         HorizonHDTexture.release(location);
      }

      this.owned.clear();
   }
}
