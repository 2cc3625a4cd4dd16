/*
 * Handles the keyboard action on the browser's address field: for a search or done action it
 * either flags an empty field as required or records the typed text as a search entry and opens it
 * in BrowserActivity. The entry is inserted by a coroutine on the IO dispatcher in the view
 * model's scope, while the URL is opened at once on the calling thread, so the page load does not
 * wait for the insert.
 */
package app.handlers;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.material.textfield.TextInputEditText;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.activities.BrowserActivity;

import bindings.ItemBinding;
import checks.Assertions;
import app.flow.BookmarkViewModel;
import app.flow.InsertSearchEntry;
import androidx.lifecycle.ViewModelKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ItemBinding $this_with;
    public final TextInputEditText $this_apply;
    public final BrowserActivity this$0;

    public SearchEditorActionListener(ItemBinding itemBinding, TextInputEditText textInputEditText, BrowserActivity browserActivity) {
        this.$this_with = itemBinding;
        this.$this_apply = textInputEditText;
        this.this$0 = browserActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ItemBinding itemBinding = this.$this_with;
        View view = this.$this_apply;
        final BrowserActivity browserActivity = this.this$0;
        Assertions.checkParameter(itemBinding, "$this_with");
        Assertions.checkParameter(view, "$this_apply");
        Assertions.checkParameter(browserActivity, "this$0");
        // 3 and 6 are EditorInfo.IME_ACTION_SEARCH and IME_ACTION_DONE; returning false for any
        // other action leaves it to the default handling.
        if (i != 3 && i != 6) {
            return false;
        }
        CharSequence text = ((TextInputEditText) itemBinding.txtUrl).getText();
        TextInputEditText textInputEditText = (TextInputEditText) itemBinding.txtUrl;
        // Only a non-null text of length zero shows the error, whose message is loaded from the
        // field's own context.
        if (text != null && text.length() == 0) {
            textInputEditText.setError(view.getContext().getString(R.string.required));
        } else {
            Editable editable = textInputEditText.getText();
            if (editable != null) {
                String query = editable.toString();
                if (query != null) {
                    final BookmarkViewModel viewModel = browserActivity.getViewModel();
                    // getClass() only forces a null check on the view model here and has no other
                    // effect.
                    viewModel.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertSearchEntry(viewModel, query, null));
                }
            }
            // Runs whether or not the insert above was launched, and without waiting for that
            // coroutine to finish.
            browserActivity.openUrl(String.valueOf(((TextInputEditText) itemBinding.txtUrl).getText()));
        }
        // Search and done actions are consumed in both branches, including when the empty-field
        // error is shown.
        return true;
    }
}
