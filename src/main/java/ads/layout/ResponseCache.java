package ads.layout;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.core.message.ProtoIntList;
import ad.tracking.AdRequest;
import ad.tracking.ProtoRequest;
import ad.tracking.RecordMessage;
import app.util.BackgroundTask;
import app.util.ImageLoadCallback;
import app.util.PackageUtil;
import app.util.RandomUtil;

public class ResponseCache {

    public final Map<CacheKey, CacheEntry> entries = new HashMap<CacheKey, CacheEntry>();
    public String currentPackage;
    public final Map<CacheKey, List<ImageLoadCallback<CachedResponse>>> waiters =
            new HashMap<CacheKey, List<ImageLoadCallback<CachedResponse>>>();
    public static ResponseCache instance;

    public final void fetch(final AdRequest request, final Integer type, final String tag,
               final ImageLoadCallback<CachedResponse> callback) {

        final CacheKey key = new CacheKey(request, type, tag);
        final CacheEntry existing = entries.get(key);
        if (existing != null && existing.expiresAt > SystemClock.elapsedRealtime()) {
            callback.onLoaded(existing.response);
            return;
        }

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
                CachedResponse info = response == null ? null : new CachedResponse(response);
                if (info == null || !info.proto.hasSummary()) {
                    entries.put(key, new CacheEntry(info));
                }
                for (ImageLoadCallback<CachedResponse> waiter : waiters.remove(key)) {
                    waiter.onLoaded(info);
                }

            }

            @Override
            public final RecordMessage doInBackground2() {
                ProtoRequest.Builder requestMsg =
                        (ProtoRequest.Builder) ProtoRequest.DEFAULT_INSTANCE.createBuilder();
                if (request != null) {
                    requestMsg.copyOnWrite();
                    ProtoRequest.setRequest((ProtoRequest) requestMsg.instance, request);
                }
                if (type != null) {
                    int typeValue = type;
                    requestMsg.copyOnWrite();
                    ProtoRequest message = (ProtoRequest) requestMsg.instance;
                    message.presenceBits |= 0x40;
                    message.type = typeValue;
                }
                if (!TextUtils.isEmpty(tag)) {
                    requestMsg.setTag(tag);
                }
                try {
                    RequestSender sender = RequestSender.getInstance();
                    ProtoRequest protoRequest = (ProtoRequest) requestMsg.build();
                    return (RecordMessage) sender.parse(protoRequest, "ba",
                            RecordMessage.DEFAULT_INSTANCE.parser());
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
            List<Integer> candidates = new ArrayList<Integer>();
            int totalWeight = 0;
            for (int i = 0; i < proto.getLabelCount(); i++) {
                String label = proto.getLabel(i);
                if (label.equals(currentPackage)) {
                    continue;
                }
                if (PackageUtil.getPackageInfo2(label) == null) {
                    candidates.add(i);
                }
            }
            if (!candidates.isEmpty()) {
                for (Integer index : candidates) {
                    ProtoIntList weights = (ProtoIntList) proto.codes;
                    weights.checkIndex(index);
                    totalWeight += weights.values[index];
                }
                int sample = RandomUtil.nextInt(totalWeight);
                for (Integer index : candidates) {
                    ProtoIntList weights = (ProtoIntList) proto.codes;
                    weights.checkIndex(index);
                    sample -= weights.values[index];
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
            long delta = response == null ? 2 * 60L * 1000L : 7 * 60L * 1000L;
            this.expiresAt = SystemClock.elapsedRealtime() + delta;
        }
    }

    public static final class CacheKey {
        public final AdRequest request;
        public final Integer type;
        public final String tag;
        private CacheKey(AdRequest request, Integer type, String tag) {
            this.request = request;
            this.type = type;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CacheKey cacheKey = (CacheKey) o;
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
