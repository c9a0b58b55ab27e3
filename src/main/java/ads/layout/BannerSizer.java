/*
 * Classifies a banner area into a size category and defines the holder type that subclasses return
 * for a slot of a given size.
 */
package ads.layout;

import android.view.View;

import app.util.DensityUtil;

public abstract class BannerSizer {
   public abstract BannerSizer.BannerHolder createSlot(int width, int height);

   public static BannerSizer.BannerSize resolveSize(int width, int height) {
      if(width != 0 && height != 0) {
         // Width of at least 200dp gives DEFAULT; otherwise both sides need at least 50dp, so
         // 120x40dp is INVALID and 120x60dp is VERTICAL.
         return width >= DensityUtil.dpToPx(200.0F)?BannerSizer.BannerSize.DEFAULT:(width < DensityUtil.dpToPx(50.0F) || height < DensityUtil.dpToPx(50.0F)?BannerSizer.BannerSize.INVALID:BannerSizer.BannerSize.VERTICAL);
      } else {
         return BannerSizer.BannerSize.INVALID;
      }
   }

   public static enum BannerSize {
      DEFAULT,
      VERTICAL,
      INVALID;
   }

   public static class BannerHolder {
      public final String key;
      public final View view;

      public BannerHolder(View view, String key) {
         this.view = view;
         this.key = key;
      }

      /**
       * Default show and hide do nothing; subclasses override them.
       */
      public void show() {
      }

      public void hide() {
      }
   }
}
