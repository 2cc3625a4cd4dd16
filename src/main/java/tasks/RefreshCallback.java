package tasks;

import android.widget.PopupWindow;

import com.miribex.control.kids.control.activities.ChildControlActivity;

/**
 * Posted by ChildControlClickListener two seconds after the timer popup opens (kind 6,
 * ChildControlActivity): closes the popup if it is still showing.
 */
public final class RefreshCallback implements Runnable {
    public final int kind;
    public final ChildControlActivity activity;

    public RefreshCallback(int kind, ChildControlActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
