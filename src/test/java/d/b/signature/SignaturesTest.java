package d.b.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import ad.tracking.response.ProtectionLevel;
import ad.tracking.response.ResponseWrapper;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import org.junit.Test;

public class SignaturesTest {
    @Test
    public void signsWithSha1PrefixAndRefusesSignedEnvelope() throws Exception {
        ResponseWrapper.Builder builder = new ResponseWrapper.Builder();
        byte[] unsigned = builder.n().c();
        Signatures signatures = new Signatures(new Sha1Signer());

        ResponseWrapper signed = (ResponseWrapper) signatures.sign(builder).n();

        long prefix = ByteBuffer.wrap(MessageDigest.getInstance("SHA-1").digest(unsigned)).getLong();
        ResponseWrapper parsed = (ResponseWrapper) d.b.a0.s.i(ResponseWrapper.DEFAULT_INSTANCE, signed.c());
        assertEquals(prefix, parsed.checksum);
        assertEquals(ProtectionLevel.INTEGRITY_ONLY.value, parsed.algorithm);
        assertThrows(IllegalArgumentException.class, () -> signatures.sign(builder));
    }
}
