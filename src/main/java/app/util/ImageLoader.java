/*
 * Loads images by URL into ImageViews and callbacks on the UI thread, merging concurrent requests
 * for the same URL into one download. loadImage first checks a memory cache of soft references. It
 * then records the view and callback under the URL and starts a ResourceLoader fetch only when no
 * download for that URL is pending. loadFinished caches the result, with a shared 1x1 bitmap
 * marking failure, and updates every waiting view still mapped to the URL. It then calls each
 * callback and clears both pending lists. All map access happens under the instance lock.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ImageLoader {
    public static ImageLoader instance;

    public ImageLoader() {
        final Map<String, List<ImageView>> pendingViewsMap = new HashMap<String, List<ImageView>>();
        this.pendingViews = pendingViewsMap;
        final Map<String, List<ImageLoadCallback>> pendingCallbacksMap =
                new HashMap<String, List<ImageLoadCallback>>();
        this.pendingCallbacks = pendingCallbacksMap;
        // Maps each view to the last URL requested for it. Weak keys let views be collected, and a
        // result for an older URL is ignored for a view that has since been given another one.
        this.viewUrls = new WeakHashMap<ImageView, String>();
        // To signal a blank response we still add something to the cache
        this.blankBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        this.memoryCache = new RecentCache();

        this.downloader = new ResourceLoader();
    }

    public final Map<String, List<ImageView>> pendingViews;

    public final Map<String, List<ImageLoadCallback>> pendingCallbacks;
    public final Map<ImageView, String> viewUrls;

    public final Bitmap blankBitmap;
    /**
     * Used as a RecentCache whose entries map each URL to a SoftReference of a Bitmap.
     */
    public ResultListener memoryCache;

    public final ResourceLoader downloader;

    /**
     * Pixel limit for caching, computed on the first successful load; 0 means it has not been
     * computed yet.
     */
    public int maxPixelCount;

    /**
     * Transparent bottom layer for fade-in transitions, created when first needed.
     */
    public Drawable placeholder;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public synchronized void displayImage(final ImageView imageView, final String url) {
        loadImage(imageView, url, true, null);
    }

    public synchronized void loadImage(final ImageView imageView, final String url,
                                  final boolean hideOnFail, final ImageLoadCallback callback) {
        // Cache hits change the view directly inside this call, and views may only be changed on
        // the UI thread.
        if (!DeviceInfo.isOnUiThread()) {
            throw new IllegalStateException("Call imagedownloader on the UI thread only.");
        }

        if (imageView != null) {
            // Recorded even for an empty URL, so a pending load for this view's previous URL will
            // no longer update it.
            viewUrls.put(imageView, url);
        }

        // For a null or empty URL, the callback gets null and the view is left unchanged.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.accept(null);
            }
            return;
        }

        final RecentCache recentCache = (RecentCache) memoryCache;
        final SoftReference reference = (SoftReference) recentCache.entries.get(url);
        Bitmap bitmap = null;
        if (reference != null) {
            bitmap = (Bitmap) reference.get();
            if (bitmap == null) {
                // The bitmap has been collected, drop the stale entry
                recentCache.entries.remove(url);
            }
        }
        if (bitmap != null) {
            // The blank marker means an earlier load failed. It is reported as a failure at once,
            // without downloading again.
            if (bitmap == blankBitmap) {
                if (hideOnFail && imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                if (callback != null) {
                    callback.accept(null);
                }
            } else {
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                }
                if (callback != null) {
                    callback.accept(bitmap);
                }
            }

            // A cache hit completes the request, so the view stops waiting on any URL.
            if (imageView != null) {
                viewUrls.remove(imageView);
            }
            return;
        }
        // Callbacks are queued even when a download is already running, so each caller is answered
        // once.
        if (callback != null) {
            List<ImageLoadCallback> callbacksList2 = pendingCallbacks.get(url);
            if (callbacksList2 == null) {
                callbacksList2 = new ArrayList<ImageLoadCallback>();
                pendingCallbacks.put(url, callbacksList2);
            }
            callbacksList2.add(callback);
        }

        List<ImageView> pendingViewList = pendingViews.get(url);
        // An existing list means a download for this URL is in flight, so this request only joins
        // it.
        if (pendingViewList != null) {
            if (imageView != null) {
                pendingViewList.add(imageView);
            }
            return;
        }
        // The list is stored even when empty, for callback-only requests, so later requests see
        // the download as in flight.
        pendingViewList = new ArrayList<ImageView>();
        if (imageView != null) {
            pendingViewList.add(imageView);
        }
        pendingViews.put(url, pendingViewList);

        // fadeIn is fixed at false, so results are set with setImageBitmap and the transition
        // branch is not taken.
        final boolean fadeIn = false;

        downloader.load(url, new ImageLoadCallback() {
            @Override
            public final void accept(Object resource) {
                ResourceLoader.FetchResult fetchResult = (ResourceLoader.FetchResult) resource;
                Bitmap bitmap = null;

                // A null result or null bytes, undecodable data, or an OutOfMemoryError during
                // decode all leave bitmap null, which loadFinished treats as a failed load.
                if (fetchResult != null && fetchResult.bytes != null) {
                    try {
                        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(
                                fetchResult.bytes));
                    } catch (final OutOfMemoryError ex) {
                        // System.gc() asks the runtime to reclaim memory after the failed decode.
                        // The load still counts as failed.
                        System.gc();
                    } catch (Exception ignored) {
                    }
                }
                loadFinished(url, bitmap, hideOnFail, fadeIn);
            }
        });
    }

    private void loadFinished(String url, Bitmap bitmap, boolean hideOnFail, boolean fadeIn) {
        synchronized (this) {
            if (bitmap == null) {
                final RecentCache recentCache = (RecentCache) memoryCache;
                if (blankBitmap == null) {
                    recentCache.entries.put(url, null);
                } else {
                    // Failures are cached as the blank marker, so later requests for this URL fail
                    // straight from the cache.
                    recentCache.entries.put(url, new SoftReference<Bitmap>(blankBitmap));
                }

                final List<ImageView> pendingViewList = pendingViews.get(url);
                if (pendingViewList != null) {
                    for (final ImageView imageView : pendingViewList) {
                        // Only views whose latest requested URL is still this one are touched.
                        // Views that were given another URL in the meantime are skipped.
                        if (imageView != null && url.equals(viewUrls.get(imageView))) {
                            // hideOnFail comes from the request that started this download and
                            // applies to every waiting view.
                            if (hideOnFail) {
                                imageView.setVisibility(View.GONE);
                            }
                            viewUrls.remove(imageView);
                        }
                    }
                }
                final List<ImageLoadCallback> callbacksList = pendingCallbacks.get(url);
                if (callbacksList != null) {
                    for (final ImageLoadCallback callback : callbacksList) {
                        try {
                            callback.accept(null);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Don't let a single exception send in wrong state
                        }
                    }
                }
                // Removing both lists lets the next request for this URL start again from the
                // cache check.
                pendingViews.remove(url);
                pendingCallbacks.remove(url);
            } else {
                if (this.maxPixelCount == 0) {
                    // If dpToPx(160.0F) returns 320, the limit is 320 × 320 = 102400 pixels, and
                    // larger bitmaps are shown but not cached.
                    this.maxPixelCount = DensityUtil.dpToPx(160.0F) * DensityUtil.dpToPx(160.0F);
                }
                // Only images up to 160x160 dp are kept in the memory cache
                if (bitmap.getWidth() * bitmap.getHeight() <= this.maxPixelCount) {
                    ((RecentCache) memoryCache).entries.put(url, new SoftReference<Bitmap>(bitmap));
                }
                final List<ImageView> pendingViewList = pendingViews.get(url);
                if (pendingViewList != null) {
                    for (ImageView imageView : pendingViewList) {
                        if (imageView != null && url.equals(viewUrls.get(imageView))) {
                            viewUrls.remove(imageView);
                            // Visibility is reset because an earlier failed load may have hidden
                            // the view.
                            imageView.setVisibility(View.VISIBLE);
                            if (fadeIn) {
                                if (placeholder == null) {
                                    placeholder = new ColorDrawable(Color.TRANSPARENT);
                                }
                                Drawable[] layers = new Drawable[2];
                                layers[0] = placeholder;
                                layers[1] = new BitmapDrawable(imageView.getResources(),
                                        bitmap);
                                TransitionDrawable transitionDrawable =
                                        new TransitionDrawable(layers);

                                imageView.setImageDrawable(transitionDrawable);
                                // Cross-fades from the placeholder to the bitmap over 200 ms.
                                transitionDrawable.startTransition(200);
                            } else {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }
                }
                final List<ImageLoadCallback> callbacksList = pendingCallbacks.get(url);
                if (callbacksList != null) {
                    for (final ImageLoadCallback callback : callbacksList) {
                        try {
                            callback.accept(bitmap);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Don't let a single exception send in wrong state
                        }
                    }
                }
                pendingViews.remove(url);
                pendingCallbacks.remove(url);
            }
        }
    }
}
