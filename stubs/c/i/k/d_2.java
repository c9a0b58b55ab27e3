// Stand-in for androidx.core's object pool interface (Pools.Pool) under the name the image pools call.
package c.i.k;

public interface d_2<T> {
    /** Takes an object from the pool, or null when it is empty. */
    T b();

    /** Gives an object back; false when the pool is full. */
    boolean a(T instance);
}
