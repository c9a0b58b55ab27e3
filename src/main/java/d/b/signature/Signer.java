/*
 * Base for checksum algorithms: each subclass fixes a ProtectionLevel at construction and computes
 * a long checksum from bytes, and Signatures.sign stores both values together.
 */
package d.b.signature;

import ad.tracking.response.ProtectionLevel;

public abstract class Signer implements Signatures.Algorithm
{
    public final ProtectionLevel algorithm;
    
    public Signer(final ProtectionLevel algorithm) {
        this.algorithm = algorithm;
    }
    
    public abstract long computeChecksum(final byte[] data);
}
