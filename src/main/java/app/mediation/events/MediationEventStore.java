/*
 * Tracks one mediation event per ad request as a message builder, moves it through the EventState
 * values and uploads finished events in batches. getInstance builds the single store and calls
 * load, which restores persisted events, drops expired or unreadable ones, trims to MAX_EVENTS and
 * flushes. The mark, record and set methods each find an event by id, change its message or state
 * and pass it to saveEvent. saveEvent writes only SEND_SOON and SEND_NOW events to preferences,
 * and a SEND_NOW event also triggers flushPending. The sending and pendingRefresh flags keep one
 * upload running at a time, and a flush asked for during an upload runs again once it ends.
 */
package app.mediation.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import common.util.ShapeFactory;

import app.mediation.AdRequest;
import app.util.BackgroundTask;
import d.b.signature.ApiException;
import app.ads.mediation.AdEventResult;
import app.ads.mediation.AdResultCode;
import app.ads.mediation.MediationEvent;
import app.ads.mediation.Container;
import app.ads.mediation.MediationConfig;
import d.b.a0.i_2;
import d.b.a0.l;
import d.b.a0.s;
import d.b.a0.u;
import d.b.a0.v;
import ad.tracking.AdSettings;
import ads.layout.ProtoRequestHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MediationEventStore {
    /**
     * Set once by getInstance and read through it.
     */
    public static MediationEventStore instance;

    /**
     * Pairs a built message with its event id, so that after the upload the id can delete the
     * preferences entry and the in-memory event.
     */
    public static final class PendingSend {
        public final MediationEvent proto;
        public final String eventId;

        public PendingSend(MediationEvent proto, String eventId) {
            this.proto = proto;
            this.eventId = eventId;
        }
    }

    /**
     * The id doubles as the preferences key, and events order by their message timestamp.
     */
    public static final class StoredEvent implements Comparable<StoredEvent> {
        public final String id;
        public final MediationEvent.MediationEventBuilder builder;

        public EventState state = EventState.LOADING;

        /**
         * Stamps the message with the creation time and the given extra. The id joins that time
         * and a random int in hex; for example, now = 5000 and nextInt returning 255 give
         * "5000_ff".
         */
        public static StoredEvent create(AdSettings extra) {
            long now = System.currentTimeMillis();

            MediationEvent.MediationEventBuilder builder = (MediationEvent.MediationEventBuilder) MediationEvent.DEFAULT_INSTANCE.createBuilder();
            builder.copyOnWrite();
            MediationEvent.setExtra((MediationEvent) builder.instance, extra);
            builder.copyOnWrite();
            MediationEvent message = (MediationEvent) builder.instance;
            // bit 2 marks the timestamp as set
            message.bitField0 |= 2;
            message.timestamp = now;

            String id = now + "_" + Integer.toHexString(MediationEventStore.StoredEvent.random.nextInt());

            return new MediationEventStore.StoredEvent(builder, id);
        }

        /**
         * Reverses the JSON written by saveEvent and returns null when the JSON is malformed or
         * mergeFrom throws v.
         */
        public static MediationEventStore.StoredEvent fromJson(String id, String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                MediationEvent.MediationEventBuilder builder = (MediationEvent.MediationEventBuilder) MediationEvent.DEFAULT_INSTANCE.createBuilder();
                // Flag 0 is Base64.DEFAULT, the same flag saveEvent encodes with.
                builder.mergeFrom(Base64.decode(jsonObject.getString("proto"), 0));

                MediationEventStore.StoredEvent result = new MediationEventStore.StoredEvent(builder, id);
                // The state is restored by ordinal, so the EventState order must match what was
                // saved.
                result.state = EventState.values()[jsonObject.getInt("state")];
                return result;
            } catch (JSONException|v e) {
                return null;
            }
        }

        public StoredEvent(MediationEvent.MediationEventBuilder builder, String id) {
            this.builder = builder;
            this.id = id;
        }

        /**
         * Age is measured from the message timestamp, and this can rewrite that timestamp, so even
         * isExpired may change the event.
         */
        public final long ageMillis() {
            long now = System.currentTimeMillis();
            long age = now - builder.getTimestamp();
            if (age < 0) {
                // clock went backwards: restart the event's age from now
                builder.copyOnWrite();
                MediationEvent message = (MediationEvent) builder.instance;
                message.bitField0 |= 2;
                message.timestamp = now;
                return 0;
            } else {
                return age;
            }
        }

        /**
         * Expiry applies only to LOADING events older than one hour and LOADED events older than
         * two days. SEND_SOON and SEND_NOW events leave only when sent.
         */
        public final boolean isExpired() {
            return (state == EventState.LOADING && ageMillis() > TimeUnit.HOURS.toMillis(1)) ||
                    (state == EventState.LOADED && ageMillis() > TimeUnit.DAYS.toMillis(2));
        }

        /**
         * Appends a result record to the message. Repeated calls keep every record, duplicates
         * included.
         */
        public final void addRecord(l eventId, AdResultCode result) {
            AdEventResult.AdEventResultBuilder record = (AdEventResult.AdEventResultBuilder) AdEventResult.DEFAULT_INSTANCE.createBuilder();
            record.copyOnWrite();
            AdEventResult.setEventId((AdEventResult) record.instance, eventId);
            record.copyOnWrite();
            AdEventResult.setResult((AdEventResult) record.instance, result);
            builder.copyOnWrite();
            MediationEvent message = (MediationEvent) builder.instance;
            u.d_2 items = message.items;
            // When the list's b flag is false, the list is replaced by s.mutableCopy before the
            // append.
            if (!((i_2) items).b) {
                message.items = s.mutableCopy(items);
            }
            message.items.add((AdEventResult) record.build());
        }

        @Override
        public final int compareTo(MediationEventStore.StoredEvent another) {
            long diff = builder.getTimestamp() - another.builder.getTimestamp();
            if (diff < 0) {
                return -1;
            } else if (diff > 0) {
                return 1;
            } else {
                return 0;
            }
        }

        /**
         * One generator is shared by all events for id suffixes.
         */
        public static Random random = new Random();
    }

    /**
     * Stored by ordinal in preferences, so reordering these values would misread saved events.
     */
    public enum EventState {
        LOADING,
        LOADED,
        SEND_SOON,
        SEND_NOW
    }

    /**
     * Limits both the in-memory list and the persisted entries.
     */
    private static final int MAX_EVENTS = 256;

    /**
     * Keys are event ids and values are JSON objects holding a Base64 proto and a state ordinal.
     */
    public final SharedPreferences prefs = ShapeFactory.getContext().getSharedPreferences("ab_mediation_evs", Context.MODE_PRIVATE);
    public final ProtoRequestHandler client = ProtoRequestHandler.getInstance();

    /**
     * After load this is sorted oldest first, and addEvent appends newer events at the end.
     */
    public final List<MediationEventStore.StoredEvent> events = new ArrayList<>();

    /**
     * True while a background upload runs. flushPending returns early then and only sets
     * pendingRefresh.
     */
    public boolean sending;
    public boolean pendingRefresh;

    /**
     * Collects the due events into PendingSend snapshots on the calling thread, and starts an
     * upload only if at least one is due.
     */
    public final void flushPending() {
        if (sending) {
            pendingRefresh = true;
            return;
        }

        final List<PendingSend> pending = new ArrayList<>();
        for (StoredEvent e : events) {
            boolean add;

            // LOADING and LOADED events are never sent here, SEND_NOW events always are, and
            // SEND_SOON events wait for an age limit.
            switch (e.state) {
                case LOADED:
                case LOADING: {
                    add = false;
                    break;
                }
                case SEND_SOON: {
                    AdSettings extra = ((MediationEvent) e.builder.instance).getExtra();
                    AdSettings.AdFormat format;
                    // A format code of 2 means banner, and any other code is treated as
                    // interstitial. The limit is one hour for interstitials and four hours for
                    // banners, so a banner event aged two hours waits while one aged five hours is
                    // sent.
                    switch (extra.format) {
                        case 1: {
                            format = AdSettings.AdFormat.INTERSTITIAL;
                            break;
                        }
                        case 2: {
                            format = AdSettings.AdFormat.BANNER;
                            break;
                        }
                        default: {
                            format = null;
                        }
                    }
                    if (format == null) {
                        format = AdSettings.AdFormat.INTERSTITIAL;
                    }
                    long maxTime = TimeUnit.HOURS.toMillis(format == AdSettings.AdFormat.INTERSTITIAL ? 1 : 4);
                    add = e.ageMillis() > maxTime;
                    break;
                }
                case SEND_NOW: {
                    add = true;
                    break;
                }
                default: {
                    add = false;
                }
            }

            if (add) {
                // The message is built now, and the background thread reads only these snapshots
                // and never the live builders.
                pending.add(new PendingSend((MediationEvent) e.builder.build(), e.id));
            }
        }

        if (!pending.isEmpty()) {
            sending = true;

            new BackgroundTask() {
                @Override
                public final Object doInBackground2() {
                    // Only ids from batches whose send returned without a caught exception are
                    // collected. Events in failed batches stay in memory and in preferences for a
                    // later flush.
                    Set<String> sentEvents = new HashSet<>();
                    while (pending.size() > 0) {
                        // events are sent in batches of at most 32
                        Container.Builder batch = (Container.Builder) Container.DEFAULT_INSTANCE.createBuilder();
                        List<String> ids = new ArrayList<>();
                        // For example, 70 pending events go out as batches of 32, 32 and 6.
                        int count = Math.min(pending.size(), 32);
                        for (int i = 0; i < count; i++) {
                            PendingSend pendingSend = pending.remove(0);
                            batch.copyOnWrite();
                            Container.addItems((Container) batch.instance, pendingSend.proto);
                            ids.add(pendingSend.eventId);
                        }

                        try {
                            byte[] response = client.send((Container) batch.build(), "stat");
                            if (response != null) {
                                // The parsed config is not kept. If sending or parsing throws a
                                // caught exception, the batch's ids are left out of sentEvents.
                                MediationConfig.parseFrom(response);
                            }
                            sentEvents.addAll(ids);
                        } catch (IOException|ApiException ignored) {
                        }
                    }
                    return sentEvents;
                }

                @Override
                public final void onPostExecute(Object o) {
                    Set<String> sentEvents = (Set<String>)o;
                    synchronized (MediationEventStore.this) {
                        sending = false;

                        SharedPreferences.Editor editor = prefs.edit();
                        for (String id : sentEvents) {
                            editor.remove(id);
                        }
                        editor.apply();

                        Iterator<StoredEvent> iterator = events.iterator();
                        while (iterator.hasNext()) {
                            StoredEvent event = iterator.next();
                            if (event.isExpired() || sentEvents.contains(event.id)) {
                                iterator.remove();
                            }
                        }

                        // A flush requested during the upload runs now, after sending has been
                        // cleared.
                        if (pendingRefresh) {
                            pendingRefresh = false;
                            flushPending();
                        }
                    }
                }
            }.execute(new Void[0]);
        }
    }

    /**
     * Each save overwrites the event's preferences entry with the latest message. LOADING and
     * LOADED events are kept only in memory, so a restart loses them.
     */
    public final void saveEvent(StoredEvent event) {
        if (event.state == EventState.SEND_SOON || event.state == EventState.SEND_NOW) {
            String json = null;
            MediationEvent proto = (MediationEvent)event.builder.build();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("proto", Base64.encodeToString(proto.toByteArray(), Base64.DEFAULT));
                jsonObject.put("state", event.state.ordinal());
                json = jsonObject.toString();
            } catch (JSONException ignored) {
            }

            if (json != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(event.id, json);
                editor.apply();
            }
        }

        if (event.state == EventState.SEND_NOW) {
            flushPending();
        }
    }

    /**
     * Each stored value is cast to String. Entries that fail to parse or have expired are removed
     * from preferences.
     */
    public final synchronized void load() {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            StoredEvent event = StoredEvent.fromJson(entry.getKey(), (String)entry.getValue());
            if (event != null && !event.isExpired()) {
                events.add(event);
            } else {
                editor.remove(entry.getKey());
            }
        }

        // Sorting oldest first lets the trim below drop the oldest events.
        Collections.sort(events);

        if (events.size() > MAX_EVENTS) {
            // For example, 300 events give subList(0, 44). Clearing that view removes those 44
            // from events, which leaves 256.
            List<StoredEvent> oldEvents = events.subList(0, events.size() - MAX_EVENTS);
            for (StoredEvent e : oldEvents) {
                editor.remove(e.id);
            }
            oldEvents.clear();
        }

        editor.apply();

        // Restored SEND_NOW events, and any SEND_SOON events past their limit, are sent right
        // away.
        flushPending();
    }

    public final StoredEvent findEvent(String eventId) {
        // Scans from the newest end and returns the first match, or null when no event has the id.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).id.equals(eventId)) {
                return events.get(i);
            }
        }
        return null;
    }

    /**
     * Returns null when createSettings gives no settings. The new event starts as LOADING, so
     * saveEvent neither persists it nor flushes.
     */
    public final synchronized String addEvent(AdRequest request, AdSettings.AdFormat format) {
        AdSettings settings = MediationAdapters.createSettings(request, format);
        if (settings == null) {
            return null;
        }

        // Removing the oldest event before adding keeps the list at no more than 256.
        if (events.size() == MAX_EVENTS) {
            StoredEvent e = events.remove(0);
            prefs.edit().remove(e.id).apply();
        }

        StoredEvent event = StoredEvent.create(settings);

        events.add(event);
        saveEvent(event);
        return event.id;
    }

    public final synchronized void markLoaded(String eventId, l platform) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }

        // Marks the event LOADED, so it is still not persisted and now expires after two days
        // instead of one hour.
        event.state = EventState.LOADED;
        event.addRecord(platform, AdResultCode.LOADED);
        saveEvent(event);
    }

    public final synchronized void markShown(String eventId, l platform) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }

        // Adds a SHOWN record and leaves the state unchanged.
        event.addRecord(platform, AdResultCode.SHOWN);
        saveEvent(event);
    }

    public final synchronized void updateWithResult(String eventId, l platform, AdError outcome) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }

        // The recorded code comes from the outcome's resultCode.
        event.addRecord(platform, outcome.resultCode);
        saveEvent(event);
    }

    public final synchronized void setConfigLabel(String eventId, String configLabel) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }

        // Sets the label on the message in place, and the event keeps its state.
        event.builder.copyOnWrite();
        MediationEvent.setConfigLabel((MediationEvent) event.builder.instance, configLabel);
        saveEvent(event);
    }

    public final synchronized void recordClick(String eventId) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }

        // The show time is estimated as creation time plus loadMillis. With timestamp 10000,
        // loadMillis 2000 and now 15000, clickMillis is 3000.
        long showTime = event.builder.getTimestamp() + ((MediationEvent) event.builder.instance).loadMillis;

        int clickMillis = (int)(System.currentTimeMillis() - showTime);
        event.builder.copyOnWrite();
        MediationEvent message = (MediationEvent) event.builder.instance;
        message.bitField0 |= 0x10;
        message.clickMillis = clickMillis;
        saveEvent(event);
    }

    public final synchronized void markSendNow(String eventId) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }

        // With timestamp 10000, loadMillis 2000 and now 42500, closeSeconds is (42500 - 12000) /
        // 1000, which truncates to 30.
        long showTime = event.builder.getTimestamp() + ((MediationEvent) event.builder.instance).loadMillis;

        // elapsed time in seconds
        int closeSeconds = (int)((System.currentTimeMillis() - showTime) / 1000);
        event.builder.copyOnWrite();
        MediationEvent message = (MediationEvent) event.builder.instance;
        message.bitField0 |= 8;
        message.closeSeconds = closeSeconds;
        // SEND_NOW makes saveEvent persist the event and start a flush.
        event.state = EventState.SEND_NOW;
        saveEvent(event);
    }

    public final synchronized void markSendSoon(String eventId) {
        StoredEvent event = findEvent(eventId);

        if (event == null) {
            return;
        }

        // With timestamp 10000 and now 12500, loadMillis is 2500. The flushPending age limit also
        // counts from the creation timestamp, not from this moment.
        int loadMillis = (int)(System.currentTimeMillis() - event.builder.getTimestamp());

        event.builder.copyOnWrite();
        MediationEvent message = (MediationEvent) event.builder.instance;
        message.bitField0 |= 4;
        message.loadMillis = loadMillis;

        event.state = EventState.SEND_SOON;
        saveEvent(event);
    }

    /**
     * Sets SEND_NOW without recording closeSeconds, unlike markSendNow.
     */
    public final synchronized void forceSend(String eventId) {
        StoredEvent event = findEvent(eventId);
        if (event == null) {
            return;
        }

        event.state = EventState.SEND_NOW;
        saveEvent(event);
    }

    /**
     * Synchronized so that only one store is created and loaded.
     */
    public static synchronized MediationEventStore getInstance() {
        if (instance == null) {
            instance = new MediationEventStore();
            instance.load();
        }
        return instance;
    }
}
