package listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import app.flow.BrowserDataViewModel;
import app.flow.ClearEntry;
import app.flow.DeleteEntry;
import app.model2.ContentModel;
import app.service.ContentDialog;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.material.textfield.TextInputEditText;
import com.miribex.control.kids.control.fragments.subFragments.BlockInapropriateFragment;

import itembindings.ItemBinding;

import checks.Assertions;

/**
 * Save button of the URL dialog: validates the input, closes the dialog and stores a new entry,
 * or passes the existing one on when the dialog was opened for it.
 */
public final class ContentSaveClickListener implements View.OnClickListener {
    public final ItemBinding editorBinding;
    public final BlockInapropriateFragment fragment;
    public final ContentModel existingDescriptor;

    @Override
    public final void onClick(View view) {
        int defaultValue = BlockInapropriateFragment.DEFAULT_VALUE;
        ItemBinding binding = this.editorBinding;
        Assertions.checkParameterNotNull(binding, "$this_apply");
        BlockInapropriateFragment fragment = this.fragment;
        Assertions.checkParameterNotNull(fragment, "this$0");
        String text = String.valueOf(((TextInputEditText) binding.inputView).getText());
        // Only a zero-length text is rejected, so whitespace-only input is accepted. The return
        // comes before the dialog is dismissed, so the user can correct the field.
        if (text.length() == 0) {
            ((TextInputEditText) binding.inputView).setError("Required...");
            return;
        }
        // The dialog is dismissed before the store is started, whichever path follows.
        ContentDialog contentDialog = fragment.contentDialogUtils;
        if (contentDialog != null) {
            contentDialog.dismissSafely();
        }
        BrowserDataViewModel viewModel = fragment.getViewModel();
        ContentModel existing = this.existingDescriptor;
        // With no existing model, a new ContentModel is built from the text and passed to
        // ClearEntry. Otherwise the typed text replaces the existing model's URL (its id names the
        // row) and DeleteEntry updates that row.
        if (existing == null) {
            ContentModel item = new ContentModel(text);
            viewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearEntry(viewModel, item, null));
            return;
        }
        viewModel.getClass();
        ContentModel edited = new ContentModel(text);
        edited.timestamp = existing.timestamp;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteEntry(viewModel, edited, null));
    }

    public ContentSaveClickListener(ItemBinding itemBinding, BlockInapropriateFragment blockInapropriateFragment, ContentModel contentModel) {
        this.editorBinding = itemBinding;
        this.fragment = blockInapropriateFragment;
        this.existingDescriptor = contentModel;
    }
}
