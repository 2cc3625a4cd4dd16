/*
 * Shows the privacy policy screen. onCreate binds four required views and acts on the button row
 * only when the launching intent carries a "from" extra of 1. It then gives the accept, cancel and
 * back controls their own PrivacyPolicyClickListener.
 */
package com.miribex.control.kids.control.activities;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.material.button.MaterialButton;

import app.service.BaseActivity;
import checks.Assertions;
import app.handlers.PrivacyPolicyClickListener;
import holders.ItemBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivacyPolicy extends BaseActivity {
    public static final int FROM_SETTINGS_FLAG = 0;
    /**
     * Assigned in onCreate; each later read goes through a null guard that throws through
     * Assertions.throwUninitialized.
     */
    public ItemBinding binding;

    public PrivacyPolicy() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater()
                .inflate(com.miribex.control.kids.control.R.layout.activity_privacy_policy, null, false);
        // id tracks the view being looked up, so the thrown message names the first one missing; a
        // layout without btnCancel reports the resource name of R.id.btnCancel.
        int id = com.miribex.control.kids.control.R.id.btnAccept;
        MaterialButton btnAccept = (MaterialButton) ViewBindings.findChildViewById(view,
                com.miribex.control.kids.control.R.id.btnAccept);
        if (btnAccept != null) {
            id = com.miribex.control.kids.control.R.id.btnBack;
            ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view,
                    com.miribex.control.kids.control.R.id.btnBack);
            if (btnBack != null) {
                id = com.miribex.control.kids.control.R.id.btnCancel;
                MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(view,
                        com.miribex.control.kids.control.R.id.btnCancel);
                if (btnCancel != null) {
                    id = com.miribex.control.kids.control.R.id.btnLayout;
                    LinearLayout btnLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                            com.miribex.control.kids.control.R.id.btnLayout);
                    if (btnLayout != null) {
                        this.setContentView((this.binding = new ItemBinding((LinearLayout) view, btnAccept,
                                btnBack, btnCancel, btnLayout, 14)).getRoot());
                        // getExtras returns null when the intent carries no extras, and getInt
                        // yields 0 for an absent key, so only an explicit "from" of 1 reaches the
                        // branch below. Any other value, or no extras at all, skips it.
                        BaseBundle extras = this.getIntent().getExtras();
                        Integer from;
                        if (extras != null) {
                            from = extras.getInt("from");
                        } else {
                            from = null;
                        }
                        if (from != null && from.intValue() == 1) {
                            ItemBinding currentBinding = this.binding;
                            if (currentBinding == null) {
                                Assertions.throwUninitialized("binding");
                                throw null;
                            }
                            LinearLayout buttonLayout = (LinearLayout) currentBinding.fourth;
                            Assertions.checkNotNull(buttonLayout, "binding.btnLayout");
                            i3_2.c(buttonLayout);
                        }
                        // binding was assigned just above, so this guard fails only if the field
                        // were cleared in between. The three listeners share one class and differ
                        // only by the index 0, 1 or 2 passed with each.
                        ItemBinding v0 = this.binding;
                        if (v0 == null) {
                            Assertions.throwUninitialized("binding");
                            throw null;
                        }
                        ((MaterialButton) v0.first).setOnClickListener(new PrivacyPolicyClickListener(this, 0));
                        ((MaterialButton) v0.third).setOnClickListener(new PrivacyPolicyClickListener(this, 1));
                        ((ImageView) v0.second).setOnClickListener(new PrivacyPolicyClickListener(this, 2));
                        return;
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the message uses the resource name of the id
        // saved last.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
