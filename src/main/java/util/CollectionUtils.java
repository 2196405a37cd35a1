package util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The app's folder listing, which R8 merged with kotlinx.coroutines' launch and CoroutineScope. The
 * other merged helper classes hand their listing members on to listFiles here.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * The entries of folder in page order: names that start with a number ("2.jpg", "10.jpg") by
     * that number, the rest by name after them. Null when folder cannot be listed.
     */
    public static List<File> listFiles(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return null;
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        list.sort((first, second) -> {
            long firstNumber = pageNumber(first.getName());
            long secondNumber = pageNumber(second.getName());
            if (firstNumber != secondNumber) {
                return Long.compare(firstNumber, secondNumber);
            }
            return first.getName().compareTo(second.getName());
        });
        return list;
    }

    /**
     * The number a name starts with, or Long.MAX_VALUE when it starts with something else.
     */
    private static long pageNumber(String name) {
        int end = 0;
        while (end < name.length() && end < 18 && Character.isDigit(name.charAt(end))) {
            end++;
        }
        return end == 0 ? Long.MAX_VALUE : Long.parseLong(name.substring(0, end));
    }

    /**
     * BuildersKt.launch; bit 1 of defaults leaves the context out, bit 2 the start (CoroutineStart
     * by ordinal).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    /**
     * CoroutineScopeKt.CoroutineScope.
     */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
