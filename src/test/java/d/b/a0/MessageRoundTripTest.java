package d.b.a0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ad.tracking.AdSettings;
import ad.tracking.PageSettings;
import ad.tracking.RecordMessage;
import ad.tracking.SessionEvent;
import ad.tracking.TextRecord;
import app.ads.mediation.MediationEvent;
import app.ads.mediation.AdEventResult;
import app.ads.mediation.AdNetwork;
import app.ads.mediation.AdProvider;
import app.ads.mediation.AdResultCode;
import app.ads.mediation.Container;
import app.ads.mediation.MediationConfig;
import app.ads.mediation.Wrapper;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;

/** Each message shape that the ad SDK sends or stores survives toByteArray and parsing with its fields set. */
public class MessageRoundTripTest {

    @Test
    public void mediationConfigKeepsProvidersAndWeights() {
        MediationConfig config = new MediationConfig();
        config.enabled = true;
        config.count = 300;
        config.label_ = "cfg-7";
        config.bitField0 = 1 | 2 | 4;
        config.items_ = s.mutableCopy(config.items_);
        config.items_.add(provider(2, "unit-1", new byte[] {1, 2, 3}));
        config.items_.add(provider(1, "", new byte[0]));
        config.values_ = s.j(config.values_);
        ((r) config.values_).g(0.25f);
        ((r) config.values_).g(0.75f);

        MediationConfig parsed = MediationConfig.parseFrom(config.toByteArray());

        assertTrue(parsed.enabled);
        assertEquals(300, parsed.count);
        assertEquals("cfg-7", parsed.label_);
        assertEquals(2, parsed.getItemsCount());
        AdProvider first = (AdProvider) parsed.items_.get(0);
        assertEquals(AdNetwork.ADMOB, first.getNetwork());
        assertEquals("unit-1", first.noFillSettings);
        assertArrayEquals(new byte[] {1, 2, 3}, first.data.bytes);
        assertEquals(AdNetwork.APPBRAIN_CROSSPROMOTION, ((AdProvider) parsed.items_.get(1)).getNetwork());
        assertEquals(Arrays.asList(0.25f, 0.75f), parsed.values_);
    }

    private static AdProvider provider(int network, String noFillSettings, byte[] data) {
        AdProvider provider = new AdProvider();
        provider.network = network;
        provider.noFillSettings = noFillSettings;
        provider.data = new l(data);
        provider.bitField0 = 1 | 2 | 8;
        return provider;
    }

    @Test
    public void eventBatchKeepsEventsWithTheirResultsAndSettings() {
        AdSettings settings = new AdSettings();
        AdSettings.setFormat(settings, AdSettings.AdFormat.BANNER);
        settings.adId = 17;
        settings.bitField0 |= 2;
        AdEventResult result = new AdEventResult();
        AdEventResult.setEventId(result, new l(new byte[] {9, 8}));
        AdEventResult.setResult(result, AdResultCode.NO_FILL);
        MediationEvent event = new MediationEvent();
        MediationEvent.setConfigLabel(event, "cfg-7");
        MediationEvent.setExtra(event, settings);
        event.timestamp = 1_700_000_000_000L;
        event.bitField0 |= 2;
        event.items = s.mutableCopy(event.items);
        event.items.add(result);
        PageSettings page = new PageSettings();
        PageSettings.setName(page, "com.example");
        Wrapper.Builder wrapper = (Wrapper.Builder) Wrapper.DEFAULT_INSTANCE.createBuilder();
        Wrapper.setValue((Wrapper) wrapper.instance, page);
        Container.Builder batch = (Container.Builder) Container.DEFAULT_INSTANCE.createBuilder();
        Container.setWrapper((Container) batch.instance, wrapper);
        Container.addItems((Container) batch.instance, event);

        Container parsed = (Container) s.i(Container.DEFAULT_INSTANCE, batch.build().toByteArray());

        assertEquals("com.example", parsed.wrapper.value_.name_);
        MediationEvent back = (MediationEvent) parsed.items_.get(0);
        assertEquals("cfg-7", back.configLabel);
        assertEquals(1_700_000_000_000L, back.timestamp);
        assertEquals(AdSettings.AdFormat.BANNER.value, back.getExtra().format);
        assertEquals(17, back.getExtra().adId);
        AdEventResult backResult = (AdEventResult) back.items.get(0);
        assertEquals(AdResultCode.NO_FILL.value, backResult.result);
        assertArrayEquals(new byte[] {9, 8}, backResult.eventId.bytes);
    }

