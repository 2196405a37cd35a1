/*
 * Runs a suspending block with a receiver as a continuation that moves through label states. The
 * first call invokes the block and passes this object, so a suspended block can resume it later;
 * that resume lands in state 1 and returns its value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendBlockContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: Function2<Any?, Continuation<Any>, Any?>,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var r: Any?
        when (label) {
            0 -> {
                label = 1
                // A failure passed to the first call is thrown before the block runs.
                result.getOrThrow()
                r = block(receiver, this)
            }
            1 -> {
                label = 2
                r = result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
        return r
    }
}
