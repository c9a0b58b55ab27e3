/*
 * Callback interface with a single execute() method that takes no arguments and returns nothing.
 */
package app.analytics.support;

public interface Callback {
    void execute();
}
