package app.util;

import android.annotation.TargetApi;
import android.os.Environment;
import android.os.StatFs;

/**
 * Functions with a minimum API level of 18.
 */
@TargetApi(18)
public class Api18Compat extends Api17Compat {
    @Override
    public final int getFreeDiskSpaceMb() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // Available bytes in megabytes, capped at Integer.MAX_VALUE. Returns -1 if StatFs
            // fails.
            return (int) Math.min(stat.getAvailableBlocksLong()
                    * stat.getBlockSizeLong() / (1024L * 1024L), Integer.MAX_VALUE);
        } catch (Throwable ignored) {
            return -1;
        }
    }
}
