// Stands in for protobuf-lite 3.0's ProtobufArrayList (obfuscated name): the list of strings or messages of a repeated field.
package d.b.a0;

import java.util.ArrayList;

public final class c0<E> extends i_2<E> {
    /** EMPTY_LIST */
    public static final c0 d = new c0(new ArrayList(0));

    static {
        d.c();
    }

    private final ArrayList<E> list;

    private c0(ArrayList<E> list) {
        this.list = list;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        list.add(index, element);
        modCount++;
    }

    @Override
    public c0<E> f(int capacity) {
        ArrayList<E> copy = new ArrayList<>(Math.max(capacity, list.size()));
        copy.addAll(list);
        return new c0<>(copy);
    }
}
