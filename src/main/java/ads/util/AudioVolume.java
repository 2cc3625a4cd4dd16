/*
 * Holds a volume setting and reads it under the object's lock, returning full volume 1.0 whenever
 * the stored value is negative or NaN, so -0.5 reads as 1.0.
 */
package ads.util;

public final class AudioVolume {
    public boolean enabled = false;
    public float volume = 1.0f;

    public final synchronized float getVolume() {
        float value;
        boolean nonNegative;
        synchronized (this) {
            value = this.volume;
            nonNegative = value >= 0.0f;
        }
        if (nonNegative) {
            return value;
        }
        return 1.0f;
    }
}
