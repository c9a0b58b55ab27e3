package app.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import ads.layout.JobScheduleCheck;
import common.util.ShapeFactory;

/**
 * Starts the ad SDK once when the program starts: the manifest declares this provider, so the
 * system creates it before the application's onCreate, without the app's help.
 */
public final class InitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext().getApplicationContext();
        ShapeFactory.appContext = context;
        DensityUtil.density = context.getResources().getDisplayMetrics().density;
        // The stores load on a background thread; until then callers wait or are queued.
        App.INSTANCE.initState = App.InitState.INITIALIZING;
        BackgroundTask.serialExecutor.execute(new InitRunnable(App.INSTANCE));
        AppProperties.instance = new AppProperties();
        // Once the stores are loaded, the SDK's background job is scheduled if it isn't yet.
        App.INSTANCE.runWhenInitialized(new JobScheduleCheck());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
