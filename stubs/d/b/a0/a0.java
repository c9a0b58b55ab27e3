// Stands in for protobuf-lite 3.0's MessageLiteOrBuilder (obfuscated name): the common type of messages and builders.
package d.b.a0;

public interface a0 {
}
