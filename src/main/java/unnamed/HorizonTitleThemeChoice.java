/*
 * A see-through button laid over one theme tile in the chooser texture; it draws only an outline
 * and a check mark. The selected index is read through the supplier every frame, so the tiles
 * follow a change without being rebuilt.
 */
package unnamed;

import java.util.function.IntSupplier;

public final class HorizonTitleThemeChoice extends Button {
   private final int index;
   private final IntSupplier selected;

   public HorizonTitleThemeChoice(int x, int y, int width, int height, int index, String narrationKey, IntSupplier selected, Button.OnPress action) {
      super(x, y, width, height, Component.translatable(narrationKey), action, DEFAULT_NARRATION);
      this.index = index;
      this.selected = selected;
   }

   @Override
   protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float tick) {
      int left = this.getX();
      int top = this.getY();
      int width = this.getWidth();
      int height = this.getHeight();
      boolean active = this.selected.getAsInt() == this.index;
      // A bright outline for the chosen tile, a dim one when the tile is only hovered or focused.
      int line = active ? 0xFFB47BF2 : 0xFF72518B;

      if (active || this.isHovered() || this.isFocused()) {
         // Four 1-unit fills along the edges form the outline.
         graphics.fill(left, top, left + width, top + 1, line);
         graphics.fill(left, top + height - 1, left + width, top + height, line);
         graphics.fill(left, top, left + 1, top + height, line);
         graphics.fill(left + width - 1, top, left + width, top + height, line);
      }

      // Small check mark in the bottom-right corner of the chosen tile
      if (active) {
         // A 5x5 block inset 4 units from the right and 3 from the bottom, with a lighter 3x3
         // centre.
         graphics.fill(left + width - 9, top + height - 8, left + width - 4, top + height - 3, 0xFFB675FF);
         graphics.fill(left + width - 8, top + height - 7, left + width - 5, top + height - 4, 0xFFEEE0FF);
      }
   }
}
