// Stands in for protobuf-lite 3.0's IntArrayList (obfuscated name): the int list of a repeated int32 field.
package d.b.a0;

import java.util.Arrays;

public final class t extends i_2<Integer> implements u.c_2 {
    /** EMPTY */
    public static final t e = new t(new int[0], 0);

    static {
        e.c();
    }

    /** the values; the first d are in use */
    public int[] c;
    public int d;

    private t(int[] values, int size) {
        this.c = values;
        this.d = size;
    }

    /** getInt */
    public final int j(int index) {
        p(index);
        return c[index];
    }

    /** addInt */
    public final void k(int value) {
        g(d, value);
    }

    /** addInt(index, value) */
    public final void g(int index, int value) {
        ensureIsMutable();
        if (index < 0 || index > d) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + d);
        }
        if (d == c.length) {
            c = Arrays.copyOf(c, d * 3 / 2 + 1);
        }
        System.arraycopy(c, index, c, index + 1, d - index);
        c[index] = value;
        d++;
        modCount++;
    }

    /** ensureIndexInRange */
    public final void p(int index) {
        if (index < 0 || index >= d) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + d);
        }
    }

    public final void checkIndex(int index) {
        p(index);
    }

    @Override
    public Integer get(int index) {
        return j(index);
    }

    @Override
    public int size() {
        return d;
    }

    @Override
    public void add(int index, Integer value) {
        g(index, value);
    }

    @Override
    public t f(int capacity) {
        if (capacity < d) {
            throw new IllegalArgumentException();
        }
        return new t(Arrays.copyOf(c, capacity), d);
    }
}
