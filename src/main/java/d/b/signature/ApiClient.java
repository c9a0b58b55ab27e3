package d.b.signature;

import ad.tracking.response.ResponseWrapper;
import ads.layout.SyncState;
import app.util.HttpCache;
import app.util.ServerConfig;
import common.util.ShapeFactory;

import java.io.IOException;
import java.util.List;

/**
 * The ad SDK's request client. A request is the message in an envelope (see {@link #resolve}),
 * signed by {@link Signatures}, POSTed gzipped to the server's URL followed by the action; the
 * answer is an envelope too: its settings are applied to SyncState, its payload is returned.
 */
public abstract class ApiClient {
    public final ServerConfig server;
    public final Signatures signatures = new Signatures(new Sha1Signer());

    public ApiClient(ServerConfig server) {
        this.server = server;
    }

    /** Puts the message and action into an envelope, with the request info. */
    public abstract ResponseWrapper.Builder resolve(d.b.a0.s message, String action);

    /** Sends the message; tries the server's URLs in turn while they can't be reached. */
    public final byte[] request(d.b.a0.s message, String action) throws IOException, ApiException {
        byte[] body = ((ResponseWrapper) signatures.sign(resolve(message, action)).build()).toByteArray();
        List<String> urls = server.resolveUrls();
        for (int i = 0; ; i++) {
            HttpCache.HttpResponse response;
            try {
                response = HttpCache.getInstance().fetch(urls.get(i) + action, body, true);
            } catch (IOException e) {
                if (i + 1 < urls.size()) {
                    continue;
                }
                throw e;
            }
            if (response.body == null) {
                throw new ApiException("HTTP " + response.statusCode + " for " + action);
            }
            ResponseWrapper answer = (ResponseWrapper) d.b.a0.s.i(ResponseWrapper.DEFAULT_INSTANCE, response.body);
            if (answer.settings != null) {
                SyncState.SyncStateHolder.instance.syncListener.onUpdate(answer.settings);
            }
            return answer.data.toByteArray();
        }
    }

    public final byte[] send(d.b.a0.s message, String action) throws IOException, ApiException {
        return request(message, action);
    }

    /** Sends the message; a failure is logged and gives null. */
    public final byte[] fetch(d.b.a0.s message, String action) {
        try {
            return request(message, action);
        } catch (IOException | ApiException e) {
            ShapeFactory.warn("Request " + action + " failed: " + e);
            return null;
        }
    }
}
