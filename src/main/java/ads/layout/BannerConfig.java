/*
 * Immutable banner settings built from a mutable Builder, with static helpers that clamp index
 * values read from layout attributes. The config forwards destroy and visibility changes to its ad
 * loader, if one is set.
 */
package ads.layout;

import android.util.AttributeSet;
import android.util.Log;

import com.appbrain.AppBrainBanner;

import common.util.ShapeFactory;
import sdk.ads.AdController;
import app.mediation.AdRequest;
import app.util.RandomUtil;

public final class BannerConfig {
   public final int width;
   public final int height;
   public final int maxWidth;
   public final int maxHeight;
   public final int gravity;
   public final AdRequest adId;
   public final AdController adLoader;
   public final BannerBase state;
   public final AppBrainBanner.SizeMode sizeMode;
   public final AppBrainBanner.SizeMode fallbackSizeMode;
   public final boolean autoRefresh;
   public final String tag;

   /**
    * Copies every builder field once, so later builder changes do not reach this config; state
    * always starts as null.
    */
   public BannerConfig(BannerConfig.Builder c) {
      this.adLoader = c.adLoader;
      this.state = null;
      this.width = c.width;
      this.height = c.height;
      this.maxWidth = c.maxWidth;
      this.maxHeight = c.maxHeight;
      this.gravity = c.gravity;
      this.adId = c.adId;
      this.sizeMode = c.sizeMode;
      this.fallbackSizeMode = c.fallbackSizeMode;
      this.autoRefresh = c.autoRefresh;
      this.tag = c.tag;
   }

   /**
    * Returns i when it lies in 0 to j-1, otherwise 0; for example indexOrZero(5, 3) gives 0 and
    * indexOrZero(2, 3) gives 2.
    */
   public static int indexOrZero(int i, int j) {
      return i >= 0 && i < j?i:0;
   }

   // Reads an index attribute from the AppBrain namespace; a missing value falls back to 0 or a random index, an out-of-range one to 0.
   public static int readIndexAttribute(AttributeSet set, boolean useZeroDefault, String name, int count) {
      // -1 is the sentinel for an absent attribute, so an explicit value of -1 is also treated as
      // absent.
      int j = set.getAttributeIntValue("http://schemas.android.com/apk/lib/com.appbrain", name, -1);
      // With count 3, a value of 7 yields 0, while an absent value yields 0 or a random index from
      // 0 to 2, depending on useZeroDefault.
      return j == -1?(useZeroDefault?0:RandomUtil.nextInt(count)):(j >= 0 && j < count?j:0);
   }

   /**
    * Loader failures are printed and swallowed so that teardown never throws to the caller.
    */
   public final void destroy() {
      if(this.adLoader != null) {
         try {
            this.adLoader.onDestroy();
            return;
         } catch (Throwable e) {
            e.printStackTrace();
            return;
         }
      }
   }

   /**
    * Like destroy, this is a no-op without a loader and logs any loader exception instead of
    * propagating it.
    */
   public final void setVisible(boolean visible) {
      if(this.adLoader != null) {
         try {
            this.adLoader.onVisibilityChanged(visible);
            return;
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }

   public static final class Builder {
      public String tag;
      public int width;
      public int height;
      public int maxWidth;
      public int maxHeight;
      public int gravity;
      public boolean autoRefresh;
      /**
       * Volatile so that a loader assigned on one thread is seen by the thread that builds the
       * config.
       */
      public volatile AdController adLoader;
      public AdRequest adId;
      /**
       * Both size modes default to RESPONSIVE unless set before building.
       */
      public AppBrainBanner.SizeMode sizeMode = AppBrainBanner.SizeMode.RESPONSIVE;
      public AppBrainBanner.SizeMode fallbackSizeMode = AppBrainBanner.SizeMode.RESPONSIVE;

      public final void setAdId(AdRequest adId) {
         // An id whose bannerEnabled flag is off is logged and replaced by null; a null id is
         // accepted as is.
         if(adId != null && !adId.bannerEnabled) {
            String message = "Ad id \'" + adId + "\' is not a banner id. Using no ad id instead.";
            ShapeFactory.log(message);
            Log.println(Log.ERROR, "AppBrain", message);
            this.adId = null;
         } else {
            this.adId = adId;
         }
      }
   }

   public abstract static class BannerBase extends BannerLayout.BannerView {

   }
}
