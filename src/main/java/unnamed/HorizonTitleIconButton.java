/*
 * A square button that paints its icon (a cross for "close", a chain link for "link", a pencil for
 * anything else) into two textures, one idle and one highlighted. Each frame it blits the matching
 * texture. The textures are built on first render, not in the constructor, because their size
 * depends on the window's current GUI scale. close releases them and stops all later rendering, so
 * a closed button never rebuilds them.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicLong;

public final class HorizonTitleIconButton extends Button implements AutoCloseable {
   /**
    * Gives each instance its own id prefix, so buttons with the same icon do not share texture
    * ids.
    */
   private static final AtomicLong KEYS = new AtomicLong();
   private final String icon;
   private final long key;
   private final ResourceLocation[] textures = new ResourceLocation[2];
   /**
    * Once true, renderWidget draws nothing and close does nothing.
    */
   private boolean closed;

   public HorizonTitleIconButton(int x, int y, int size, String narrationKey, String icon, Button.OnPress action) {
      super(x, y, size, size, Component.translatable(narrationKey), action, DEFAULT_NARRATION);
      this.key = KEYS.incrementAndGet();
      this.icon = icon;
   }

   private void ensure() {
      // A non-null idle texture marks the textures as already built.
      if (this.textures[0] != null) {
         return;
      }

      double guiScale = (double)Minecraft.getInstance().getWindow().getWidth() / Math.max(1, Minecraft.getInstance().getWindow().getGuiScaledWidth());
      // 1.5x the physical pixels, at least 64; for example, a 20-unit button at GUI scale 3 gives
      // ceil(20*3*1.5) = 90.
      int textureSize = Math.max(64, (int)Math.ceil(this.getWidth() * guiScale * 1.50));

      // State 0 is the idle look, state 1 the hovered/focused look
      for (int state = 0; state < 2; state++) {
         BufferedImage image = new BufferedImage(textureSize, textureSize, BufferedImage.TYPE_INT_ARGB);
         Graphics2D graphics = image.createGraphics();
         // Every shape below is drawn on a fixed 24x24 grid; this scale maps that grid onto
         // whatever textureSize came out.
         graphics.scale(textureSize / 24.0, textureSize / 24.0);
         graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         graphics.setColor(state == 1 ? new Color(67, 37, 99, 245) : new Color(30, 20, 45, 235));
         graphics.fill(new RoundRectangle2D.Float(0.0F, 0.0F, 24.0F, 24.0F, 6.0F, 6.0F));
         graphics.setColor(state == 1 ? new Color(241, 218, 255) : new Color(188, 169, 207));
         graphics.setStroke(new BasicStroke(1.65F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
         if (this.icon.equals("close")) {
            graphics.draw(new Line2D.Float(9.0F, 9.0F, 15.0F, 15.0F));
            graphics.draw(new Line2D.Float(15.0F, 9.0F, 9.0F, 15.0F));
         } else if (this.icon.equals("link")) {
            graphics.draw(new Arc2D.Float(6.0F, 9.0F, 8.0F, 6.0F, 65.0F, 230.0F, Arc2D.OPEN));
            graphics.draw(new Arc2D.Float(10.0F, 9.0F, 8.0F, 6.0F, 245.0F, 230.0F, Arc2D.OPEN));
            graphics.draw(new Line2D.Float(10.0F, 12.0F, 14.0F, 12.0F));
         } else {
            Path2D pencil = new Path2D.Float();
            pencil.moveTo(8.0, 15.0);
            pencil.lineTo(15.0, 8.0);
            pencil.lineTo(17.0, 10.0);
            pencil.lineTo(10.0, 17.0);
            pencil.lineTo(7.0, 18.0);
            pencil.closePath();
            graphics.fill(pencil);
            graphics.setColor(new Color(89, 54, 117));
            graphics.draw(new Line2D.Float(14.0F, 9.0F, 16.0F, 11.0F));
         }

         graphics.dispose();
         // The id combines the instance key and the state index, so it is unique per button and
         // per look.
         ResourceLocation location = ResourceLocation.fromNamespaceAndPath("horizon", "title_icon/" + this.key + "_" + state);
         try {
            HorizonHDTexture.register(location, "Horizon title icon " + this.icon, image);
            this.textures[state] = location;
         } finally {
            image.flush();
         }
      }
   }

   @Override
   protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float tick) {
      if (this.closed) {
         return;
      }

      this.ensure();
      // The highlighted texture is used only when the button is active and is hovered or focused;
      // an inactive button always shows the idle look.
      int textureIndex = this.active && (this.isHovered() || this.isFocused()) ? 1 : 0;
      graphics.blit(this.textures[textureIndex], this.getX(), this.getY(), this.getX() + this.getWidth(), this.getY() + this.getHeight(), 0.0F, 1.0F, 0.0F, 1.0F);
   }

   @Override
   public void close() {
      // The guard makes repeated close calls harmless and skips slots that were never built.
      if (!this.closed) {
         for (ResourceLocation texture : this.textures) {
            if (texture != null) {
               HorizonHDTexture.release(texture);
            }
         }
         this.closed = true;
      }
   }
}
