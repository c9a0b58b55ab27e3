package d.b.a0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.ads.mediation.MediationEvent;
import app.ads.mediation.AdProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.Test;

/** Fields and enum values that a message does not know are written out again as they came. */
public class UnknownFieldsTest {

    @Test
    public void serverFieldsUnknownToTheClientAreKept() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeEnum(1, 42);
        out.writeString(4, "unit-1");
        out.writeString(99, "from a newer server");
        out.writeFixed32(100, 7);
        out.flush();

        AdProvider provider = (AdProvider) s.i(AdProvider.DEFAULT_INSTANCE, bytes.toByteArray());

        assertFalse(provider.hasNetwork());
        assertEquals("unit-1", provider.noFillSettings);
        assertEquals(fields(bytes.toByteArray()), fields(provider.toByteArray()));
    }

    @Test
    public void storedEventKeepsUnknownFieldsThroughItsBuilder() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(2, "cfg-7");
        out.writeInt64(20, 123456789L);
        out.flush();

        s.a builder = MediationEvent.DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(bytes.toByteArray());
        builder.build();
        builder.copyOnWrite();
        MediationEvent.setConfigLabel((MediationEvent) builder.instance, "cfg-8");

        assertEquals(List.of("2=cfg-8", "20=123456789"), fields(builder.build().toByteArray()));
    }

    /** The fields of the bytes as "number=value", in the order of their numbers. */
    private static List<String> fields(byte[] bytes) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        List<String> fields = new ArrayList<>();
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            int wireType = tag & 7;
            Object value = wireType == 0 ? in.readInt64() : wireType == 2 ? in.readString() : in.readRawLittleEndian32();
            fields.add((tag >>> 3) + "=" + value);
        }
        fields.sort(Comparator.comparingInt(field -> Integer.parseInt(field.substring(0, field.indexOf('=')))));
        return fields;
    }
}
