/*
 * Contract for a suspending build that takes a two-argument transform, plus a getter returning a
 * Flow.
 */
package datastore;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;

public interface StoreBuilder {
   Object build(Function2 transform, Continuation continuation);

   Flow getScheduler();
}
