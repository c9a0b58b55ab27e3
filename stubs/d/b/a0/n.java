// Stands in for protobuf-lite 3.0's CodedOutputStream (obfuscated name): writes the wire format to a byte array or a stream; sizes from protobuf-javalite.
package d.b.a0;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class n {
    private final byte[] buffer;
    private final OutputStream out;
    /** position in the buffer */
    public int f;

    n(byte[] buffer, OutputStream out) {
        this.buffer = buffer;
        this.out = out;
    }

    /** flushIfNotAvailable */
    public final void K(int requiredSize) throws IOException {
        if (buffer.length - f < requiredSize) {
            J();
        }
    }

    /** doFlush */
    public final void J() throws IOException {
        if (out == null) {
            throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        out.write(buffer, 0, f);
        f = 0;
    }

    /** bufferUInt64: the caller has made room for 10 bytes */
    public final void G(long value) {
        while ((value & ~0x7FL) != 0) {
            buffer[f++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer[f++] = (byte) value;
    }

    private void writeVarint(long value) throws IOException {
        K(CodedOutputStream.computeUInt64SizeNoTag(value));
        G(value);
    }

    private void writeTag(int fieldNumber, int wireType) throws IOException {
        writeVarint((fieldNumber << 3) | wireType);
    }

    private void writeLittleEndian(long value, int byteCount) throws IOException {
        K(byteCount);
        for (int i = 0; i < byteCount; i++) {
            buffer[f++] = (byte) (value >> (8 * i));
        }
    }

    final void writeRawBytes(byte[] bytes) throws IOException {
        if (buffer.length - f >= bytes.length) {
            System.arraycopy(bytes, 0, buffer, f, bytes.length);
            f += bytes.length;
        } else {
            J();
            out.write(bytes);
        }
    }

    private void writeLengthDelimited(int fieldNumber, byte[] bytes) throws IOException {
        writeTag(fieldNumber, 2);
        writeVarint(bytes.length);
        writeRawBytes(bytes);
    }

    /** writeInt32, writeEnum */
    public final void v(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeVarint(value);
    }

    /** writeInt64 */
    public final void h(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeVarint(value);
    }

    /** writeBool */
    public final void l(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        writeVarint(value ? 1 : 0);
    }

    /** writeFixed64 */
    public final void w(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 1);
        writeLittleEndian(value, 8);
    }

    /** writeFloat */
    public final void f(int fieldNumber, float value) throws IOException {
        writeTag(fieldNumber, 5);
        writeLittleEndian(Float.floatToRawIntBits(value), 4);
    }

    /** writeString */
    public final void k(int fieldNumber, String value) throws IOException {
        writeLengthDelimited(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    /** writeStringNoTag */
    public final void m(String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarint(bytes.length);
        writeRawBytes(bytes);
    }

    /** writeBytes */
    public final void i(int fieldNumber, l value) throws IOException {
        writeLengthDelimited(fieldNumber, value.bytes);
    }

    /** writeMessage */
    public final void j(int fieldNumber, z message) throws IOException {
        writeTag(fieldNumber, 2);
        writeVarint(message.d());
        message.a(this);
    }

    /** computeInt32Size */
    public static int A(int fieldNumber, int value) {
        return CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    /** computeEnumSize */
    public static int B(int fieldNumber, int value) {
        return CodedOutputStream.computeEnumSize(fieldNumber, value);
    }

    /** computeBoolSize */
    public static int C(int fieldNumber) {
        return CodedOutputStream.computeBoolSize(fieldNumber, true);
    }

    /** computeTagSize */
    public static int D(int fieldNumber) {
        return CodedOutputStream.computeTagSize(fieldNumber);
    }

    /** computeInt32SizeNoTag */
    public static int E(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    /** computeBytesSize */
    public static int p(int fieldNumber, l value) {
        return CodedOutputStream.computeByteArraySize(fieldNumber, value.bytes);
    }

    /** computeMessageSize */
    public static int q(int fieldNumber, z message) {
        int size = message.d();
        return D(fieldNumber) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    /** computeStringSize */
    public static int r(int fieldNumber, String value) {
        return CodedOutputStream.computeStringSize(fieldNumber, value);
    }

    /** computeStringSizeNoTag */
    public static int t(String value) {
        return CodedOutputStream.computeStringSizeNoTag(value);
    }

    /** computeInt64Size */
    public static int x(int fieldNumber, long value) {
        return CodedOutputStream.computeInt64Size(fieldNumber, value);
    }

    /** computeFixed64Size */
    public static int z(int fieldNumber) {
        return CodedOutputStream.computeFixed64Size(fieldNumber, 0L);
    }
}
