/*
 * Comparator whose behavior depends on kind. Kinds 0 to 6 treat tag as a two-argument Kotlin
 * function and return its numeric result as the comparison, so a lambda can serve where a
 * java.util.Comparator is required. Any other kind orders CameraX session output configs by the
 * class that owns each one's surface. Preview comes first, MediaCodec comes last, and any other
 * owner sits between them.
 */
package app.listeners;

import android.media.MediaCodec;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import androidx.camera.core.Preview;
import kotlin.jvm.functions.Function2;
import androidx.camera.core.impl.SessionConfig.OutputConfig;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    // selects which comparison this instance performs
    public final int kind;
    public final Object tag;

    public SortComparator(int i, Object obj) {
        this.kind = i;
        this.tag = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare;
        int i = this.kind;
        Object obj3 = this.tag;
        switch (i) {
            case 0:
                Function2 function2 = (Function2) obj3;
                int i2 = HomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                // The function may return any Number, and intValue truncates it. For example, a
                // Double of -0.5 becomes 0, which reads as equal.
                return ((Number) function2.invoke(obj, obj2)).intValue();
            case 1:
                Function2 function22 = (Function2) obj3;
                int i3 = HomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(function22, "$tmp0");
                return ((Number) function22.invoke(obj, obj2)).intValue();
            case 2:
                Function2 function23 = (Function2) obj3;
                int i4 = HomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(function23, "$tmp0");
                return ((Number) function23.invoke(obj, obj2)).intValue();
            case 3:
                Function2 function24 = (Function2) obj3;
                int i5 = HomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(function24, "$tmp0");
                return ((Number) function24.invoke(obj, obj2)).intValue();
            case 4:
                Function2 function25 = (Function2) obj3;
                Intrinsics.checkNotNullParameter(function25, "$tmp0");
                return ((Number) function25.invoke(obj, obj2)).intValue();
            case 5:
                Function2 function26 = (Function2) obj3;
                Intrinsics.checkNotNullParameter(function26, "$tmp0");
                return ((Number) function26.invoke(obj, obj2)).intValue();
            case 6:
                Function2 function27 = (Function2) obj3;
                Intrinsics.checkNotNullParameter(function27, "$tmp0");
                return ((Number) function27.invoke(obj, obj2)).intValue();
            default:
                // HardwareCodecType items sort first, MediaCodec items last
                Object sortKeyComparator = obj3;
                OutputConfig sortItem = (OutputConfig) obj;
                OutputConfig sortItem2 = (OutputConfig) obj2;
                sortKeyComparator.getClass();
                Class<?> cls = sortItem.getSurface().getContainerClass();
                // Rank by owning class: Preview is 0, MediaCodec is 2, and any other owner is 1.
                int i6 = cls == MediaCodec.class ? 2 : 1;
                int i7 = cls == Preview.class ? 0 : i6;
                Class<?> cls2 = sortItem2.getSurface().getContainerClass();
                if (cls2 == MediaCodec.class) {
                    compare = 2;
                } else {
                    compare = 1;
                    if (cls2 == Preview.class) {
                        compare = 0;
                    }
                }
                // Difference of the two ranks. For example, Preview against MediaCodec gives 0 - 2
                // = -2, so Preview sorts first. Ranks lie in 0..2, so the subtraction cannot
                // overflow.
                return i7 - compare;
        }
    }
}
