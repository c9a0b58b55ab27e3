// Stands in for protobuf-lite 3.0's UnknownFieldSetLite: the fields a message does not know, kept as their wire bytes.
package d.b.a0;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class e0 {
    /** the empty set that messages start with */
    static final e0 EMPTY = new e0();

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream(0);

    /** mergeFieldFrom: copies the field of this tag from the input; false at an end-group tag */
    boolean mergeFieldFrom(int tag, m input) throws IOException {
        CodedOutputStream out = CodedOutputStream.newInstance(bytes, 64);
        boolean more = input.skip(tag, out);
        out.flush();
        return more;
    }

    /** mergeVarintField */
    void mergeVarintField(int fieldNumber, int value) {
        try {
            CodedOutputStream out = CodedOutputStream.newInstance(bytes, 20);
            out.writeInt32(fieldNumber, value);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e); // a byte array stream does not fail
        }
    }

    /** a new set holding the fields of both, mine first */
    static e0 merge(e0 mine, e0 other) {
        if (other.d() == 0) {
            return mine;
        }
        e0 merged = new e0();
        merged.bytes.writeBytes(mine.bytes.toByteArray());
        merged.bytes.writeBytes(other.bytes.toByteArray());
        return merged;
    }

    /** writeTo */
    public void b(n output) throws IOException {
        if (bytes.size() > 0) {
            output.writeRawBytes(bytes.toByteArray());
        }
    }

    /** getSerializedSize */
    public int d() {
        return bytes.size();
    }
}
