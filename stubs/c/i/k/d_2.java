package c.i.k;

/** Stand-in for androidx.core's object pool interface under the name the image pools call. */
public interface d_2<T> {
    /** Takes an object from the pool, or null when it is empty. */
    T b();

    /** Gives an object back; false when the pool is full. */
    boolean a(T instance);
}
