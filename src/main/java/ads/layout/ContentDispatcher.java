/*
 * An ApiClient bound to the AppBrain server, whose request envelopes come from a listener that
 * stamps page settings onto click and view event builders before they are sent.
 */
package ads.layout;

import ad.tracking.ClickEvent;
import ad.tracking.PageSettings;
import ad.tracking.ViewEvent;
import ad.tracking.response.ResponseWrapper;
import d.b.signature.ApiClient;

public final class ContentDispatcher extends ApiClient {
    public static ContentDispatcher instance;
    public final ResultListener listener = new ResultListener() {
        @Override
        public final void onResult(d.b.a0.z.a protoMessage, PageSettings pageSettings) {
            d.b.a0.s.a builder;
            // Builders other than ClickEvent or ViewEvent pass through unchanged.
            if (protoMessage instanceof ClickEvent.Builder) {
                builder = (ClickEvent.Builder) protoMessage;
                // copyOnWrite is called before builder.instance is mutated, so the settings land
                // on the builder's own message.
                builder.copyOnWrite();
                ClickEvent.apply((ClickEvent) builder.instance, pageSettings);
            } else if (protoMessage instanceof ViewEvent.Builder) {
                builder = (ViewEvent.Builder) protoMessage;
                builder.copyOnWrite();
                ViewEvent.apply((ViewEvent) builder.instance, pageSettings);
            }
        }
    };

    public ContentDispatcher() {
        super(ServerUrls.appBrainServer);
    }

    @Override
    public final ResponseWrapper.Builder resolve(d.b.a0.s messageBuilder, String action) {
        // The message builder and action are handed to the listener's createEnvelope, which
        // produces the response wrapper builder.
        return listener.createEnvelope(messageBuilder, action);
    }
}
