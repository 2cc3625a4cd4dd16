package itembindings;

import android.view.View;

/**
 * View binding of content_dialog (BlockInapropriateFragment's add/edit URL dialog, kind 17;
 * ContentSaveClickListener reads the input field). actionView is btnAdd, cancelView btnCancel,
 * titleView tvTitle and inputView txtUrl.
 */
public final class ItemBinding {
    public final View root;
    public final View actionView;
    public final View cancelView;
    public final View titleView;
    public final View inputView;
    public final int kind;

    public ItemBinding(View root, View actionView, View cancelView, View titleView, View inputView, int kind) {
        this.root = root;
        this.actionView = actionView;
        this.cancelView = cancelView;
        this.titleView = titleView;
        this.inputView = inputView;
        this.kind = kind;
    }
}
