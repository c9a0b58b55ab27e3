package d.b.a0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.ads.mediation.AdConfig;
import app.ads.mediation.AdEventResult;
import app.ads.mediation.AdResultCode;
import org.junit.Test;

/** A builder changes a copy once it has been built, so a message that was handed on stays as it was. */
public class BuilderTest {

    @Test
    public void changingARestoredEventAfterBuildLeavesTheBuiltMessageAlone() throws v {
        AdConfig stored = new AdConfig();
        AdConfig.setStr(stored, "cfg-7");
        stored.items = s.mutableCopy(stored.items);
        stored.items.add(result(AdResultCode.LOADED));
        s.a builder = AdConfig.DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(stored.toByteArray());
        AdConfig sent = (AdConfig) builder.build();

        builder.copyOnWrite();
        AdConfig changed = (AdConfig) builder.instance;
        if (!((i_2) changed.items).b) {
            changed.items = s.mutableCopy(changed.items);
        }
        changed.items.add(result(AdResultCode.SHOWN));
        AdConfig.setStr(changed, "cfg-8");

        assertEquals(1, sent.items.size());
        assertEquals("cfg-7", sent.str);
        assertFalse(((i_2) sent.items).b);
        AdConfig rebuilt = (AdConfig) builder.build();
        assertEquals(2, rebuilt.items.size());
        assertEquals("cfg-8", rebuilt.str);
    }

    private static AdEventResult result(AdResultCode code) {
        AdEventResult result = new AdEventResult();
        AdEventResult.setResult(result, code);
        return result;
    }
}
