// Minified name for a class R8 merged from static library functions (it landed in Glide's package):
// androidx.core's WindowCompat, kotlinx.coroutines' ChannelKt and CoroutineExceptionHandlerKt,
// kotlin.io's CloseableKt and play-services-basement's Preconditions. Each member hands on to the
// real function.
package com.bumptech.glide;

import android.view.Window;

import androidx.core.view.WindowCompat;

import com.google.android.gms.common.internal.Preconditions;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class d_2 {

    private d_2() {
    }

    /* WindowCompat.setDecorFitsSystemWindows */
    public static void K(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /* ChannelKt.Channel(capacity); the overflow policy (BufferOverflow by ordinal) is left out when
       bit 2 of defaults is set */
    public static Channel a(int capacity, int onBufferOverflow, int defaults) {
        BufferOverflow overflow = (defaults & 2) != 0 ? BufferOverflow.SUSPEND : BufferOverflow.values()[onBufferOverflow];
        return ChannelKt.Channel(capacity, overflow, null);
    }

    /* Preconditions.checkNotEmpty */
    public static String m(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    /* Preconditions.checkNotNull */
    public static <T> T m(T value) {
        return Preconditions.checkNotNull(value);
    }

    /* Preconditions.checkState */
    public static void p(boolean expression) {
        Preconditions.checkState(expression);
    }

    /* Preconditions.checkState, message first */
    public static void o(Object errorMessage, boolean expression) {
        Preconditions.checkState(expression, errorMessage);
    }

    /* CloseableKt.closeFinally */
    public static void r(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /* CoroutineExceptionHandlerKt.handleCoroutineException */
    public static void y(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
