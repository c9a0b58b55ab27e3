/*
 * Wraps package manager queries with short-lived caches and silent failure handling.
 * findMarketActivity keeps the resolved store activity in an AtomicReference stamped with
 * elapsedRealtime. getInstalledPackages2 keeps the installed list for one minute under the class
 * lock. launchApp and getPackageInfo2 swallow failures, doing nothing or returning null, and some
 * failures are passed to errorListener when one is set.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.format.DateUtils;

import ads.layout.ErrorReporter;
import common.util.ShapeFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility methods for dealing with the package manager and the market.
 */
public final class PackageUtil {

  /**
   * Snapshot used by findMarketActivity; activityName stays null when no matching activity
   * resolved, and that null result is cached too.
   */
  public static final class MarketCache {
    public long timestamp;
    public String activityName;
  }

  public interface ErrorListener {}

  public static List installedPackages;

  public static long installedCacheTime;

  public static ErrorListener errorListener;

  public static AtomicReference marketCacheRef = new AtomicReference();

  public static String findMarketActivity(long maxCacheTimeMillis) {
    MarketCache marketCache = (MarketCache) marketCacheRef.get();
    // A maxCacheTimeMillis of zero or less always forces a new query. Example: cached at 10000 ms
    // with max 5000; at 14000, 10000 > 9000 returns the cached name, while at 16000, 10000 > 11000
    // fails and the query runs again.
    if (marketCache != null && maxCacheTimeMillis > 0
        && marketCache.timestamp > SystemClock.elapsedRealtime() - maxCacheTimeMillis) {
      return marketCache.activityName;
    }
    // A fresh object is filled and then swapped in whole, so readers never see a half-built entry;
    // two racing callers may both query, and the last set wins.
    marketCache = new MarketCache();
    marketCache.timestamp = SystemClock.elapsedRealtime();
    Uri marketUri = Uri.parse("market://details?id=com.google.android.gm");
    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
    marketIntent.setData(marketUri);
    for (ResolveInfo info : ShapeFactory.getAppContext().getPackageManager().queryIntentActivities(
        marketIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
      String pkgName = info.activityInfo == null ? null : info.activityInfo.packageName;
      // Only an activity from com.android.vending is accepted; any other handler of the market URI
      // is skipped.
      if ("com.android.vending".equals(pkgName)) {
        marketCache.activityName = info.activityInfo.name;
        break;
      }
    }
    marketCacheRef.set(marketCache);
    return marketCache.activityName;
  }

  public static void launchApp(String packageName) {
    Context context = ShapeFactory.appContext;
    Intent intent = null;
    try {
      intent = ShapeFactory.getAppContext().getPackageManager().getLaunchIntentForPackage(packageName);
    } catch (Exception e) {
      // Ignore all unchecked exceptions that might be thrown at this point. If there is
      // no such package, we just return without throwing an exception.
    }
    if (intent != null) {
      try {
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      } catch (Exception e) {
        // Ignore any unchecked exceptions during startActivity().
      }
    }
  }

  public static List getInstalledPackages2() {
    long now = SystemClock.elapsedRealtime();
    synchronized (PackageUtil.class) {
      // Refreshes when never loaded or older than one minute. If the query throws, the old list
      // and old timestamp stay, so the next call retries.
      if (installedPackages == null || installedCacheTime < now - DateUtils.MINUTE_IN_MILLIS) {
        try {
          installedPackages =
              ShapeFactory.getAppContext().getPackageManager().getInstalledPackages(0);
          if (errorListener != null && installedPackages != null) {
            installedPackages.size();
          }
          installedCacheTime = now;
        } catch (Throwable t) {
          t.printStackTrace();
          if (errorListener != null) {
            ((ErrorReporter) errorListener).report(t);
          }
        }
      }
    }
    // Read after leaving the lock; the cached list object itself is returned and shared by all
    // callers.
    List packages = installedPackages;
    return packages == null ? Collections.emptyList() : packages;
  }

  public static PackageManager getPackageManager2() {
    return ShapeFactory.getAppContext().getPackageManager();
  }

  public static PackageInfo getPackageInfo2(String packageName) {
    try {
      return ShapeFactory.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      // Ignore, the package is not installed.
    } catch (Throwable t) {
      if (errorListener != null) {
        ((ErrorReporter) errorListener).report(t);
      }
    }
    // Null means the package is not installed or the lookup failed.
    return null;
  }
}
