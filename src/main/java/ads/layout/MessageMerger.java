/*
 * Attaches page settings to outgoing requests. onResult checks which of three request builder
 * types it received and sets the settings on that builder's message through the type's static
 * setter. Any other type throws IllegalArgumentException.
 */
package ads.layout;

import d.b.a0.s;
import d.b.a0.z;
import ads.proto.ConfigRequest;
import ads.proto.EventRequest;
import ads.proto.OfferwallRequest;
import ad.tracking.PageSettings;

import java.util.List;

public final class MessageMerger extends ResultListener {
    @Override
    public final void onResult(z.a input, PageSettings pageSettings) {
        if (input instanceof ConfigRequest.Builder) {
            s.a builder = (ConfigRequest.Builder) input;
            // copyOnWrite runs before builder.instance is touched, so the setter changes the
            // builder's own message and not one already built from it.
            builder.copyOnWrite();
            ConfigRequest.setPageSettings((ConfigRequest) builder.instance, pageSettings);
        } else if (input instanceof EventRequest.Builder) {
            s.a builder = (EventRequest.Builder) input;
            builder.copyOnWrite();
            EventRequest.setPageSettings((EventRequest) builder.instance, pageSettings);
        } else if (input instanceof OfferwallRequest.Builder) {
            s.a builder = (OfferwallRequest.Builder) input;
            builder.copyOnWrite();
            OfferwallRequest.setPageSettings((OfferwallRequest) builder.instance, pageSettings);
        } else {
            throw new IllegalArgumentException("Unknown builder type.");
        }
    }

    public MessageMerger() {}

    /**
     * The list argument is ignored and the superclass receives null.
     */
    public MessageMerger(List list) {
        super(null);
    }
}
