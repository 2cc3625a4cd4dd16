package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the list rows, merged into one class with the layout's kind:
 * 15 apps_manager_item_layout (AppsListAdapter, HeaderViewHolder, CheckBoxClickListener),
 * 16 block_content_item_layout (BlockContentAdapter, FooterViewHolder),
 * 19 home_button (HomeButtonAdapter, ConstraintViewHolder) and
 * 21 introimageitemlayout (IntroAdapter, ScrollViewHolder).
 *
 * Kinds 15, 16 and 19 keep their four views in first to fourth, in constructor order. Kind 21 has
 * its own constructor and keeps the image, description and title in mImage, tvDescription and
 * labelView.
 */
public final class ItemBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View mImage;
    public final View tvDescription;
    public final View labelView;
    public final int kind;

    /**
     * Kinds 15, 16 and 19.
     */
    public ItemBinding(View root, View first, View second, View third, View fourth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.mImage = null;
        this.tvDescription = null;
        this.labelView = null;
        this.kind = kind;
    }

    /**
     * Kind 21 (introimageitemlayout): imageLayout is kept in first.
     */
    public ItemBinding(ScrollView root, ConstraintLayout imageLayout, ImageView mImage, TextView tvDescription,
            TextView tvTitle, int kind) {
        this.root = root;
        this.first = imageLayout;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.mImage = mImage;
        this.tvDescription = tvDescription;
        this.labelView = tvTitle;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }
}
