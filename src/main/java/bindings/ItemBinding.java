package bindings;

import android.view.View;

/**
 * View binding of activity_browser (BrowserActivity, kind 12). ActionClickListener 0 and
 * SearchEditorActionListener read the web view and the URL field.
 */
public final class ItemBinding {
    public final View root;
    public final View btnRefresh;
    public final View mProgress;
    public final View mWebView;
    public final View txtUrl;
    public final int kind;

    public ItemBinding(View root, View btnRefresh, View mProgress, View mWebView, View txtUrl, int kind) {
        this.root = root;
        this.btnRefresh = btnRefresh;
        this.mProgress = mProgress;
        this.mWebView = mWebView;
        this.txtUrl = txtUrl;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }
}
