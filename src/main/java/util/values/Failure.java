/*
 * Wraps a non-null Throwable as a value; equality and hash come from the wrapped exception, so two
 * instances match when Assertions.areEqual says their exceptions do.
 */
package util.values;

import java.io.Serializable;

import checks.Assertions;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        Assertions.checkParameterNotNull(exception, "exception");
        this.exception = exception;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Failure && Assertions.areEqual(exception, ((Failure) obj).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ')';
    }
}
