/*
 * Holds a HashMap that starts empty; the constructor stores neither of its arguments.
 */
package app.data;

import android.content.Context;

import app.results.ResultEvent;

import java.util.HashMap;

public final class ValueMap {

    public final HashMap entries = new HashMap();

    public ValueMap(Context context, ResultEvent result) {
    }
}
