package ads.layout;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.proto.AdSource;
import ads.proto.OfferwallRequest;
import ad.tracking.RecordMessage;
import app.util.BackgroundTask;
import app.util.ImageLoadCallback;
import app.util.PackageUtil;
import app.util.RandomUtil;

/**
 * Caches offerwall responses per source, type and tag, and merges concurrent fetches for the same
 * key. A fresh cache entry answers fetch at once. Otherwise the callback joins a wait list, and
 * only the first waiter starts a BackgroundTask that builds an OfferwallRequest and sends it
 * through OfferwallFetcher. On completion the result may be stored with an expiry and is passed to
 * every queued callback. Both maps are plain HashMaps with no locking, so fetch and the task's
 * completion have to run on one thread. pickIndexToDrop records its last choice in currentPackage,
 * which is shared by all responses of this cache.
 */
public class ResponseCache {

    /**
     * Expired entries are not evicted; they stay until a newer result overwrites them and are
     * ignored by the expiry check.
     */
    public final Map<CacheKey, CacheEntry> entries = new HashMap<CacheKey, CacheEntry>();
    public String currentPackage;
    /**
     * The presence of a key means a request for it is in flight.
     */
    public final Map<CacheKey, List<ImageLoadCallback<CachedResponse>>> waiters =
            new HashMap<CacheKey, List<ImageLoadCallback<CachedResponse>>>();
    public static ResponseCache instance;

    public final void fetch(final AdSource request, final Integer type, final String tag,
               final ImageLoadCallback<CachedResponse> callback) {

        final CacheKey key = new CacheKey(request, type, tag);
        final CacheEntry existing = entries.get(key);
        // The expiry uses elapsedRealtime, so wall-clock changes do not shorten or extend it. An
        // expired entry falls through to a new fetch.
        if (existing != null && existing.expiresAt > SystemClock.elapsedRealtime()) {
            callback.accept(existing.response);
            return;
        }

        // This is checked before the list is inserted, so only the caller that creates the list
        // starts the request.
        final boolean isPending = waiters.containsKey(key);
        List<ImageLoadCallback<CachedResponse>> waitList = waiters.get(key);
        if (waitList == null) {
            waitList = new ArrayList<ImageLoadCallback<CachedResponse>>();
            waiters.put(key, waitList);
        }
        waitList.add(callback);
        if (isPending) {
            return;
        }

        final long startTime = SystemClock.elapsedRealtime();

        new BackgroundTask<RecordMessage>() {
            @Override
            public final void onPostExecute(RecordMessage response) {
                // Any failure arrives as null and is delivered to the waiters as a null response.
                CachedResponse info = response == null ? null : new CachedResponse(response);
                // Only null results and responses without a summary are cached, so a response that
                // has a summary is fetched anew on every call.
                if (info == null || !info.proto.hasSummary()) {
                    entries.put(key, new CacheEntry(info));
                }
                // Removing the list here lets the next fetch of this key start a new request.
                // Every callback queued while the request ran gets the same result.
                for (ImageLoadCallback<CachedResponse> waiter : waiters.remove(key)) {
                    waiter.accept(info);
                }

            }

            @Override
            public final RecordMessage doInBackground2() {
                OfferwallRequest.Builder requestMsg =
                        (OfferwallRequest.Builder) OfferwallRequest.DEFAULT_INSTANCE.createBuilder();
                if (request != null) {
                    requestMsg.copyOnWrite();
                    OfferwallRequest.setSource((OfferwallRequest) requestMsg.instance, request);
                }
                if (type != null) {
                    int typeValue = type;
                    requestMsg.copyOnWrite();
                    // adId_ and its presence bit are written straight onto the builder's copied
                    // instance.
                    OfferwallRequest message = (OfferwallRequest) requestMsg.instance;
                    message.bitField0_ |= 0x40;
                    message.adId_ = typeValue;
                }
                if (!TextUtils.isEmpty(tag)) {
                    requestMsg.setTrackingInfo(tag);
                }
                // Any exception from sending or parsing turns into a null result.
                try {
                    OfferwallFetcher sender = OfferwallFetcher.getInstance();
                    OfferwallRequest protoRequest = (OfferwallRequest) requestMsg.build();
                    return (RecordMessage) sender.parseResponse(protoRequest, "ba",
                            RecordMessage.defaultInstance.v());
                } catch (Exception ignored) {}
                return null;
            }
        }.execute();
    }

    public final class CachedResponse {
        public final RecordMessage proto;
        private CachedResponse(RecordMessage proto) {
            this.proto = proto;
        }

        /**
         * Does a weighted random selection among the labels that are not installed and
         * differ from the last pick. If one is chosen, currentPackage is updated to its label.
         *
         * @return index of item to use or -1
         */
        public final int pickIndexToDrop() {
            // Worked example: labels A, B, C with weights 5, 0, 3, where A equals currentPackage
            // and B and C are not installed. The candidates are [1, 2] and the total is 3, so
            // sample is in [0, 3). B subtracts 0 and never drops sample below zero, so C is picked
            // and currentPackage becomes C.
            List<Integer> candidates = new ArrayList<Integer>();
            int totalWeight = 0;
            for (int i = 0; i < proto.getLabelCount(); i++) {
                String label = proto.getLabel(i);
                if (label.equals(currentPackage)) {
                    continue;
                }
                // A null package info is taken to mean the label is not installed, so only those
                // labels become candidates.
                if (PackageUtil.getPackageInfo2(label) == null) {
                    candidates.add(i);
                }
            }
            if (!candidates.isEmpty()) {
                for (Integer index : candidates) {
                    d.b.a0.t weights = (d.b.a0.t) proto.codes;
                    weights.checkIndex(index);
                    totalWeight += weights.c[index];
                }
                int sample = RandomUtil.nextInt(totalWeight);
                for (Integer index : candidates) {
                    d.b.a0.t weights = (d.b.a0.t) proto.codes;
                    weights.checkIndex(index);
                    sample -= weights.c[index];
                    if (sample < 0) {
                        currentPackage = proto.getLabel(index);
                        return index;
                    }
                }
            }
            return -1;
        }
    }

    public static final class CacheEntry {
        public final CachedResponse response;
        public final long expiresAt;
        private CacheEntry(CachedResponse response) {
            this.response = response;
            // A failed fetch is remembered for 2 minutes and a real response for 7, so failures
            // are retried sooner.
            long delta = response == null ? 2 * 60L * 1000L : 7 * 60L * 1000L;
            this.expiresAt = SystemClock.elapsedRealtime() + delta;
        }
    }

    public static final class CacheKey {
        public final AdSource request;
        public final Integer type;
        public final String tag;
        private CacheKey(AdSource request, Integer type, String tag) {
            this.request = request;
            this.type = type;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CacheKey cacheKey = (CacheKey) o;
            // AdSource is compared by reference, so two keys match only when they hold the same
            // request object. The type and tag comparisons treat two nulls as equal.
            return request == cacheKey.request
                    && !(type != null ? !type.equals(cacheKey.type) : cacheKey.type != null)
                    && !(tag != null ? !tag.equals(cacheKey.tag) : cacheKey.tag != null);
        }

        @Override
        public int hashCode() {
            int result = request != null ? request.hashCode() : 0;
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (tag != null ? tag.hashCode() : 0);
            return result;
        }
    }
}
