// Stands in for protobuf-lite 3.0's AbstractProtobufList (obfuscated name): a list that a built message freezes.
package d.b.a0;

import java.util.AbstractList;

public abstract class i_2<E> extends AbstractList<E> implements u.d_2<E> {
    /** isMutable; the message classes clear it directly */
    public boolean b = true;

    @Override
    public final boolean b() {
        return b;
    }

    @Override
    public final void c() {
        b = false;
    }

    final void ensureIsMutable() {
        if (!b) {
            throw new UnsupportedOperationException();
        }
    }
}
