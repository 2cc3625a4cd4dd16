/*
 * Click listener for the child control screen with three behaviours chosen by id: 0 does nothing
 * beyond its parameter check, 1 opens PinCreationActivity with an int extra from set to 3, and any
 * other id shows a timer popup above the clicked view and schedules a refresh two seconds later.
 * The popup branch shares the activity's timerPopupBinding, popupWindow, handler and
 * refreshCallback fields, and does nothing while the popup is already showing or when no popup
 * window exists.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miribex.control.kids.control.activities.ChildControlActivity;
import com.miribex.control.kids.control.activities.PinCreationActivity;

import checks.Assertions;
import holders.ImageButtonBinding;

public final class ChildControlClickListener implements View.OnClickListener {
    public final int $id;
    public final ChildControlActivity this$0;

    public ChildControlClickListener(ChildControlActivity childControlActivity, int i) {
        this.$id = i;
        this.this$0 = childControlActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConstraintLayout constraintLayout;
        switch (this.$id) {
            case 0:
                ChildControlActivity childControlActivity = this.this$0;
                Assertions.checkParameter(childControlActivity, "this$0");
                return;
            case 1:
                ChildControlActivity childControlActivity2 = this.this$0;
                Assertions.checkParameter(childControlActivity2, "this$0");
                Intent intent = new Intent(childControlActivity2, PinCreationActivity.class);
                intent.putExtra("from", 3);
                childControlActivity2.startActivity(intent);
                return;
            default:
                ChildControlActivity childControlActivity3 = this.this$0;
                Assertions.checkParameter(childControlActivity3, "this$0");
                Assertions.checkValue(view, "it");
                ImageButtonBinding imageButtonBinding = childControlActivity3.timerPopupBinding;
                if (imageButtonBinding != null) {
                    // Both arms of this switch take the same root, so the content view is the
                    // binding's root whatever its kind.
                    switch (imageButtonBinding.kind) {
                        case 20:
                            constraintLayout = (ConstraintLayout) imageButtonBinding.root;
                            break;
                        default:
                            constraintLayout = (ConstraintLayout) imageButtonBinding.root;
                            break;
                    }
                } else {
                    // With no binding the popup gets a null content view.
                    constraintLayout = null;
                }
                PopupWindow popupWindow = childControlActivity3.popupWindow;
                // Guards against a second click while the popup is up; a null popupWindow also
                // skips everything below.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    PopupWindow popupWindow2 = childControlActivity3.popupWindow;
                    if (popupWindow2 != null) {
                        popupWindow2.setContentView(constraintLayout);
                    }
                    // The negative offset lifts the popup above the anchor instead of below it: a
                    // 100 px tall view gives -(100 + 130) = -230, placing the popup's top 130 px
                    // above the view's top edge.
                    int j = -(view.getHeight() + 130);
                    PopupWindow popupWindow3 = childControlActivity3.popupWindow;
                    if (popupWindow3 != null) {
                        popupWindow3.showAsDropDown(view, 0, j);
                    }
                    // Each opening creates a new main-looper Handler and stores it on the
                    // activity; refreshCallback then runs 2000 ms later on the UI thread.
                    childControlActivity3.handler = new Handler(childControlActivity3.getMainLooper());
                    Handler handler = childControlActivity3.handler;
                    if (handler != null) {
                        handler.postDelayed(childControlActivity3.refreshCallback, 2000L);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
