/*
 * Finds the smallest positive number whose numbered variant of a .pdf path is not in a list of
 * taken files, as a coroutine body returning that number.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import strings.StringUtils;
import kotlinx.coroutines.CoroutineScope;
import java.io.File;
import java.util.List;

public final class UniqueNameFinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String prefix;
    public final List takenNames;

    public UniqueNameFinder(String str, List list, Continuation continuation) {
        super(2, continuation);
        this.prefix = str;
        this.takenNames = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UniqueNameFinder(this.prefix, this.takenNames, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UniqueNameFinder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int i = 0;
        boolean z = true;
        // i is 1 on the first pass; for example, if the candidates for 1 and 2 are in the list and
        // 3 is not, the result is 3, and an empty list gives 1.
        while (z) {
            i++;
            File file = new File(StringUtils.replace(this.prefix, ".pdf", i + ".pdf"));
            // contains relies on File.equals, which compares abstract paths, so only File entries
            // with exactly matching paths count as taken.
            z = this.takenNames.contains(file);
        }
        return i;
    }
}
