/*
 * Enum with two constants, OnErrorDiscard and OnErrorRecover, and nothing else.
 */
package app.logging;

public enum ErrorStrategy {
    OnErrorDiscard,
    OnErrorRecover;

    ErrorStrategy() {
    }
}
