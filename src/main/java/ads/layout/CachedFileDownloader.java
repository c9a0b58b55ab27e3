package ads.layout;

import common.util.ShapeFactory;
import app.util.App;
import app.util.FilePrefs;
import app.util.FilePrefsEditor;
import app.util.HttpCache;
import app.util.StreamUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helper class to download and cache files.
 * <ul>
 * <li>The file will only be downloaded if the URL changes or the local
 * file does not exist.</li>
 * <li>If there is no URL any more, the local file will be deleted.</li>
 * <li>If the download fails or returns more than 10 MB, the local file will
 * be deleted.</li>
 * </ul>
 */
public class CachedFileDownloader {
    public final String fileName;
    public final String url;
    public final String queryParam;
    public final AtomicBoolean running = new AtomicBoolean(false);

    public final String fallbackUrl;

    /**
     * Loops at most once per call unless the URL changes during the fetch. Then it starts over, so
     * the file and the saved URL end up matching the newest URL.
     */
    public final void download() {
        while (true) {
            // Only one thread gets past this. A concurrent caller returns at once, without waiting
            // or downloading.
            if (!running.compareAndSet(false, true)) {
                // Someone else is already running
                return;
            }
            SyncState syncState = SyncState.SyncStateHolder.instance;
            // The `url` field is a key, not an address. The value under it is the URL the file
            // should come from now.
            String currentUrl = SyncState.getString(url, null);
            if (currentUrl != null && fallbackUrl != null) {
                currentUrl = fallbackUrl;
            }
            // The value saved under the same key records which URL the local file was downloaded
            // from.
            String savedUrl = App.INSTANCE.getSdkPrefs().getString(url, null);
            final File file = new File(ShapeFactory.getAppContext().getFilesDir(), fileName);
            if (currentUrl == null) {
                // We have no url for this key, the cache file is surely invalid
                if (savedUrl != null) {
                    // Forget the saved url as well
                    FilePrefs prefs = App.INSTANCE.getSdkPrefs();
                    if (prefs == null) {
                        throw null;
                    }
                    FilePrefsEditor editor = new FilePrefsEditor(prefs);
                    editor.remove(url);
                    editor.apply();
                }
                if (file.exists()) {
                    if (!file.delete()) {
                        ShapeFactory.warn("Couldn't delete file");
                    }
                }
            } else if (!currentUrl.equals(savedUrl) || !file.isFile()) {
                // We don't have the file locally, or it has a different url, so
                // we need to download it
                StringBuilder urlBuilder = new StringBuilder(currentUrl);
                // The query is joined with '&' if the URL already has one, else '?'. Example:
                // "a?x=1" plus "p=2" gives "a?x=1&p=2".
                if (queryParam != null) {
                    urlBuilder.append(currentUrl.contains("?") ? '&' : '?');
                    urlBuilder.append(queryParam);
                }
                String requestUrl = urlBuilder.toString();
                byte[] bytes;
                try {
                    HttpCache httpCache = HttpCache.getInstance();
                    HttpCache.HttpResponse response;
                    try {
                        response = httpCache.fetch(requestUrl, null, false);
                    } catch (IOException e) {
                        // The failure is reported to the cache before rethrowing. The outer catch
                        // turns it into null bytes, which deletes the local file.
                        HttpCache.describeRequest(requestUrl, null, false);
                        throw e;
                    }
                    bytes = response.body;
                } catch (IOException e) {
                    // Couldn't download the file
                    bytes = null;
                }
                // Re-read after the network call, since the URL may have changed while the fetch
                // was running.
                String newCurrentUrl = SyncState.getString(url, null);
                if (newCurrentUrl != null && fallbackUrl != null) {
                    newCurrentUrl = fallbackUrl;
                }
                if (!currentUrl.equals(newCurrentUrl)) {
                    // The url has changed since the last check. It doesn't make
                    // much sense to store this url now, we will do another loop
                    // and save the latest one.
                    running.set(false);
                    // The flag is cleared first because the top of the loop must acquire it again
                    // through compareAndSet.
                    continue;
                }
                synchronized (this) {
                    // 10485760 is 10 * 1024 * 1024 bytes (10 MB). A failed or oversized download
                    // removes any older copy.
                    if (bytes == null || bytes.length > 10485760) {
                        if (file.exists()) {
                            if (!file.delete()) {
                                ShapeFactory.warn("Couldn't delete file");
                            }
                        }
                    } else {
                        File parentDir = file.getParentFile();
                        if (parentDir.isDirectory() || parentDir.mkdirs()) {
                            FileOutputStream os = null;
                            try {
                                os = new FileOutputStream(file);
                                os.write(bytes);
                            } catch (IOException e) {
                                ShapeFactory.error("writing localUS", e);
                                // A partly written file is no copy: it is deleted and fetched again.
                                file.delete();
                            }
                            // Runs whether or not the write succeeded. os is still null if opening
                            // the file threw.
                            StreamUtil.closeQuietly(os);
                        } else {
                            ShapeFactory.warn("Couldn't create directory");
                        }
                    }
                }
                FilePrefs prefs = App.INSTANCE.getSdkPrefs();
                if (prefs == null) {
                    throw null;
                }
                FilePrefsEditor fileEditor = new FilePrefsEditor(prefs);
                // The URL is saved even after a failed download. The next call still retries,
                // because file.isFile() is then false.
                fileEditor.putString(url, currentUrl);
                fileEditor.apply();
            }
            running.set(false);
            return;
        }
    }

    public CachedFileDownloader(String fileName, String urlKey, String queryParam) {
        this.fileName = fileName;
        url = urlKey;
        this.queryParam = queryParam;
        fallbackUrl = null;
    }
}
