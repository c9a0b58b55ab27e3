package d.c.a.s.k;

import android.util.Log;

import c.i.k.f_2;

public final class a {
  /** Implemented by objects stored in the pool; exposes the object's release state. */
  public interface d_2 {

    /**
     * Returns the release state of this object. The pool marks it released when the object is
     * given back and not released when it is handed out.
     */
    d.c.a.s.k.d_2 i();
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
  public static <T extends d_2> c.i.k.d_2<T> a(int poolSize, b_2<T> factory) {
    f_2<T> pool = new f_2<>(poolSize);
    e_2<T> resetter = (e_2<T>) (e_2<?>) a_4;
    return new c_2<>(pool, factory, resetter);
  }

  /**
   * Allocates objects.
   *
   * @param <T> The type of object to be created.
   */
  public interface b_2<T> {
    /** Returns a new instance of the object. */
    T a();
  }

  /**
   * Called on each object as it is released back to the pool.
   *
   * @param <T> The type of object to be reset.
   */
  public interface e_2<T> {
    void a(T object);
  }

  public static final class c_2<T> implements c.i.k.d_2<T> {
    public final c.i.k.d_2<T> c;

    public final b_2<T> a_4;
    public final e_2<T> b;

    public c_2(c.i.k.d_2<T> delegate, b_2<T> factory, e_2<T> resetter) {
      this.c = delegate;
      this.a_4 = factory;
      this.b = resetter;
    }

    @Override
    public T b() {
      T result = c.b();
      if (result == null) {
        result = a_4.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }

      if (result instanceof d_2) {
        ((d.c.a.s.k.d_2.b_2) ((d_2) result).i()).a = false /*isReleased*/;
      }
      return result;
    }

    @Override
    public boolean a(T instance) {
      if (instance instanceof d_2) {
        ((d.c.a.s.k.d_2.b_2) ((d_2) instance).i()).a = true /*isReleased*/;
      }
      b.a(instance);
      return c.a(instance);
    }
  }
}
