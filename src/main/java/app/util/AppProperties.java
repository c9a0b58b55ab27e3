package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import common.util.ShapeFactory;

import java.util.List;

public final class AppProperties {
  public static volatile AppProperties instance;
  public volatile String packageName;

  public final String androidId;
  public final String installerPackage;

  public final Bundle metaData;

  /**
   * The internal version of the app. This is a number intended to be monotonically
   * increasing, so that we can compare two versions to check which one is most recent.
   */
  public final int versionCode;

  /** The target SDK, or -1 if not present. */
  public int targetSdk = -1;

  public final String language;
  public final Supplier installedSince;
  public final CountryInfo telephony;
  public final boolean isEnabled;

  /**
   * Country info: information pertaining to the three country codes we can obtain through
   * various sources. Not all of them may be present, and none of them may correspond to the
   * actual country of the device.
   */
  public static final class CountryInfo {

    /** The country code of the SIM card. */
    public final String simCountry;

    /** The country code of the current network operator. */
    public final String networkCountry;

    /** The operator code of the SIM card. */
    public final String simOperator;

    public CountryInfo (String networkCountry,
        String simCountry, String simOperator) {
      this.networkCountry = networkCountry;
      this.simCountry = simCountry;
      this.simOperator = simOperator;
    }
  }

  public AppProperties() {
    Context context = ShapeFactory.getAppContext();
    this.packageName = context.getPackageName();

    Bundle tmpMetaData = null;
    try {
      ApplicationInfo ai = PackageUtil.getPackageManager2().getApplicationInfo(this.packageName,
          PackageManager.GET_META_DATA);
      targetSdk = ai.targetSdkVersion;
      tmpMetaData = ai.metaData;
    } catch (Exception e) {
      ShapeFactory.logError("initManifestData", e);
    }
    metaData = tmpMetaData;
    isEnabled = BackgroundHelper.getInstance().isInstantApp(context);

    // Strip the first known prefix from the package name.
    String attrKey = "";
    for (String prefix : (List<String>) PackageVersion.knownPrefixes) {
      if (packageName.startsWith(prefix)) {
        attrKey = packageName.substring(prefix.length());
        break;
      }
    }

    // Get system properties.
    language = context.getResources().getConfiguration().locale.getLanguage();
    String androidIdTmp = Settings.Secure.getString(ShapeFactory.getAppContext().getContentResolver(),
        Settings.Secure.ANDROID_ID);
    androidId = (androidIdTmp == null) ? "" : androidIdTmp;

    String tempInstallerPackageName = "";
    try {
      tempInstallerPackageName = PackageUtil.getPackageManager2().getInstallerPackageName(
          packageName);
      if (tempInstallerPackageName == null) {
        tempInstallerPackageName = "";
      }
    } catch (Exception e) {
      // no installer
    }
    installerPackage = tempInstallerPackageName;

    if (metaData != null) {
      String flavor = metaData.getString("flavor");
    }
    String networkCountry = "";
    String simCountry = "";
    String simOperator = "";
    try {
      TelephonyManager tm = (TelephonyManager) ShapeFactory.getAppContext().getSystemService(
          Context.TELEPHONY_SERVICE);
      networkCountry = tm.getNetworkCountryIso();
      if (networkCountry == null) {
        networkCountry = "";
      }
      simCountry = tm.getSimCountryIso();
      if (simCountry == null) {
        simCountry = "";
      }
      simOperator = tm.getSimOperator();
      if (simOperator == null) {
        simOperator = "";
      }
    } catch (Exception e) {
    }

    telephony = new AppProperties.CountryInfo(networkCountry,
        simCountry, simOperator);

    versionCode = PackageVersion.getVersionCode(packageName);

    // Populate all values we only want to compute once.
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    int ramSize = 0;
    if (am != null) {
      try {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        ramSize = (int) (info.totalMem / 1024 / 1024);
      } catch (Throwable e) {
      }
    }

    this.memoryClassMb = ramSize;

    this.glEsVersion = am == null ? 0 : am.getDeviceConfigurationInfo().reqGlEsVersion;
    this.installedSince = new LazyValue(new Supplier() {
      @Override
      public final Object get() {
        int r = 0;
        FilePrefs prefs = App.INSTANCE.getSdkPrefs();
        try {
          r = (int) prefs.getLong("installed-since", 0);
        } catch (Exception e) {
          r = 0;
        }
        if (r == 0) {
          r = (int) (System.currentTimeMillis() / 1000);
          FilePrefsEditor editor = new FilePrefsEditor(App.INSTANCE.getSdkPrefs());
          editor.putInt("installed-since", r);
          App.applyEditor(editor);
        }
        return Integer.valueOf(r);
      }
    });
    App.INSTANCE.runWhenInitialized(new Runnable() {
      @Override
      public final void run() {
        AppProperties.this.installedSince.get();
      }
    });
  }

  public static AppProperties getInstance() {
    if (instance == null) {
      throw new IllegalStateException("AppProperties.get() called before init()");
    }
    return instance;
  }

  public final int memoryClassMb;
  public final int glEsVersion;

}
