// Stands in for protobuf-lite 3.0's InvalidProtocolBufferException (obfuscated name): input that is not a valid message.
package d.b.a0;

import java.io.IOException;

public class v extends IOException {
    public v(String message) {
        super(message);
    }
}
