package ads.layout;

import ad.tracking.PageSettings;
import ad.tracking.response.ResponseWrapper;
import d.b.signature.ApiClient;

import java.util.List;

/**
 * Builds the envelope of a request ({@link ApiClient#resolve}): the message gets the request info
 * through {@link #onResult}, then goes into the envelope with its action.
 */
public abstract class ResultListener {
    public final RequestInfo infoFactory = new RequestInfo();
    public final List extras;

    public ResultListener() {
        this(null);
    }

    public ResultListener(List extras) {
        this.extras = extras;
    }

    /** Puts the request info into the message's builder. */
    public abstract void onResult(d.b.a0.z.a builder, PageSettings info);

    public final ResponseWrapper.Builder createEnvelope(d.b.a0.s message, String action) {
        return createEnvelope(message, action, infoFactory.create(false, extras));
    }

    public final ResponseWrapper.Builder createEnvelope(d.b.a0.s message, String action, PageSettings info) {
        d.b.a0.s.a builder = message.x();
        onResult(builder, info);
        ResponseWrapper.Builder envelope = new ResponseWrapper.Builder();
        envelope.copyOnWrite();
        ResponseWrapper wrapper = (ResponseWrapper) envelope.instance;
        wrapper.data = d.b.a0.l.copyFrom(builder.build().toByteArray());
        wrapper.action = action;
        wrapper.bitField0 |= 3;
        return envelope;
    }
}
