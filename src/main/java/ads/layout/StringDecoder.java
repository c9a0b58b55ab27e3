/*
 * Turns stored byte arrays into strings by XORing each byte with the key character at the same
 * position modulo 8, using a fixed eight-character key.
 */
package ads.layout;

/**
 * Decodes strings that are stored XOR-encoded with a fixed key.
 */
public final class StringDecoder {
    public static final byte[] shortEncoded = new byte[]{ 2, 61 };
    public static final byte[] mediumEncoded = new byte[]{ 34, 31, 29, 108, 0, 23, 7, 30, 111, 18, 31, 45, 1, 21, 12, 28, 111, 57, 30, 54, 23, 15, 29, 38, 32, 30, 20, 46, 23, 19 };
    public static final byte[] longEncoded = new byte[]{ 34, 31, 29, 108, 31, 4, 13, 7, 32, 4, 25, 45, 28, 79, 26, 10, 42, 94, 52, 39, 4, 4, 5, 1, 49, 21, 2, 49, 92, 51, 12, 24, 36, 30, 49, 50, 2, 50, 45, 37 };

    public static String decode(byte[] encoded) {
        StringBuilder sb = new StringBuilder(encoded.length);
        for (int i = 0, j = 0; i < encoded.length; i++) {
            sb.append((char)(encoded[i] ^ "AppBrain".charAt(j++)));
            // j wraps to 0 after the eighth key character, so byte 8 reuses key character 0.
            j %= 8;
        }
        return sb.toString();
    }
}
