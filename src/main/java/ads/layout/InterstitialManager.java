package ads.layout;

import ad.tracking.SessionEvent;
import ad.tracking.SessionEventBatch;
import ads.proto.AdSource;
import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import common.util.ShapeFactory;
import java.util.Collections;
import java.util.List;

/**
 * Event interstitials: the server's rules (remote setting "ievents", a base64 SessionEventBatch)
 * say on which events (the user's comeback, an activity's start) the SDK's interstitial is shown.
 */
public final class InterstitialManager {
    /** Whether a rule of the event's source applies to the event at hand. */
    public interface EventFilter {
        boolean matches(SessionEvent rule);
    }

    private static final InterstitialManager INSTANCE = new InterstitialManager();

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    /** Shows the interstitial for the first rule of the source that the filter accepts, within the rule's cap. */
    public void showInterstitial(Activity activity, SessionEvent.ComebackSource source, EventFilter filter) {
        for (Object item : rules()) {
            SessionEvent rule = (SessionEvent) item;
            if (rule.getSource() != source || !filter.matches(rule)) {
                continue;
            }
            if (OfferFrequency.InstanceHolder.INSTANCE.recordOffer(rule.startTiming, System.currentTimeMillis())) {
                Bundle args = new Bundle();
                args.putSerializable("intlop", new InterstitialOptions(null, null));
                args.putInt("src", (source == SessionEvent.ComebackSource.USER_COMEBACK
                        ? AdSource.USER_COMEBACK_INTERSTITIAL_EVENT : AdSource.ACTIVITY_STARTED_INTERSTITIAL_EVENT).number);
                ScreenFactory.showScreen(activity, args, null);
            }
            return;
        }
    }

    private static List<?> rules() {
        String encoded = SyncState.getString("ievents", null);
        if (encoded == null) {
            return Collections.emptyList();
        }
        try {
            return ((SessionEventBatch) d.b.a0.s.i(SessionEventBatch.DEFAULT_INSTANCE, Base64.decode(encoded, Base64.DEFAULT))).items;
        } catch (Exception e) {
            ShapeFactory.logException("Bad event rules", e);
            return Collections.emptyList();
        }
    }
}
