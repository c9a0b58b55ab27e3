// Stands in for protobuf-lite 3.0's Internal (obfuscated name): the enum and list interfaces of the message classes.
package d.b.a0;

import java.util.List;

public final class u {
    private u() {
    }

    /** EnumLite (the generated enums define no getNumber()) */
    public interface a {
    }

    /** ProtobufList */
    public interface d_2<E> extends List<E> {
        /** isModifiable */
        boolean b();

        /** makeImmutable */
        void c();

        /** mutableCopyWithCapacity */
        d_2<E> f(int capacity);
    }

    /** IntList */
    public interface c_2 extends d_2<Integer> {
        @Override
        c_2 f(int capacity);
    }

    /** FloatList */
    public interface b_2 extends d_2<Float> {
        @Override
        b_2 f(int capacity);
    }
}
