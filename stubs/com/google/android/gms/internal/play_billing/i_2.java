/*
 * Stand-in for Play Billing's internal immutable list of an array, under the name R8 gave it
 * (the registry does not serve the library): w is the empty list.
 */
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class i_2 extends e_2 {
    public static final i_2 w = new i_2(new Object[0]);
    private final Object[] items;

    i_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public Iterator<Object> iterator() {
        return new c_2(items);
    }
}
