package app.analytics.support;

/**
 * Template for a basic object that can be compared for equality.
 */
public abstract class BaseEqualityObject {

    
    public BaseEqualityObject() {}

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Compares against this abstract class itself, so only the same instance is ever equal.
        if (object == null || BaseEqualityObject.class != object.getClass()) {
            return false;
        }
        BaseEqualityObject baseEqualityObject = (BaseEqualityObject) object;
        return true;
    }
}
