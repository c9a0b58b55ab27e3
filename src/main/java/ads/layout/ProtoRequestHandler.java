package ads.layout;

import ads.core.message.BaseMessage.ProtoMessage;
import ads.core.message.MessageBuilder;
import ads.core.net.ApiClient;
import ad.tracking.PageSettings;
import app.ads.mediation.AdDetails;
import app.ads.mediation.Container;
import app.ads.mediation.Wrapper;
import ads.core.response.ApiResponse.Result;

public final class ProtoRequestHandler extends ApiClient {
    public ProtoRequestHandler() {
        super(Config.endpoint);
    }

    public final ResultListener listener = new ResultListener() {
        @Override
        public final void onResult(ProtoMessage message, PageSettings pageSettings) {
            if (message instanceof AdDetails.Builder) {
                AdDetails.Builder builder = (AdDetails.Builder) message;
                Wrapper.Builder wrapper = (Wrapper.Builder) Wrapper.DEFAULT_INSTANCE.createBuilder();
                wrapper.copyOnWrite();
                Wrapper.setValue((Wrapper) wrapper.instance, pageSettings);
                builder.copyOnWrite();
                AdDetails.setTarget((AdDetails) builder.instance, wrapper);
            } else if (message instanceof Container.Builder) {
                Container.Builder container = (Container.Builder) message;
                Wrapper.Builder wrapper = (Wrapper.Builder) Wrapper.DEFAULT_INSTANCE.createBuilder();
                wrapper.copyOnWrite();
                Wrapper.setValue((Wrapper) wrapper.instance, pageSettings);
                container.copyOnWrite();
                Container.setWrapper((Container) container.instance, wrapper);
            }
        }
    };
    public static ProtoRequestHandler instance;

    public static synchronized ProtoRequestHandler getInstance() {
        if (instance == null) {
            instance = new ProtoRequestHandler();
        }
        return instance;
    }

    @Override
    public Result buildRequest(MessageBuilder builder, String magic) {
        return listener.create(builder, magic);
    }

}
