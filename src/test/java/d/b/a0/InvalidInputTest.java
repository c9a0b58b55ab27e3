package d.b.a0;

import app.ads.mediation.MediationEvent;
import app.ads.mediation.AdEventResult;
import app.ads.mediation.AdResultCode;
import java.util.Arrays;
import org.junit.Test;

/** Bytes that end inside a field are refused with the runtime's InvalidProtocolBufferException. */
public class InvalidInputTest {

    @Test(expected = v.class)
    public void truncatedStoredEventIsRefused() throws v {
        AdEventResult result = new AdEventResult();
        AdEventResult.setResult(result, AdResultCode.LOADED);
        MediationEvent event = new MediationEvent();
        MediationEvent.setConfigLabel(event, "cfg-7");
        event.items = s.mutableCopy(event.items);
        event.items.add(result);
        byte[] bytes = event.toByteArray();

        // the cut falls inside the nested result, the last field
        MediationEvent.DEFAULT_INSTANCE.createBuilder().mergeFrom(Arrays.copyOf(bytes, bytes.length - 1));
    }
}
