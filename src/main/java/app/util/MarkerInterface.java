/*
 * An empty interface with no methods; implementing it only marks a type.
 */
package app.util;

public interface MarkerInterface {
}
