/*
 * Fetches and caches mediation configs per ad format and placement, both in memory and in shared
 * preferences. The constructor reloads stored entries that are still fresh. load answers from the
 * cache when the entry is fresh; otherwise it requests a config in the background. A fetched
 * config is stored with an expiry capped by the feature gate and by the config's count in seconds,
 * and then the whole preference file is rewritten. The callback receives either a config or null.
 */
package app.mediation.events;

import android.content.SharedPreferences;
import android.util.Base64;

import app.mediation.AdRequest;
import app.ads.mediation.AdDetails;
import d.b.signature.ApiException;
import ads.layout.FeatureGate;
import ads.layout.ProtoRequestHandler;
import ad.tracking.AdSettings;
import d.b.a0.r;
import d.b.a0.s;
import app.ads.mediation.AdProvider;
import app.ads.mediation.MediationConfig;
import app.util.App;
import app.util.BackgroundTask;
import app.util.ImageLoadCallback;
import common.util.ShapeFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ConfigCache {
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    public static final long THIRTY_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(30);

    /**
     * Shared instance, created lazily by the interstitial load task.
     */
    public static ConfigCache instance;

    public final ProtoRequestHandler client;
    /**
     * Keyed by format name and placement, e.g. INTERSTITIAL/home; each value carries its own
     * expiry.
     */
    public final Map<String, CachedConfig> configs;
    public final SharedPreferences prefs;

    public ConfigCache() {
        this.client = ProtoRequestHandler.getInstance();
        this.prefs = ShapeFactory.getContext().getSharedPreferences("ab_mediation_cfg", 0);
        Map<String, CachedConfig> loaded = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            try {
                // Stored values look like expiry_base64, and the split limit of 2 keeps everything
                // after the first underscore together. A wrong type, a missing part or a bad
                // number throws, and the entry is skipped.
                String[] parts = ((String) entry.getValue()).split("_", 2);
                long expiry = Long.parseLong(parts[0]);
                // Stale entries are not loaded, so they drop out of storage the next time the file
                // is rewritten.
                if (isFresh(expiry)) {
                    byte[] bytes = Base64.decode(parts[1], 0);
                    MediationConfig config = MediationConfig.parseFrom(bytes);
                    loaded.put(entry.getKey(), new CachedConfig(config, expiry));
                }
            } catch (Exception e) {
                // Entries that cannot be read are skipped.
            }
        }
        configs = loaded;
    }

    /**
     * Fresh means the expiry lies in the future, but no further than the cap ahead: 30 s with the
     * feature gate on, otherwise one day. An expiry further out, e.g. after the clock moved back,
     * counts as stale.
     */
    public static boolean isFresh(long expiry) {
        // Example: with the gate off, an expiry 2 h ahead gives a lifetime of 7,200,000 ms, which
        // is within one day, so it is fresh.
        long lifetime = expiry - System.currentTimeMillis();
        return lifetime > 0 && lifetime <= (FeatureGate.INSTANCE.isEnabled() ? THIRTY_SECONDS_MILLIS : ONE_DAY_MILLIS);
    }

    public static void prepareConfig(MediationConfig config) {
        if (config != null) {
            for (int i = 0; i < config.getItemsCount(); i++) {
                AdProvider item = (AdProvider) config.items_.get(i);
                r values = (r) config.values_;
                values.checkIndex(i);
                float value = values.c[i];
            }
        }
    }

    public final void load(AdRequest adUnit, AdSettings.AdFormat adFormat, final ImageLoadCallback callback) {
        final AdSettings settings = MediationAdapters.createSettings(adUnit, adFormat);
        // Without adapter settings for this unit and format, the callback gets null and nothing is
        // fetched or cached.
        if (settings == null) {
            callback.accept(null);
            return;
        }
        final String key = adFormat.name() + '/' + adUnit.placement;
        final CachedConfig cached = configs.get(key);
        // A fresh entry skips the network. A stale one is still passed to the task so that its
        // label goes into the request.
        if (cached != null && isFresh(cached.expiry)) {
            prepareConfig(cached.config);
            callback.accept(cached.config);
            return;
        }
        new BackgroundTask() {
            @Override
            public final Object doInBackground2() {
                try {
                    s.a builder = (AdDetails.Builder) AdDetails.DEFAULT_INSTANCE.createBuilder();
                    builder.ensureMutable();
                    AdDetails.setExtras((AdDetails) builder.instance, settings);
                    if (cached != null) {
                        builder.ensureMutable();
                        AdDetails.setLabel((AdDetails) builder.instance, cached.config.label_);
                    }
                    // The request is sent with the conf name. A null response, an IO error or an
                    // API error all yield null.
                    byte[] response = client.request(builder.build(), "conf");
                    return response != null ? MediationConfig.parseFrom(response) : null;
                } catch (IOException e) {
                    return null;
                } catch (ApiException e) {
                    return null;
                }
            }

            @Override
            public final void onPostExecute(Object result) {
                MediationConfig config = (MediationConfig) result;
                prepareConfig(config);
                if (config != null) {
                    // Lifetime is the smaller of the cap and count seconds; e.g. count 600 with
                    // the gate off gives 600,000 ms. A count of zero or less makes the expiry
                    // already stale, so the config is served now but not persisted.
                    long lifetime = Math.min(FeatureGate.INSTANCE.isEnabled() ? THIRTY_SECONDS_MILLIS : ONE_DAY_MILLIS, config.count * 1000L);
                    long expiry = System.currentTimeMillis() + lifetime;
                    configs.put(key, new CachedConfig(config, expiry));
                    SharedPreferences.Editor editor = prefs.edit();
                    // The file is rebuilt from memory and keeps only fresh entries.
                    editor.clear();
                    for (Map.Entry<String, CachedConfig> entry : configs.entrySet()) {
                        CachedConfig config2 = entry.getValue();
                        if (isFresh(config2.expiry)) {
                            editor.putString(entry.getKey(), config2.expiry + "_" + Base64.encodeToString(config2.config.toByteArray(), 0));
                        }
                    }
                    App.applyEditor(editor);
                }
                // A failed fetch also reaches the callback, with null.
                callback.accept(config);
            }
        }.execute(new Void[0]);
    }

    /**
     * Pairs a parsed config with its absolute expiry in epoch milliseconds.
     */
    public static final class CachedConfig {
        public final MediationConfig config;
        public final long expiry;

        public CachedConfig(MediationConfig config, long expiry) {
            this.config = config;
            this.expiry = expiry;
        }
    }
}
