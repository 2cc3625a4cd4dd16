/*
 * Represents version 1.8.22 packed into one int as major * 65536 + minor * 256 + patch, which
 * gives 65536 + 2048 + 22 = 67606. Ordering, equality and hashing all use that code, while
 * toString returns the fixed text.
 */
package util.values;

import checks.Assertions;
import kotlin.ranges.IntRange;

public final class Version implements Comparable<Version> {
    public static final Version CURRENT = new Version();
    public final int code;

    public Version() {
        // Each component must be at most 255, the last value of the range 0..255, so that it fits
        // in its own byte of the code; with the constants 1, 8 and 22 the check always passes.
        if (1 <= new IntRange(0, 255).getLast() && 8 <= new IntRange(0, 255).getLast() && 22 <= new IntRange(0, 255).getLast()) {
            this.code = (65536 * 1) + (256 * 8) + 22;
        } else {
            throw new IllegalArgumentException("Version components are out of range: 1.8.22".toString());
        }
    }

    @Override
    public final int compareTo(Version other) {
        Assertions.checkParameterNotNull(other, "other");
        // Every instance built here gets the same code, so this subtraction returns 0.
        return this.code - other.code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version other = obj instanceof Version ? (Version) obj : null;
        return other != null && this.code == other.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "1.8.22";
    }
}
