package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.miribex.control.kids.control.fragments.subFragments.ScreenTimeOutFragment;

import app.prefs.PreferenceStore;
import app.settings.Duration;

/**
 * ScreenTimeOutFragment's listener on timeSpinner (kind 2): stores the chosen limit in milliseconds
 * under screenTime. The spinner lists the Duration labels in declaration order, so the position
 * indexes Duration.values().
 */
public final class ScreenTimeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final ScreenTimeOutFragment fragment;

    public ScreenTimeSelectedListener(int kind, ScreenTimeOutFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        ((PreferenceStore) fragment.preferences.getValue()).prefs.edit()
                .putLong("screenTime", Duration.values()[position].millis).apply();
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
