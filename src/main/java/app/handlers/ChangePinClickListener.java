/*
 * Click listener for the PIN change screen: id 0 removes the last entered digit from the PIN view,
 * and any other id dismisses the activity's dialog. Both branches read the activity's fields at
 * click time rather than capturing them.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.widget.j4_2;

import com.miribex.control.kids.control.CustomViews.PinView;
import com.miribex.control.kids.control.activities.ChangePinActivity;

import checks.Assertions;
import app.service.ContentDialog;

public final class ChangePinClickListener implements View.OnClickListener {
    public final int $id;
    public final ChangePinActivity this$0;

    public ChangePinClickListener(ChangePinActivity changePinActivity, int i) {
        this.$id = i;
        this.this$0 = changePinActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                ChangePinActivity changePinActivity = this.this$0;
                Assertions.checkParameter(changePinActivity, "this$0");
                // If binding is still null the click fails: throwUninitialized reports the missing
                // binding, and the throw null after it ends the branch in any case.
                j4_2 pinBinding = changePinActivity.binding;
                if (pinBinding != null) {
                    ((PinView) pinBinding.y).removeLastPin();
                    return;
                } else {
                    Assertions.throwUninitialized("binding");
                    throw null;
                }
            default:
                ChangePinActivity changePinActivity2 = this.this$0;
                Assertions.checkParameter(changePinActivity2, "this$0");
                // A null dialog field makes this click a no-op.
                ContentDialog dialogHelper = changePinActivity2.dialogHelper;
                if (dialogHelper != null) {
                    dialogHelper.dismissSafely();
                    return;
                }
                return;
        }
    }
}
