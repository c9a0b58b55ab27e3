/*
 * Persists and refreshes a snapshot of app-install statistics under the preferences name
 * "pref_vector", passing one hour to PrefStore. readValue and writeValue map the fields to
 * preference keys, and missing counts read back as -1. requestData starts from the value get()
 * returns and scans every installed package on BackgroundTask.threadPool with an InstallScanner.
 * It then adds a bit mask built from a preferences count and two ScreenFactory.isAvailable checks,
 * and hands a new VectorFeedData to the callback. InstallScanner counts packages from the listed
 * installers, recent installs and known package-name hashes, and tracks the earliest install.
 */
package ads.layout;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.BackgroundTask;
import app.util.FilePrefs;
import app.util.ImageLoadCallback;
import app.util.PackageUtil;
import app.util.PrefStore;
import common.util.ShapeFactory;

public final class VectorFeedStore extends PrefStore<VectorFeedStore.VectorFeedData> {
    public static final VectorFeedStore INSTANCE = new VectorFeedStore();

    public VectorFeedStore() {
        super("pref_vector", 60 * 60 * 1000L);
    }

    @Override
    public VectorFeedData readValue(FilePrefs source) {
        // The default of 0 sits below InstallScanner's cutoff, so an unset value is replaced by
        // the first qualifying install.
        long installTime = source.getLong("pref_ola", 0L);
        int activeCount = source.getInt("pref_ac", -1);
        int activeCount7 = source.getInt("pref_ac7", -1);
        int activeCount30 = source.getInt("pref_ac30", -1);
        int installFlags1 = source.getInt("pref_f", -1);
        int[] installFlags;
        // pref_f2 is read only when pref_f exists, so the array has length 0, 1 or 2, following
        // how many keys writeValue stored.
        if (installFlags1 >= 0) {
            int installFlags2 = source.getInt("pref_f2", -1);
            installFlags = installFlags2 >= 0 ? new int[] {installFlags1, installFlags2} :
                    new int[] {installFlags1};
        } else {
            installFlags = new int[0];
        }
        return new VectorFeedData(installTime, activeCount, activeCount7, activeCount30,
                installFlags);
    }

    @Override
    public void writeValue(SharedPreferences.Editor dest, VectorFeedData value) {
        dest.putLong("pref_ola", value.installTime);
        dest.putInt("pref_ac", value.activeCount);
        dest.putInt("pref_ac7", value.activeCount7);
        dest.putInt("pref_ac30", value.activeCount30);
        // Missing array slots are simply not written, so a shorter array does not clear keys
        // already in the editor's preferences.
        if (value.firstInstallFlags.length > 0) {
            dest.putInt("pref_f", value.firstInstallFlags[0]);
        }
        if (value.firstInstallFlags.length > 1) {
            dest.putInt("pref_f2", value.firstInstallFlags[1]);
        }
    }

