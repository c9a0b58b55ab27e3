/*
 * Computes a 64-bit checksum from the SHA-1 digest of a byte array and tags itself with
 * ProtectionLevel.INTEGRITY_ONLY, which Signatures.sign then records.
 */
package d.b.signature;

import ad.tracking.response.ProtectionLevel;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha1Signer extends Signer
{
    public Sha1Signer() {
        super(ProtectionLevel.INTEGRITY_ONLY);
    }
    
    // checksum is the first 8 bytes of the SHA-1 digest
    @Override
    public final long computeChecksum(final byte[] array) {
        // A new digest is made per call, so calls share no state. getLong reads the first 8 of the
        // 20 digest bytes in big-endian order. SHA-1 is required on every Java platform, so the
        // catch only converts the checked exception.
        try {
            final MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(array);
            return ByteBuffer.wrap(instance.digest()).getLong();
        }
        catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        }
    }
}
