/*
 * Pairs each allowed PIN length with its display label and collects the labels in declaration
 * order.
 */
package app.settings;

public enum PinCount {
    FOUR (4, "4 Pins"),
    FIVE (5, "5 Pins"),
    SIX (6, "6 Pins"),
    SEVEN (7, "7 Pins"),
    EIGHT (8, "8 Pins");
    PinCount(int i, String s)
    {
        label = s;
	pinCount = i;
    }
    public final String label;
    public final int pinCount;

    /** The labels in declaration order: the PIN-length picker's displayed values. */
    public static String[] labels() {
        PinCount[] values = values();
        // Index i matches ordinal i, so a chosen index maps back to its constant through values().
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i].label;
        }
        return labels;
    }
}
