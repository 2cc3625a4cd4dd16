/*
 * Stand-in for the codex ads SDK's ad event callback (the SDK can't be had here), as the screens
 * make it: new AdCallback(kind). The stand-in ad loader never calls it.
 */
package adcallbacks;

public final class AdCallback {
    public AdCallback(int kind) {
    }
}
