/*
 * Success variant of ExtractResult that carries one value, which may be null.
 */
package app.utils;

public final class SuccessResult extends ExtractResult {
    public final Object value;

    public SuccessResult(Object value) {
        super();
        this.value = value;
    }
}
