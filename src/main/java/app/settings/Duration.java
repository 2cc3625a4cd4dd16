/*
 * Pairs each selectable length, in milliseconds, with its display label, and copies the
 * millisecond values into an array whose indexes follow the constants' declaration order.
 */
package app.settings;

public enum Duration {
    /**
     * Each value is minutes times 60000; for example, 15 minutes gives 900000.
     */
    ONE_MIN (60000, "1 Minutes"),
    TEN_MIN (600000, "10 Minutes"),
    FIFTEEN_MIN (900000, "15 Minutes"),
    TWENTY_MIN (1200000, "20 Minutes"),
    THIRTY_MIN (1800000, "30 Minutes"),
    FORTY_MIN (2400000, "40 Minutes"),
    FIFTY_MIN (3000000, "50 Minutes"),
    ONE_HOUR (3600000, "1 Hour"),
    ONE_FIFTEEN_HOUR (4500000, "1 Hour 15 Minutes"),
    ONE_HALF_HOUR (5400000, "1 Hour 30 Minutes"),
    ONE_FORTY_FIVE_HOUR (6300000, "1 Hour 45 Minutes"),
    TWO_HOUR (7200000, "2 Hours");
    Duration (long l, String s)
    {
        label = s;
	millis = l;
    }
    public final String label;
    public final long millis;

    /** The lengths in declaration order, the same order as the screen-time spinner's labels. */
    public static long[] screenTimeOptions() {
        Duration[] values = values();
        // A new array is built on each call, and index i holds the millis of the i-th declared
        // constant.
        long[] options = new long[values.length];
        for (int i = 0; i < values.length; i++) {
            options[i] = values[i].millis;
        }
        return options;
    }
}
