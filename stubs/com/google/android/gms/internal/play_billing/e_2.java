/*
 * Stand-in for Play Billing's internal immutable list, under the name R8 gave it (the registry
 * does not serve the library): m copies a list, i_2 holds the elements, t iterates over none.
 */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public abstract class e_2 extends AbstractList<Object> {
    public static final c_2 t = new c_2(new Object[0]);

    public static e_2 m(Collection list) {
        return new i_2(list.toArray());
    }
}
