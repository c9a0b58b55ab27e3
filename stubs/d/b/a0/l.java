// Stands in for protobuf-lite 3.0's ByteString (obfuscated name): an immutable run of bytes.
package d.b.a0;

public final class l {
    /** EMPTY */
    public static final l c = new l(new byte[0]);

    final byte[] bytes;

    l(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public static l copyFrom(byte[] bytes) {
        return new l(bytes);
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
