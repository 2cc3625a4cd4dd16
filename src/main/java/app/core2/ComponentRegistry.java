/*
 * Looks up twelve per-screen string resources once from the given Context. It keeps them, together
 * with the Context, in public final fields typed as Object, so a later configuration change is not
 * reflected in the stored values.
 */
package app.core2;

import android.content.Context;

import com.miribex.control.kids.control.R;

public final class ComponentRegistry {

    /**
     * Each of these fields holds a resource string but is typed as Object, so readers must cast it
     * back to String.
     */
    public final Object homeNative;
    public final Object introNative;
    public final Object changePinNative;
    public final Object childModeNative;
    public final Object pinCreateNative;
    public final Object settingNative;
    public final Object internetRestrictionNative;
    public final Object webSearchNative;
    public final Object timeOutNative;
    public final Object kidsSummaryNative;
    public final Object blockInappropriateNative;
    public final Object appManagerNative;
    /**
     * Typed as Object, so callers must cast it to Context before using it.
     */
    public final Object context;

    // Reads the native string resources of each screen.
    public ComponentRegistry(Context context) {
        this.context = context;
        this.homeNative = context.getString(R.string.home_native);
        this.introNative = context.getString(R.string.intro_native);
        this.changePinNative = context.getString(R.string.changePin_native);
        this.childModeNative = context.getString(R.string.childMode_native);
        this.pinCreateNative = context.getString(R.string.pinCreate_native);
        this.settingNative = context.getString(R.string.setting_native);
        // Field names here and below differ from the resource names; only the R.string identifier
        // decides which value is loaded, so renaming a field does not change the lookup.
        this.internetRestrictionNative = context.getString(R.string.interntRestriction_native);
        this.webSearchNative = context.getString(R.string.webSearchMonitering_native);
        this.timeOutNative = context.getString(R.string.timeOutScreen_native);
        this.kidsSummaryNative = context.getString(R.string.kidsSummaryScreen_native);
        this.blockInappropriateNative = context.getString(R.string.blockInapropriateScreen_native);
        this.appManagerNative = context.getString(R.string.appManager_native);
    }
}
