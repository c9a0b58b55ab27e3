package app.util;

/**
 * This class wraps a supplier with one that will return the same value every time.
 */
public final class LazyValue implements Supplier {
    public final Supplier supplier;
    public volatile boolean initialized = false;
    public volatile Object value;

    /**
     * Creates a new lazy value.
     *
     * @param value The supplier of the value.
     */
    public LazyValue(final Supplier value) {
        this.supplier = value;
    }

    /**
     * Gets the value.
     */
    @Override
    public final Object get() {
        // Double-checked locking, made correct by the volatile fields. A null result is not
        // stored, so the supplier runs again on every call until it returns non-null.
        Object value = this.value;
        if (value == null) {
            synchronized (this) {
                value = this.value;
                if (value == null) {
                    value = this.supplier.get();
                    this.value = value;
                    this.initialized = true;
                }
            }
        }
        return value;
    }
}
