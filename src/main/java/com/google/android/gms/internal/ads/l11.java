/*
 * An IOException that carries an integer code in s; each constructor stores the code and passes
 * any message or cause on to IOException.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class l11 extends IOException {
    /**
     * The code given at construction, readable by whoever catches this exception.
     */
    public final int s;

    public l11(int code) {
        this.s = code;
    }

    public l11(int code, String message, Throwable cause) {
        super(message, cause);
        this.s = code;
    }

    public l11(int code, Throwable cause) {
        super(cause);
        this.s = code;
    }

    public l11(String message, int code) {
        super(message);
        this.s = code;
    }
}
