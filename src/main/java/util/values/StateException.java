/*
 * Unchecked exception carrying a message and optionally a cause.
 */
package util.values;

public final class StateException extends RuntimeException {
    public StateException(String msg) {
        super(msg);
    }

    public StateException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
