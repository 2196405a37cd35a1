/*
 * Closes an InputStream held in an ObjectHolder as a coroutine body. It returns Unit after
 * closing, or null when the holder contains no stream, and errors from close propagate unchecked
 * through sneakyThrow.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import reflection.ObjectHolder;
import kotlinx.coroutines.CoroutineScope;
import java.io.InputStream;

public final class StreamCloser extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObjectHolder streamHolder;

    public StreamCloser(ObjectHolder objectHolder, Continuation continuation) {
        super(2, continuation);
        this.streamHolder = objectHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StreamCloser(this.streamHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreamCloser) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Inside the try, so a failed incoming result is also rethrown unchanged.
            ResultKt.throwOnFailure(result);
            // The stream is read from the holder when the body runs, not when the task is created,
            // so a stream placed in the holder in between is the one closed.
            InputStream inputStream = (InputStream) this.streamHolder.value;
            if (inputStream != null) {
                inputStream.close();
                return Unit.INSTANCE;
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
