/*
 * Provides a lazily created singleton API client bound to ServerUrls.mediationServer. When its
 * listener is given a message builder and page settings, it wraps the settings in a new Wrapper
 * and attaches that to the message if the builder is an AdDetails or Container builder. Builders
 * of any other type are left untouched. resolve hands envelope creation to the listener's
 * createEnvelope.
 */
package ads.layout;

import d.b.a0.s;
import d.b.a0.z;
import d.b.signature.ApiClient;
import ad.tracking.PageSettings;
import app.ads.mediation.AdDetails;
import app.ads.mediation.Container;
import app.ads.mediation.Wrapper;
import ad.tracking.response.ResponseWrapper;

public final class ProtoRequestHandler extends ApiClient {
    public ProtoRequestHandler() {
        super(ServerUrls.mediationServer);
    }

    public final ResultListener listener = new ResultListener() {
        @Override
        public final void onResult(z.a message, PageSettings pageSettings) {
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

    /**
     * Synchronized lazy creation gives one shared client, as long as nothing else assigns the
     * public instance field.
     */
    public static synchronized ProtoRequestHandler getInstance() {
        if (instance == null) {
            instance = new ProtoRequestHandler();
        }
        return instance;
    }

    @Override
    public ResponseWrapper.Builder resolve(s builder, String action) {
        return listener.createEnvelope(builder, action);
    }

}