    @Test
    public void appListReadsPackedListsAndKeepsThemWhenWrittenAgain() throws Exception {
        TextRecord item = new TextRecord();
        item.title_ = "Brand";
        item.bitField0 = 1;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "com.example.app");
        out.writeTag(7, 2);
        out.writeUInt32NoTag(2);
        out.writeInt32NoTag(5);
        out.writeInt32NoTag(40);
        out.writeString(8, "games");
        out.writeByteArray(11, item.toByteArray());
        out.writeTag(13, 2);
        out.writeUInt32NoTag(1);
        out.writeInt32NoTag(3);
        out.writeTag(15, 2);
        out.writeUInt32NoTag(8);
        out.writeFloatNoTag(4.5f);
        out.writeFloatNoTag(3f);
        out.writeString(12, "more");
        out.flush();

        RecordMessage parsed = RecordMessage.parseFrom(new ByteArrayInputStream(bytes.toByteArray()));
        RecordMessage again = (RecordMessage) s.i(RecordMessage.defaultInstance, parsed.toByteArray());

        for (RecordMessage message : new RecordMessage[] {parsed, again}) {
            assertEquals("com.example.app", message.getLabel(0));
            assertEquals(Arrays.asList(5, 40), message.codes);
            assertEquals("games", message.title);
            assertEquals("Brand", ((TextRecord) message.items.get(0)).title_);
            assertEquals(Arrays.asList(3), message.counts);
            assertEquals(Arrays.asList(4.5f, 3f), message.scores);
            assertTrue(message.hasSummary());
        }
    }

    @Test
    public void triggerRuleKeepsItsOneofAndTimings() {
        SessionEvent.ActivityStartedParams params = new SessionEvent.ActivityStartedParams();
        params.screenName = ".*Main.*";
        params.enabled = true;
        params.bits = 1 | 2;
        SessionEvent.Timing timing = new SessionEvent.Timing();
        timing.startMillis = 60_000;
        timing.scale = 2.5;
        timing.bits = 1 | 2;
        SessionEvent event = new SessionEvent();
        SessionEvent.setSource(event, SessionEvent.ComebackSource.ACTIVITY_STARTED);
        event.params = params;
        event.paramsCase = 7;
        event.startTiming = timing;
        event.durationSeconds = 1.5;
        event.bits |= 2 | 8;

        SessionEvent parsed = (SessionEvent) s.i(SessionEvent.DEFAULT_INSTANCE, event.toByteArray());

        assertEquals(SessionEvent.ComebackSource.ACTIVITY_STARTED, parsed.getSource());
        assertEquals(7, parsed.paramsCase);
        SessionEvent.ActivityStartedParams backParams = (SessionEvent.ActivityStartedParams) parsed.params;
        assertEquals(".*Main.*", backParams.screenName);
        assertTrue(backParams.enabled);
        assertEquals(60_000, parsed.getStartTiming().startMillis);
        assertEquals(2.5, parsed.getStartTiming().scale, 0);
        assertEquals(1.5, parsed.durationSeconds, 0);
    }

    @Test
    public void pageSettingsKeepScalarsListsAndFixed64() {
        PageSettings page = new PageSettings();
        PageSettings.setName(page, "com.example");
        PageSettings.setLanguage(page, "de");
        page.id_ = -5;
        page.bitField0 |= 1;
        page.visible_ = true;
        page.value_ = 0.5f;
        page.seed_ = Long.MIN_VALUE + 7;
        page.bitField1 |= 0x1 | 0x40 | 0x4000000;
        page.tags_ = s.mutableCopy(page.tags_);
        page.tags_.add("a");
        page.tags_.add("b");
        page.codes_ = s.k(page.codes_);
        ((t) page.codes_).k(-1);
        ((t) page.codes_).k(300);

        PageSettings parsed = (PageSettings) s.i(PageSettings.DEFAULT_INSTANCE, page.toByteArray());

        assertEquals("com.example", parsed.name_);
        assertEquals("de", parsed.language_);
        assertEquals(-5, parsed.id_);
        assertTrue(parsed.visible_);
        assertEquals(0.5f, parsed.value_, 0f);
        assertEquals(Long.MIN_VALUE + 7, parsed.seed_);
        assertEquals(Arrays.asList("a", "b"), parsed.tags_);
        assertEquals(Arrays.asList(-1, 300), parsed.codes_);
    }
}
