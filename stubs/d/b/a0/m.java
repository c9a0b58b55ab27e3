// Stands in for protobuf-lite 3.0's CodedInputStream (obfuscated name); the reading is done by protobuf-javalite's, its errors raised as v.
package d.b.a0;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class m {
    private final CodedInputStream in;
    /** a limit that the caller sets and x() puts in force (currentLimit) */
    public int j;

    public m(InputStream stream) {
        in = CodedInputStream.newInstance(stream);
    }

    m(byte[] data) {
        in = CodedInputStream.newInstance(data);
    }

    private interface Read<T> {
        T run() throws IOException;
    }

    private static <T> T read(Read<T> reading) throws IOException {
        try {
            return reading.run();
        } catch (InvalidProtocolBufferException e) {
            throw new v(e.getMessage());
        }
    }

    /** readTag: 0 at the end of the input or of the current limit */
    public int a() throws IOException {
        return read(in::readTag);
    }

    /** readString */
    public String p() throws IOException {
        return read(in::readString);
    }

    /** readInt32 */
    public int j() throws IOException {
        return read(in::readInt32);
    }

    /** readRawVarint32 (also readEnum, readInt32) */
    public int r() throws IOException {
        return read(in::readRawVarint32);
    }

    /** readInt64 */
    public long h() throws IOException {
        return read(in::readInt64);
    }

    /** readInt64 */
    public long t() throws IOException {
        return read(in::readInt64);
    }

    /** readBool */
    public boolean o() throws IOException {
        return read(in::readBool);
    }

    /** readFloat */
    public float f() throws IOException {
        return read(in::readFloat);
    }

    /** readRawLittleEndian64 */
    public long w() throws IOException {
        return read(in::readRawLittleEndian64);
    }

    /** readFixed64 */
    public long l() throws IOException {
        return read(in::readFixed64);
    }

    /** readBytes */
    public l q() throws IOException {
        return new l(read(in::readByteArray));
    }

    /** getBytesUntilLimit */
    public int s() {
        return in.getBytesUntilLimit();
    }

    /** pushLimit: returns the old limit */
    public int e(int byteLimit) throws IOException {
        return read(() -> in.pushLimit(byteLimit));
    }

    /** popLimit */
    public void g(int oldLimit) {
        in.popLimit(oldLimit);
    }

    /** recomputeBufferSizeAfterLimit: puts the limit in j back in force */
    public void x() {
        in.popLimit(j);
    }

    /** readMessage: a length-delimited message read with its parser */
    public s c(b0 parser, p extensionRegistry) throws IOException {
        int oldLimit = e(r());
        s message = (s) parser.a(this, extensionRegistry);
        b(0);
        g(oldLimit);
        return message;
    }

    /** checkLastTagWas */
    void b(int tag) throws IOException {
        read(() -> {
            in.checkLastTagWas(tag);
            return null;
        });
    }

    /** skipField, copying the field to out; false at an end-group tag */
    boolean skip(int tag, CodedOutputStream out) throws IOException {
        return read(() -> in.skipField(tag, out));
    }
}
