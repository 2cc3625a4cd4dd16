/*
 * Stand-in for a Play Billing internal that R8 left in the inlined purchase flow
 * (app.handlers.PremiumPurchaseListener; the registry does not serve the library): consume takes
 * a value of a type R8 removed and does nothing with it.
 */
package app.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static void consume(Object value) {
    }
}
