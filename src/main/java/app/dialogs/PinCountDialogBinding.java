/*
 * Wraps the PIN length dialog's layout. inflate builds it from the layout and checks each required
 * child in a fixed order. The constructor stores the four views, which CallbackHandler and the
 * click listeners then read.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.miribex.control.kids.control.R;

/**
 * View binding of pin_count_dialog, the PIN length dialog (PinCreationActivity; ActionClickListener
 * 1 and 4 read the picker).
 */
public final class PinCountDialogBinding {
    public final View root;
    public final View btnCancel;
    public final View btnConfirm;
    public final View numberPicker;

    public PinCountDialogBinding(View root, View btnCancel, View btnConfirm, View numberPicker) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.numberPicker = numberPicker;
    }

    /**
     * Inflates pin_count_dialog without a parent. A missing view ends with a NullPointerException
     * naming its resource.
     */
    public static PinCountDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.pin_count_dialog, null, false);
        // missingId is moved to each next view just before that view's lookup, so a failed lookup
        // still names the right view. For example, a missing btnConfirm leaves missingId at
        // R.id.btnConfirm.
        int missingId = R.id.btnCancel;
        View btnCancel = ViewBindings.findChildViewById(root, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnConfirm;
            View btnConfirm = ViewBindings.findChildViewById(root, R.id.btnConfirm);
            if (btnConfirm != null) {
                missingId = R.id.numberPicker;
                View numberPicker = ViewBindings.findChildViewById(root, R.id.numberPicker);
                if (numberPicker != null) {
                    // The root is cast to ConstraintLayout, so a layout whose root has another
                    // type throws ClassCastException here.
                    return new PinCountDialogBinding((ConstraintLayout) root, btnCancel, btnConfirm, numberPicker);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
