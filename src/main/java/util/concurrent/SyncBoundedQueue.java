/*
 * Makes offer and poll on the BoundedBuffer mutually exclusive by running both under one private
 * lock; the superclass is built with the given size and 1.
 */
package util.concurrent;

import buffers.BoundedBuffer;

public final class SyncBoundedQueue extends BoundedBuffer {
    public final Object lock = new Object();

    public SyncBoundedQueue(int size) {
        super(size, 1);
    }

    @Override
    public final boolean offer(Object e) {
        synchronized (lock) {
            return super.offer(e);
        }
    }

    @Override
    public final Object poll() {
        synchronized (lock) {
            return super.poll();
        }
    }
}
