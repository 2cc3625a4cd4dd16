/*
 * Contract for attaching a View, refreshing it and dismissing it.
 */
package ads.settings;

import android.view.View;

public interface ViewController {
    void attachView(View v);
    void refresh();
    void dismiss();
}
