// Stands in for protobuf-lite 3.0's ExtensionRegistryLite (obfuscated name); the messages have no extensions.
package d.b.a0;

public final class p {
    private static final p EMPTY = new p();

    /** getEmptyRegistry */
    public static p a() {
        return EMPTY;
    }
}