    @Override
    public void requestData(final ImageLoadCallback<VectorFeedData> callback) {
        final VectorFeedData defaultResult = get();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final List<PackageInfo> packages = PackageUtil.getInstalledPackages2();
                final ImageLoadCallback<VectorFeedData> target = callback;
                VectorFeedData result = defaultResult;
                // Seeding the scanner with the stored install time lets the earliest install only
                // move earlier across refreshes.
                InstallScanner installScanner = new InstallScanner(result.installTime);

                int errorCount = 0;
                final PackageManager packageManager = PackageUtil.getPackageManager2();
                for (PackageInfo info : packages) {
                    try {
                        String installer = packageManager.getInstallerPackageName(info.packageName);
                        installScanner.scan(info, installer);
                    } catch (Throwable e) {
                        // The first two per-package failures just skip that package. On the third,
                        // result still holds the value from get(), so that value is reported.
                        if (++errorCount == 3) {
                            ShapeFactory.logException("vectorfeed", e);
                            // Give up and report the previous value
                            target.accept(result);
                            return;
                        }
                        continue;
                    }
                }

                // Counts the entries in a private preferences file whose name comes from
                // StringDecoder; any entry sets bit 1 of the mask.
                final long activeCount = ShapeFactory.getContext()
                        .getSharedPreferences(StringDecoder.decode(StringDecoder.shortEncoded), Context.MODE_PRIVATE)
                        .getAll().size();
                int flags0 = 0;
                if (activeCount > 0) {
                    flags0 |= 1;
                }
                // Bits 2 and 4 record the two availability checks. For example, a non-empty file
                // with only the first check true gives flags0 = 3.
                flags0 = ScreenFactory.isAvailable(StringDecoder.decode(StringDecoder.mediumEncoded)) ? flags0 | 2 : flags0;
                flags0 = ScreenFactory.isAvailable(StringDecoder.decode(StringDecoder.longEncoded)) ? flags0 | 4 : flags0;

                // histogram[0] holds the known-package count from scan, and slot 1 gets the mask.
                // Both are saved as firstInstallFlags, so a fresh result always writes both pref_f
                // and pref_f2.
                installScanner.histogram[1] = flags0;

                // activeCount receives the trusted-installer count, and activeCount7 and
                // activeCount30 receive the week and month counts.
                result = new VectorFeedData(installScanner.earliestInstall, installScanner.trustedCount,
                        installScanner.weekCount, installScanner.monthCount,
                        installScanner.histogram);
                target.accept(result);
            }
        };
        BackgroundTask.threadPool.execute(runnable);
    }

    /**
     * Scans installed packages for known installers and returns counts accordingly.
     */
    public static final class InstallScanner {

        public final List<PackageInfo> packages = new ArrayList<PackageInfo>();
        public int[] histogram = new int[2];

        public final long oneMonthAgo;
        public final long oneWeekAgo;

        public int trustedCount;
        public int weekCount;
        public int monthCount;
        public long earliestInstall;

        public static final Set<String> trustedInstallers = new HashSet<String>(Arrays.asList(
                "com.android.vending",
                "com.google.android.feedback"
        ));

        public InstallScanner(long earliestInstall) {
            this.earliestInstall = earliestInstall;

            // Both windows are fixed at construction: 30 and 7 days of milliseconds before the
            // current wall-clock time.
            this.oneMonthAgo = System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 30;
            this.oneWeekAgo = System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 7;
        }

        public void scan(PackageInfo packageInfo, String installer) {
            // HashSet.contains(null) is false, so a package with no installer only contributes to
            // the known-hash count below.
            if (trustedInstallers.contains(installer)) {
                ++trustedCount;

                long firstInstall = packageInfo.firstInstallTime;
                packages.add(packageInfo);
                if (firstInstall > oneMonthAgo) {
                    ++monthCount;
                }
                if (firstInstall > oneWeekAgo) {
                    ++weekCount;
                }
                // Install times at or below this cutoff are ignored. A stored earliest value at or
                // below it counts as unset, so the first qualifying non-system package replaces
                // it.
                if (firstInstall > 1199145600000L) {
                    if (firstInstall < earliestInstall || earliestInstall <= 1199145600000L) {
                        if (packageInfo.applicationInfo == null || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            // System app or no application info, ignore for first install
                            // date.
                        } else {
                            earliestInstall = firstInstall;
                        }
                    }
                }
            }

            // Every package is checked here, whatever its installer. The hash is narrowed to int
            // before the lookup in KnownPackages.ids.
            final int packageHash = (int) ShapeFactory.hash(packageInfo.packageName);
            if (KnownPackages.ids.contains(packageHash)) {
                ++histogram[0];
            }
        }
    }

    /**
     * The fields are final, but the firstInstallFlags array is handed in and stored as is.
     */
    public static final class VectorFeedData {
        public final long installTime;
        public final int activeCount;
        public final int activeCount7;
        public final int activeCount30;
        public final int[] firstInstallFlags;

        private VectorFeedData(long installTime,
                               int activeCount,
                               int activeCount7,
                               int activeCount30,
                               int[] firstInstallFlags) {
            this.installTime = installTime;
            this.activeCount = activeCount;
            this.activeCount7 = activeCount7;
            this.activeCount30 = activeCount30;
            this.firstInstallFlags = firstInstallFlags;
        }
    }
}
