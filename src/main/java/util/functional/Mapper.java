package util.functional;

/**
 * Single-method mapping from T to R, usable as a lambda target.
 */
public interface Mapper<T, R> {
    /**
     * Compute the mapping of the given element.
     *
     * @param input The element to compute the mapping of
     * @return The mapped element
     */
    R apply(T input);
}
