package d.c.a.s.k;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
  /** Implemented by objects stored in the pool; exposes the object's release state. */
  public interface Poolable {

    /**
     * Returns the release state of this object. The pool marks it released when the object is
     * given back and not released when it is handed out.
     */
    d.c.a.s.k.d_2 getReleaseState();
  }

  /** Resetter that leaves released objects unchanged. */
  public static final e_2<Object> a_4 =
      new e_2<Object>() {
        @Override
        public void a(Object o) {
          // Do nothing.
        }
      };

  @SuppressWarnings("unchecked")
  public static <T extends Poolable> Pools.Pool<T> synchronizedPool(int poolSize, Factory<T> factory) {
    Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(poolSize);
    e_2<T> resetter = (e_2<T>) (e_2<?>) a_4;
    return new FactoryPool<>(pool, factory, resetter);
  }

  /**
   * Allocates objects.
   *
   * @param <T> The type of object to be created.
   */
  public interface Factory<T> {
    /** Returns a new instance of the object. */
    T create();
  }

  /**
   * Called on each object as it is released back to the pool.
   *
   * @param <T> The type of object to be reset.
   */
  public interface e_2<T> {
    void a(T object);
  }

  public static final class FactoryPool<T> implements Pools.Pool<T> {
    public final Pools.Pool<T> c;

    public final Factory<T> factory;
    public final e_2<T> b;

    public FactoryPool(Pools.Pool<T> delegate, Factory<T> factory, e_2<T> resetter) {
      this.c = delegate;
      this.factory = factory;
      this.b = resetter;
    }

    @Override
    public T acquire() {
      T result = c.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }

      if (result instanceof Poolable) {
        ((d.c.a.s.k.d_2.b_2) ((Poolable) result).getReleaseState()).isReleased = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((d.c.a.s.k.d_2.b_2) ((Poolable) instance).getReleaseState()).isReleased = true;
      }
      b.a(instance);
      return c.release(instance);
    }
  }
}
