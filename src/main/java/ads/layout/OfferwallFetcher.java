/*
 * Singleton API client bound to the secondary ad server config. resolve wraps each message in an
 * envelope from a MessageMerger, and parseResponse hands the fetched bytes to the caller's parser.
 */
package ads.layout;

import d.b.a0.b0;
import d.b.a0.s;
import d.b.signature.ApiClient;
import ad.tracking.response.ResponseWrapper;

public final class OfferwallFetcher extends ApiClient {
    public static OfferwallFetcher instance;
    public final ResultListener merger = new MessageMerger();

    public OfferwallFetcher() {
        super(ServerUrls.adServerSecondary);
    }

    /**
     * Creates the shared instance on first use; synchronized so concurrent first calls get one
     * object.
     */
    public static synchronized OfferwallFetcher getInstance() {
        if (instance == null) {
            instance = new OfferwallFetcher();
        }
        return instance;
    }

    @Override
    public final ResponseWrapper.Builder resolve(s message, String action) {
        return merger.createEnvelope(message, action);
    }

    public final Object parseResponse(s message, String action, b0 parser) {
        byte[] data = fetch(message, action);
        // A null fetch result is returned as null without calling the parser.
        if (data == null) {
            return null;
        }
        return parser.parse(data);
    }
}
