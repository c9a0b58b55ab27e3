package app.util;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Looper;

/**
 * Functions with a minimum API level of 28.
 */
@TargetApi(28)
public final class Api28Compat extends Api26Compat {
    @Override
    public final Handler createAsyncHandler(final Looper looper) {
        // Messages from this handler are not held back by synchronization barriers.
        return Handler.createAsync(looper);
    }
}
