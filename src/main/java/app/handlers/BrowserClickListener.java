/*
 * Click listener that dismisses the browser activity's dialog; case 0 and the default run
 * identical code, so the id has no effect on behaviour.
 */
package app.handlers;

import android.view.View;

import com.miribex.control.kids.control.activities.BrowserActivity;

import checks.Assertions;
import app.service.ContentDialog;

public final class BrowserClickListener implements View.OnClickListener {
    public final int $id;
    public final BrowserActivity this$0;

    public BrowserClickListener(BrowserActivity browserActivity, int i) {
        this.$id = i;
        this.this$0 = browserActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                BrowserActivity browserActivity = this.this$0;
                Assertions.checkParameter(browserActivity, "this$0");
                // The dialog field is read at click time, so the listener acts on whichever dialog
                // the activity holds then, and does nothing when that field is null.
                ContentDialog dialogHelper = browserActivity.dialogHelper;
                if (dialogHelper != null) {
                    dialogHelper.dismissSafely();
                    return;
                }
                return;
            default:
                BrowserActivity browserActivity2 = this.this$0;
                Assertions.checkParameter(browserActivity2, "this$0");
                ContentDialog dialogHelper2 = browserActivity2.dialogHelper;
                if (dialogHelper2 != null) {
                    dialogHelper2.dismissSafely();
                    return;
                }
                return;
        }
    }
}
