// Stands in for protobuf-lite 3.0's Parser (obfuscated name): reads a message from a stream or from bytes.
package d.b.a0;

import java.io.IOException;

public interface b0 {
    /** parsePartialFrom: the message read from the input. */
    Object a(m input, p extensionRegistry) throws IOException;

    /** parseFrom(byte[]); malformed bytes raise {@link v}. */
    Object parse(byte[] data);
}
