/*
 * Counts users of an event loop and buffers tasks in a growable ring queue for later execution.
 * Unconfined uses weigh 2^32 in useCount, other uses weigh 1, and shutdown runs once the count
 * drops to zero or below, but only if a non-unconfined use was ever recorded. enqueue creates the
 * queue on first use and writes at its tail; processNextTask takes one task from the head and runs
 * it.
 */
package app.eventloop

import app.eventloop.b0_2
import app.eventloop.r_2

abstract class EventLoop : r_2() {
    @JvmField var useCount = 0L
    @JvmField var allowShutdown = false
    @JvmField var queue: w0.b_2? = null

    abstract fun getThread(): Thread?

    fun incrementUseCount(unconfined: Boolean) {
        // For example, one unconfined use gives 4294967296, and one decrement brings it back to 0.
        useCount += (if (unconfined) 0x100000000L else 1L)
        if (!unconfined) allowShutdown = true
    }

    fun decrementUseCount() {
        useCount -= 0x100000000L
        if (useCount <= 0) {
            if (allowShutdown) shutdown()
        }
    }

    abstract fun shutdown()

    fun enqueue(task: b0_2) {
        val q = queue ?: w0.b_2(5).also {
            queue = it
        }
        val elements = q.c as Array<Any?>
        val tail = q.b
        elements[tail] = task
        // Masking wraps the index; with length 8, tail 7 gives (7+1) and 7 = 0.
        val newTail = (elements.size - 1) and (tail + 1)
        q.b = newTail
        val head = q.a
        // Ring buffer is full: double its capacity and unwrap the elements
        if (newTail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            aa.h_2.F(elements, grown, 0, head, 0, 10)
            val current = q.c as Array<Any?>
            val currentSize = current.size
            val currentHead = q.a
            aa.h_2.F(current, grown, currentSize - currentHead, 0, currentHead, 4)
            q.c = grown
            q.a = 0
            q.b = size
        }
    }

    fun processNextTask(): Boolean {
        val q = queue ?: return false
        var task: b0_2? = null
        if (q.a != q.b) {
            val elements = q.c as Array<Any?>
            val head = q.a
            task = elements[head] as b0_2?
            elements[head] = null
            // Clearing the slot drops the queue's reference to the task before it runs.
            q.a = (head + 1) and (elements.size - 1)
        }
        if (task == null) return false
        task.run()
        return true
    }
}
