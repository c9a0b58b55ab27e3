/*
 * Marker interface with no methods; RecentCache implements it.
 */
package app.util;

public interface ResultListener {}
