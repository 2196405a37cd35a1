package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Scales the bitmap to fit inside width by height, keeping the aspect ratio. For example,
 * 2000x1000 into 500x500 gives a scale of 0.25 and a 500x250 result.
 */
public final class ScaleBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    /**
     * scale the bitmap to fit into the given size
     * @param bitmap {@link Bitmap}
     * @param width {@link Integer}
     * @param height {@link Integer}
     * @param proceed {@link Continuation}
     */
    public ScaleBitmapCoroutine(Bitmap bitmap, int width, int height, Continuation proceed) {
        super(2, proceed);
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object scope, Object proceed) {
        // Unlike the sibling coroutines, this returns the body's result: the scaled bitmap, or null.
        return ((ScaleBitmapCoroutine) create((CoroutineScope) scope, (Continuation) proceed)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation proceed) {
        return new ScaleBitmapCoroutine(bitmap, width, height, proceed);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap result = null;
        ResultKt.throwOnFailure(obj);
        Matrix matrix = new Matrix();
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNull(bitmap);
        matrix.setRectToRect(
                new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0.0f, 0.0f, width, height),
                Matrix.ScaleToFit.CENTER);

        // A zero-width or zero-height bitmap yields null instead of a createBitmap failure.
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            result = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return result;
    }
}
