package b6

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    @JvmField val e: CoroutineContext.Element,
    @JvmField val d: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Folds the inner chain d first and applies operation to e last, so elements are visited
     * innermost first.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(d.fold(initial, operation), e)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var foldable = this
        // Walks nested links in a loop rather than recursing, so long chains do not deepen the
        // stack; the first match from e inward wins.
        while (true) {
            val element = foldable.e[key]
            if (element != null) {
                return element
            }
            val left = foldable.d
            if (left !is CombinedContext) {
                return left[key]
            }
            foldable = left
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If e holds the key, removing it leaves exactly d.
        e[key]?.let { return d }
        val newLeft = d.minusKey(key)
        return when {
            // Nothing was removed inside d, so this same instance is returned.
            newLeft === d -> this
            // Only e survives, so the CombinedContext wrapper is dropped.
            newLeft === EmptyCoroutineContext -> e
            else -> CombinedContext(e,newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Starts at 2 because the outer link holds one element and its innermost plain d counts
        // as another.
        var n = 2
        var right: CombinedContext = other

        while (true) {
            val left = right.d
            right = left as? CombinedContext ?: break
            n++
        }

        var size = 2
        var foldable = this
        while (true) {
            val left = foldable.d
            foldable = left as? CombinedContext ?: break
            size++
        }
        if (size != n) {
            return false
        }

        // Every element of this chain, including the innermost one, must be found in the other context
        foldable = this
        while (true) {
            if (other[foldable.e.key] != foldable.e) {
                return false
            }
            val left = foldable.d
            foldable = left as? CombinedContext ?: break
        }
        // Past the last link d is cast to an Element; a chain ending in another CoroutineContext throws
        // ClassCastException here.
        val last = foldable.d as CoroutineContext.Element
        return other[last.key] == last
    }

    override fun hashCode(): Int {
        // A sum does not depend on order, which matches equals ignoring element order.
        val result = d.hashCode()
        return e.hashCode() + result
    }

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
