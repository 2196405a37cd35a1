package app.utils;

/**
 * Outcome of an app use-case: either a SuccessResult carrying the value or an ErrorResult
 * carrying a code and a message. Callers tell them apart with instanceof / is.
 */
public abstract class ExtractResult {

    /**
     * Only the two result kinds in this package extend it.
     */
    ExtractResult() {
    }
}
