package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: PIN, pinLimit, isFirstTime, isAccept, selectedLanguageCode, IS_PREMIUM,
 * screenTime and postNotification. One instance is shared through the service locator.
 */
public final class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public final void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
