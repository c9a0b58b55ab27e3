// Stands in for protobuf-lite 3.0's MessageLite (obfuscated name): a message that writes itself and knows its size.
package d.b.a0;

import java.io.IOException;

public interface z extends a0 {
    /** writeTo */
    void a(n output) throws IOException;

    /** getSerializedSize */
    int d();

    /** MessageLite.Builder */
    interface a extends a0 {
    }
}
