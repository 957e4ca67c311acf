package b6

import i6.p_2
import java.io.Serializable

class d_2(
    @JvmField val e: h_2,
    @JvmField val d: j_2
) : j_2, Serializable {
    /**
     * Folds the inner chain d first and applies operation to e last, so elements are visited
     * innermost first.
     */
    override fun <R> b(initial: R, operation: p_2<R, h_2, R>): R =
        operation.invoke(d.b(initial, operation), e)

    override fun <E : h_2> c(key: i_2<E>): E? {
        var foldable = this
        // Walks nested d_2 links in a loop rather than recursing, so long chains do not deepen the
        // stack; the first match from e inward wins.
        while (true) {
            val element = foldable.e.c(key)
            if (element != null) {
                return element
            }
            val left = foldable.d
            if (left !is d_2) {
                return left.c(key)
            }
            foldable = left
        }
    }

    override fun d(key: i_2<*>): j_2 {
        // If e holds the key, removing it leaves exactly d.
        e.c(key)?.let { return d }
        val newLeft = d.d(key)
        return when {
            // Nothing was removed inside d, so this same instance is returned.
            newLeft === d -> this
            // Only e survives, so the d_2 wrapper is dropped.
            newLeft === k_2.d -> e
            else -> d_2(e,newLeft)
        }
    }

    override infix fun e(context: j_2): j_2 {
        return z5.a_2.y(this, context)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is d_2) return false
        // Starts at 2 because the outer d_2 holds one element and its innermost non-d_2 d counts
        // as another.
        var n = 2
        var right = other

        while (true) {
            val left = right.d
            right = left as? d_2 ?: break
            n++
        }

        var size = 2
        var foldable = this
        while (true) {
            val left = foldable.d
            foldable = left as? d_2 ?: break
            size++
        }
        if (size != n) {
            return false
        }

        // Every element of this chain, including the innermost one, must be found in the other context
        foldable = this
        while (true) {
            if (other.c(foldable.e.key) != foldable.e) {
                return false
            }
            val left = foldable.d
            foldable = left as? d_2 ?: break
        }
        // Past the last link d is cast to h_2; a chain ending in another j_2 throws
        // ClassCastException here.
        val last = foldable.d as h_2
        return other.c(last.key) == last
    }

    override fun hashCode(): Int {
        // A sum does not depend on order, which matches equals ignoring element order.
        val result = d.hashCode()
        return e.hashCode() + result
    }

    override fun toString(): String =
        "[" + b("", c_2.f) + "]"
}
