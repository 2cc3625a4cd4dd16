/*
 * Holds an immutable pair of possibly null values, with equality, hash and text built from both
 * parts.
 */
package util.values;

import java.io.Serializable;

import checks.Assertions;

public final class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair2(A a, B b) {
        first = a;
        second = b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Pair2)) return false;
        Pair2 that = (Pair2) obj;
        return Assertions.areEqual(first, that.first) && Assertions.areEqual(second, that.second);
    }

    @Override
    public int hashCode() {
        int h = first == null ? 0 : first.hashCode();
        // A null part counts as 0; for example, hashes 2 and 5 give 2 * 31 + 5 = 67.
        return h * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
