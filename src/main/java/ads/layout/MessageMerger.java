package ads.layout;

import ads.message.ProtoMessage;
import ads.message.ProtoObject;
import ads.proto.ConfigRequest;
import ads.proto.EventRequest;
import ads.proto.OfferwallRequest;
import ad.tracking.PageSettings;

import java.util.List;

public final class MessageMerger extends ResultListener {
    @Override
    public final void mergeFrom(ProtoObject.Builder input, PageSettings pageSettings) {
        if (input instanceof ConfigRequest.Builder) {
            ProtoMessage.Builder builder = (ConfigRequest.Builder) input;
            builder.copyOnWrite();
            ConfigRequest.setPageSettings((ConfigRequest) builder.instance, pageSettings);
        } else if (input instanceof EventRequest.Builder) {
            ProtoMessage.Builder builder = (EventRequest.Builder) input;
            builder.copyOnWrite();
            EventRequest.setPageSettings((EventRequest) builder.instance, pageSettings);
        } else if (input instanceof OfferwallRequest.Builder) {
            ProtoMessage.Builder builder = (OfferwallRequest.Builder) input;
            builder.copyOnWrite();
            OfferwallRequest.setPageSettings((OfferwallRequest) builder.instance, pageSettings);
        } else {
            throw new IllegalArgumentException("Unknown builder type.");
        }
    }

    public MessageMerger() {}

    public MessageMerger(List list) {
        super(null);
    }
}
