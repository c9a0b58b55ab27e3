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
        // Objects of the same class are equal; this template has no fields to compare.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return true;
    }
}
