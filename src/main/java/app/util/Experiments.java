/*
 * Gives each install a 64-bit experiment value kept in prefs, plus per-flag hashes derived from
 * it. On first run, init hashes the preferred seed with a random hex suffix and stores the result;
 * otherwise it reads the stored value. It then fills flagHashes and releases initLatch, and
 * getExperimentBits blocks on that latch so other threads see the value once init has run.
 */
package app.util;

import common.util.ShapeFactory;

import java.security.SecureRandom;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Per-install experiment bits, kept in prefs, and per-flag hashes derived from them.
 */
public final class Experiments {
  public static long experimentBits;
  public static long[] flagHashes;
  public static CountDownLatch initLatch = new CountDownLatch(1);

  public static void init(FilePrefs prefs, String preferredSeed) {
    boolean firstTimeUser = !prefs.isDefinedAtThisLevel("expbits");

    if (firstTimeUser) {
      experimentBits =
          ShapeFactory.hash(
              new StringBuilder().append(preferredSeed).append(Long.toHexString(new SecureRandom().nextLong())).toString());
      FilePrefsEditor editor = prefs.edit();
      editor.putLong("expbits", experimentBits);
      editor.commit();
    } else {
      experimentBits = prefs.getLong("expbits", -1);
    }

    // Flags that are not enabled by default keep hash 0. The others hash the hex bits plus the
    // flag's ordinal; for example, bits "1f" and index 7 hash "1f7".
    flagHashes = new long[ExperimentFlag.values().length];
    String bits = Long.toHexString(experimentBits);

    for (int i = 0; i < flagHashes.length; i++) {
      ExperimentFlag flag = ExperimentFlag.values()[i];
      if (flag.enabledByDefault) {
        flagHashes[i] = ShapeFactory.hash(new StringBuilder(bits).append(Integer.toString(i)).toString());
      }
    }
    initLatch.countDown();
  }

  public static long getExperimentBits() {
    try {
      // wait up to 5s for init, else just move on
      if (!initLatch.await(5, TimeUnit.SECONDS)) {
        ShapeFactory.warn("Experiments not inited after 5s or interrupted!");
      }
    } catch (InterruptedException e) {
      ShapeFactory.warn("Experiments not inited after 5s or interrupted!");
    }
    // Still 0, the field default, if init has not run within the wait.
    return experimentBits;
  }

  public enum ExperimentFlag {
    STOPPED_PREFS_FIRE_ON_UI_THREAD(false),
    STOPPED_USER_AGENT_METHOD(false),
    STOPPED_FETCH_APPS_THREADING(false),
    STOPPED_SKIP_QUERY_INTENT(false),
    STOPPED_CHECK_IMPRESSION_METHOD(false),
    STOPPED_CHECK_WAIT_TIME(false),
    STOPPED_CHECK_IMPRESSION_METHOD2(false),
    ASYNC_HANDLER;

    public final boolean enabledByDefault;

    ExperimentFlag() {
      this(true);
    }

    ExperimentFlag(boolean enabledByDefault) {
      this.enabledByDefault = enabledByDefault;
    }
  }
}
