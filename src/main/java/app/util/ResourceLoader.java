/*
 * load keeps one callback list per URL in callbacks. The first request for a URL creates the list
 * and starts a FetchTask; later requests just join that list. The task turns the HttpCache
 * response, or any error, into a FetchResult, hands it to every waiting callback and then drops
 * the URL, so the next load fetches again.
 */
package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Fetches URLs in the background; concurrent requests for the same URL share one fetch.
public class ResourceLoader {
  public final Map<String, List<ImageLoadCallback>> callbacks = new HashMap<>();

  public final void load(String url, ImageLoadCallback callback) {
    boolean loading;
    synchronized (callbacks) {
      List<ImageLoadCallback> list;
      // this is already being loaded
      if ((list = callbacks.get(url)) != null) {
        list.add(callback);
        loading = true;
      } else {
        list = new ArrayList<>();
        list.add(callback);
        callbacks.put(url, list);
        loading = false;
      }
      // The task starts inside the lock, and onPostExecute takes the same lock, so completion
      // cannot remove the list while this load is still registering.
      if (!loading) new FetchTask(this, url).execute((Void) null);
    }
  }

  public static final class FetchResult {
    public final byte[] bytes;
    public final Throwable throwable;

    public FetchResult(byte[] bytes, Throwable throwable) {
      this.bytes = bytes;
      this.throwable = throwable;
    }
  }

  public static final class FetchTask extends BackgroundTask<FetchResult> {
    public final ResourceLoader owner;
    public final String url;

    public FetchTask(ResourceLoader owner, String url) {
      this.owner = owner;
      this.url = url;
    }

    @Override
    public final FetchResult doInBackground2() {
      FetchResult result;
      try {
        HttpCache cache = HttpCache.getInstance();
        HttpCache.HttpResponse response;
        try {
          response = cache.fetch(url, null, false);
        } catch (IOException e) {
          // The exception is rethrown after describeRequest, so the outer catch turns it into the
          // result's throwable.
          HttpCache.describeRequest(url, null, false);
          throw e;
        }
        // Only a 404 becomes an error result; any other status passes its body through with a null
        // throwable.
        if (response.statusCode == 404) {
          result = new FetchResult(null, new IOException("Http 404"));
        } else {
          result = new FetchResult(response.body, null);
        }
      } catch (Throwable e) {
        result = new FetchResult(null, e);
      }
      return result;
    }

    @Override
    public final void onPostExecute(FetchResult result) {
      synchronized (owner.callbacks) {
        List<ImageLoadCallback> callbacks = owner.callbacks.get(url);
        if (callbacks != null) {
          for (ImageLoadCallback cb : callbacks) cb.accept(result);
        }
        owner.callbacks.remove(url);
      }
    }
  }
}
