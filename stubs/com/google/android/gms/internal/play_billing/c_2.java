/*
 * Stand-in for Play Billing's internal iterator over an immutable list (e_2), under the name R8
 * gave it (the registry does not serve the library).
 */
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class c_2 implements Iterator<Object> {
    private final Object[] items;
    private int next;

    c_2(Object[] items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return next < items.length;
    }

    @Override
    public Object next() {
        if (next >= items.length) {
            throw new NoSuchElementException();
        }
        return items[next++];
    }
}
