/*
 * Stamps a response wrapper builder with a checksum and the protection level of the configured
 * signer. sign casts the stored Algorithm to Signer and computes the checksum over the bytes from
 * builder.n().c(). It then stores the checksum with presence bit 0x10 and sets the algorithm. A
 * separate Sha1Signer is kept in checksumSigner.
 */
package d.b.signature;

import ad.tracking.response.ProtectionLevel;
import ad.tracking.response.ResponseWrapper;

public final class Signatures
{
    public final Algorithm signer;
    public final Algorithm checksumSigner;
    
    public Signatures(final Algorithm signer) {
        this.signer = signer;
        this.checksumSigner = new Sha1Signer();
    }
    
    public final ResponseWrapper.Builder sign(final ResponseWrapper.Builder builder) {
        // The cast throws ClassCastException if the Algorithm given to the constructor is not a
        // Signer.
        final Signer signer = (Signer)this.signer;
        // Signing is refused only when both checksum and algorithm are present; a wrapper holding
        // just one of them is signed and that value overwritten.
        if (((ResponseWrapper)builder.c).hasChecksum() && ((ResponseWrapper)builder.c).hasAlgorithm()) {
            throw new IllegalArgumentException("Already signed");
        }
        final long computeChecksum = signer.computeChecksum(((ResponseWrapper)builder.n()).c());
        // l() is called before each direct write to builder.c, for the checksum and again for the
        // algorithm.
        builder.l();
        final ResponseWrapper responseWrapper = (ResponseWrapper)builder.c;
        responseWrapper.bitField0 |= 0x10;
        responseWrapper.checksum = computeChecksum;
        final ProtectionLevel algorithm = signer.algorithm;
        builder.l();
        ResponseWrapper.setAlgorithm((ResponseWrapper)builder.c, algorithm);
        return builder;
    }
    
    @Override
    public final String toString() {
        return this.signer.getClass().getName();
    }
    
    public interface Algorithm
    {
    }
}
