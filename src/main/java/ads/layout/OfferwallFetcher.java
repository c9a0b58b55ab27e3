package ads.layout;

import ads.message.MessageParser;
import ads.message.ProtoMessage;
import ads.net.ApiClient;
import ads.wire.RequestEnvelope;

public final class OfferwallFetcher extends ApiClient {
    public static OfferwallFetcher instance;
    public final ResultListener merger = new MessageMerger();

    public OfferwallFetcher() {
        super(ServerUrls.adServerSecondary);
    }

    public static synchronized OfferwallFetcher getInstance() {
        if (instance == null) {
            instance = new OfferwallFetcher();
        }
        return instance;
    }

    @Override
    public final RequestEnvelope.Builder createRequest(ProtoMessage message, String action) {
        return merger.buildRequest(message, action);
    }

    public final Object parseResponse(ProtoMessage message, String action, MessageParser parser) {
        byte[] data = fetch(message, action);
        if (data == null) {
            return null;
        }
        return parser.parse(data);
    }
}
