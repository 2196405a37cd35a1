package app.utils;

public final class SuccessResult<T> extends ExtractResult {
    public final T value;

    public SuccessResult(T value) {
        super();
        this.value = value;
    }
}
