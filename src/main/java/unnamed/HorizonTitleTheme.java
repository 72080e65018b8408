/*
 * Keeps which of two title backgrounds is chosen, stored per player profile id through
 * HorizonThemePreferences. It also builds the alternate panorama on demand. select accepts only 0
 * or 1 and saves the choice. renderSecond creates the cube map and registers a texture that stacks
 * six face images, then draws it. On failure it cleans up, drops back to preset 0 and returns
 * false so the caller can draw the default background. close frees the cube and texture so the
 * next renderSecond rebuilds them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class HorizonTitleTheme implements AutoCloseable {
   private final ResourceLocation cubeId = ResourceLocation.fromNamespaceAndPath("horizon", "textures/panorama/spring");
   private final HorizonThemePreferences preference;
   private int selected;
   private CubeMap cube;
   private PanoramaRenderer renderer;

   public HorizonTitleTheme(Minecraft game) {
      this.preference = new HorizonThemePreferences(HorizonThemePreferences.defaultRoot(), game.getUser().getProfileId());
      this.selected = this.preference.load();
   }

   public int selected() {
      return this.selected;
   }

   public void select(int preset) {
      // Any value other than 1 becomes 0. A failed save only logs, and the in-memory choice stays
      // in effect.
      this.selected = preset == 1 ? 1 : 0;

      try {
         this.preference.save(this.selected);
      } catch (IOException | SecurityException ignored) {
         System.err.println("[HorizonHD] Theme preference could not be saved.");
      }
   }

   public boolean renderSecond(GuiGraphics graphics, int width, int height) {
      // A null renderer means first use or a prior close, so the cube and texture are built again.
      if (this.renderer == null) {
         this.cube = new CubeMap(this.cubeId);

         try {
            Minecraft.getInstance().getTextureManager().register(this.cubeId, new CubeTexture(this.cubeId));
            this.renderer = new PanoramaRenderer(this.cube);
         } catch (RuntimeException ignored) {
            // Cleans up the partly built cube. The reset to 0 is not saved, so the stored
            // preference is loaded again next launch.
            this.close();
            this.selected = 0;
            System.err.println("[HorizonHD] Using the default panorama; alternate texture unavailable.");
            return false;
         }
      }

      this.renderer.render(graphics, width, height, true);
      return true;
   }

   private static final class CubeTexture extends ReloadableTexture {
      CubeTexture(ResourceLocation id) {
         super(id);
      }

      @Override
      public TextureContents loadContents(ResourceManager resources) throws IOException {
         // Source face file for each slot of the stacked cube map
         int[] order = {1, 3, 5, 4, 0, 2};
         // The first face read fixes the size: same width, six face heights tall, with each face
         // copied into its own band.
         NativeImage combined = null;

         try {
            for (int face = 0; face < order.length; face++) {
               try (InputStream input = HorizonTitleTheme.class.getResourceAsStream("/assets/horizon/textures/panorama/spring_" + order[face] + ".png")) {
                  if (input == null) {
                     throw new IOException("Missing alternate panorama face");
                  }

                  try (NativeImage source = NativeImage.read(input)) {
                     if (combined == null) {
                        combined = new NativeImage(source.getWidth(), source.getHeight() * 6, false);
                     }

                     // Every face must match the first face's size, or the bands would overlap or
                     // leave gaps.
                     if (source.getWidth() != combined.getWidth() || source.getHeight() * 6 != combined.getHeight()) {
                        throw new IOException("Inconsistent panorama dimensions");
                     }

                     source.copyRect(combined, 0, 0, 0, face * source.getHeight(), source.getWidth(), source.getHeight(), false, true);
                  }
               }
            }

            return new TextureContents(combined, null);
         } catch (IOException | RuntimeException failure) {
            // Each face image closes through try-with-resources; only the combined image needs
            // closing by hand before the failure is rethrown.
            if (combined != null) {
               combined.close();
            }

            throw failure;
         }
      }
   }

   @Override
   public void close() {
      // Keyed on cube so close is harmless when nothing was built or it was already closed.
      if (this.cube != null) {
         this.cube.close();
         this.cube = null;
         this.renderer = null;
         HorizonHDTexture.release(this.cubeId);
      }
   }
}
