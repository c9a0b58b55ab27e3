// Stand-in for androidx.core's synchronized pool under the name the image pools call; hands on to it.
package c.i.k;

import androidx.core.util.Pools;

public final class f_2<T> implements d_2<T> {
    private final Pools.SynchronizedPool<T> pool;

    public f_2(int maxPoolSize) {
        pool = new Pools.SynchronizedPool<>(maxPoolSize);
    }

    @Override
    public T b() {
        return pool.acquire();
    }

    @Override
    public boolean a(T instance) {
        return pool.release(instance);
    }
}
