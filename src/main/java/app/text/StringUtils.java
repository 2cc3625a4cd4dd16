package app.text;

/**
 * The toString helper that the models' compiled toString methods share.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends value and then suffix to builder and returns the text built. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
