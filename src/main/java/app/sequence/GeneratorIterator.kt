/*
 * Lazily walks a generated sequence: the first value comes from the sequence's b source, each
 * later one from passing the previous value to c.h, and a null result ends iteration.
 */
package app.sequence

import java.util.NoSuchElementException

class GeneratorIterator(
    @JvmField val sequence: GeneratorSequence
) : Iterator<Any?> {

    // -2: initial value not yet taken, -1: next value not yet computed, 0: exhausted, 1: value ready
    @JvmField var state = -2
    @JvmField var nextValue: Any? = null

    fun computeNext() {
        nextValue = if (state == -2) {
            (sequence.b as t9.a_2).c()
        } else {
            sequence.c.h(nextValue!!)
        }
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): Any? {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextValue
        // State -1 makes the next hasNext or next call derive a fresh value from the one just
        // returned.
        state = -1
        return result
    }
}
