package androidx.appcompat.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of four layouts merged into one class. Each layout has its own constructor, and
 * each constructor stores a view in the field its readers use, so one field holds different views
 * for different layouts:
 *
 * <pre>
 * field  activity_main   activity_change_pin  fragment_app_manager  fragment_block_inapropriate
 * s      root            root                 root                  root
 * t      bottomLayout    adLayout             adLayout              adLayout
 * u      btnAccount      tvTitle              tvEmpty               tvEmpty
 * v      btnHome         btnClear             appsRecycler          btnAddNew
 * w      btnParentMode   btnDone              btnBack               btnBack
 * x      btnSettings     mDialPadView         btnDone               loadingLayout
 * y      nav_hoster      mPinView             loadingLayout         webRecycler
 * </pre>
 */
public final class j4_2 {
    public final View s;
    public final View t;
    public final View u;
    public final View v;
    public final View w;
    public final View x;
    public final View y;

    /**
     * activity_main (MainActivity).
     */
    public j4_2(RelativeLayout root, ConstraintLayout bottomLayout, LinearLayout btnAccount, LinearLayout btnHome,
            LinearLayout btnParentMode, LinearLayout btnSettings, FragmentContainerView navHoster) {
        this.s = root;
        this.t = bottomLayout;
        this.u = btnAccount;
        this.v = btnHome;
        this.w = btnParentMode;
        this.x = btnSettings;
        this.y = navHoster;
    }

    /**
     * activity_change_pin (ChangePinActivity). The dial pad and the PIN view are the app's
     * DialPad and PinView.
     */
    public j4_2(LinearLayout root, FrameLayout adLayout, MaterialButton btnClear, MaterialButton btnDone,
            View dialPad, View pinView, TextView tvTitle) {
        this.s = root;
        this.t = adLayout;
        this.u = tvTitle;
        this.v = btnClear;
        this.w = btnDone;
        this.x = dialPad;
        this.y = pinView;
    }

    /**
     * fragment_app_manager (AppManagerFragment).
     */
    public j4_2(LinearLayout root, FrameLayout adLayout, RecyclerView appsRecycler, ImageView btnBack,
            LinearLayout btnDone, LinearLayout loadingLayout, TextView tvEmpty) {
        this.s = root;
        this.t = adLayout;
        this.u = tvEmpty;
        this.v = appsRecycler;
        this.w = btnBack;
        this.x = btnDone;
        this.y = loadingLayout;
    }

    /**
     * fragment_block_inapropriate (BlockInapropriateFragment).
     */
    public j4_2(LinearLayout root, FrameLayout adLayout, MaterialButton btnAddNew, ImageView btnBack,
            LinearLayout loadingLayout, TextView tvEmpty, RecyclerView webRecycler) {
        this.s = root;
        this.t = adLayout;
        this.u = tvEmpty;
        this.v = btnAddNew;
        this.w = btnBack;
        this.x = loadingLayout;
        this.y = webRecycler;
    }
}
