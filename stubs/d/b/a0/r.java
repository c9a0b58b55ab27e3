// Stands in for protobuf-lite 3.0's FloatArrayList (obfuscated name): the float list of a repeated float field.
package d.b.a0;

import java.util.Arrays;

public final class r extends i_2<Float> implements u.b_2 {
    /** EMPTY */
    public static final r e = new r(new float[0], 0);

    static {
        e.c();
    }

    /** the values; the first d are in use */
    public float[] c;
    public int d;

    private r(float[] values, int size) {
        this.c = values;
        this.d = size;
    }

    /** getFloat */
    public final float k(int index) {
        p(index);
        return c[index];
    }

    /** addFloat */
    public final void g(float value) {
        j(d, value);
    }

    /** addFloat(index, value) */
    public final void j(int index, float value) {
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
    public Float get(int index) {
        return k(index);
    }

    @Override
    public int size() {
        return d;
    }

    @Override
    public void add(int index, Float value) {
        j(index, value);
    }

    @Override
    public r f(int capacity) {
        if (capacity < d) {
            throw new IllegalArgumentException();
        }
        return new r(Arrays.copyOf(c, capacity), d);
    }
}
