/*
 * Dialog that shows a given view at full width on a transparent background, cannot be cancelled by
 * the user, and can be dismissed without throwing once its window is gone.
 */
package app.service;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;

import checks.Assertions;

public final class ContentDialog extends Dialog {

    public ContentDialog(Context context) {
        super(context);
        Assertions.checkParameter(context, "context");
    }

    @Override
    public final void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public final void showContent(ViewGroup viewGroup) {
        setContentView(viewGroup);
        // getWindow() may return null, so each window change is guarded. The layout is set after
        // setContentView.
        Window w = getWindow();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Window w2 = getWindow();
        if (w2 != null) {
            w2.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Set before show(), so back presses and outside touches cannot close it; only a call to
        // dismiss does.
        setCancelable(false);
        show();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void dismissSafely() {
        // Dismisses only while showing, and swallows an IllegalArgumentException from dismiss, so
        // callers need no try block of their own.
        try {
            if (isShowing()) dismiss();
        } catch (IllegalArgumentException e) {
            // the dialog's window is no longer attached
        }
    }
}
