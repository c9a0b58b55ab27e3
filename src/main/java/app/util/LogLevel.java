/*
 * Logging severities declared from most to least severe, so ordinal 0 is the most severe.
 */
package app.util;

public enum LogLevel {
    FATAL,
    WARN,
    DEBUG
}
