/*
 * Implements a coroutine context as a left-leaning linked list, where each node holds one element
 * plus a left context that is either another node or some other context. Lookups walk from this
 * node's element leftward, so newer elements come first. Fold visits elements the other way, from
 * the leftmost one through to this node. Removal rebuilds only the nodes in front of the removed
 * element. Equality first compares sizes, then looks up each of this list's elements in the other.
 */
package app.coroutine.context

import app.exec.ContextExtensions
import kotlin.Function2
import java.io.Serializable
import kotlin.coroutines.CoroutineContext as AnnotationStateHandler
import kotlin.coroutines.CoroutineContext.Element as BillingHelper
import kotlin.coroutines.CoroutineContext.Key as FirstItemLoadListener
import kotlin.coroutines.EmptyCoroutineContext as PreferenceManager

class CombinedContext(
    @JvmField val element: BillingHelper,
    @JvmField val left: AnnotationStateHandler
) : AnnotationStateHandler, Serializable {

    /**
     * Walks left in a loop rather than recursing, and the first element matching the key wins, so
     * a newer element shadows an older one with the same key.
     */
    override fun <E : BillingHelper> get(key: FirstItemLoadListener<E>): E? {
        var current = this
        while (true) {
            val value = current.element[key]
            if (value != null) return value
            val next = current.left
            // Once the chain reaches a context that is not a node, that context answers the lookup
            // itself.
            if (next !is CombinedContext) return next[key]
            current = next
        }
    }

    override fun <R> fold(initial: R, operation: Function2<R, BillingHelper, R>): R =
        operation.invoke(left.fold(initial, operation), element)

    override fun plus(context: AnnotationStateHandler): AnnotationStateHandler =
        ContextExtensions.plus(this, context)

    override fun minusKey(key: FirstItemLoadListener<*>): AnnotationStateHandler {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // An unchanged left returns this same instance; an emptied left collapses the node to
            // its bare element instead of pairing it with the empty context.
            newLeft === PreferenceManager -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        // Starts at 2 to count this element and the one that ends the chain; e.g. node(a, node(b,
        // c)) adds one for the inner node, giving 3.
        var count = 2
        var current = left
        while (current is CombinedContext) {
            count++
            current = current.left
        }
        return count
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext || other.size() != size()) return false
        var current = this
        var next: AnnotationStateHandler
        while (true) {
            if (other[current.element.key] != current.element) return false
            next = current.left
            if (next !is CombinedContext) break
            current = next
        }
        // The final left context is checked as an element too, since the loop stops before it.
        return other[(next as BillingHelper).key] == next
    }

    override fun hashCode(): Int =
        element.hashCode() + left.hashCode()

    override fun toString(): String =
        "[" + fold("", ActivityAnnotationBinding.INSTANCE) + "]"
}
