/*
 * Handles clicks on the block screen by a mode fixed at construction. Mode 0 navigates up, mode 1
 * calls the fragment's showUrlDialog with null, and any other value dismisses the fragment's
 * content dialog if it holds one.
 */
package listeners;

import android.view.View;

import app.service.ContentDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.miribex.control.kids.control.fragments.subFragments.BlockInapropriateFragment;

import checks.Assertions;

/**
 * Click listener of the block screen: mode 0 navigates back, mode 1 opens an empty URL dialog,
 * any other mode dismisses the open dialog.
 */
public final class BlockInapropriateClickListener implements View.OnClickListener {
    public final BlockInapropriateFragment fragment;
    public final int mode;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BlockInapropriateFragment blockInapropriateFragment = this.fragment;
        switch (mode) {
            case 0: {
                int defaultValue = BlockInapropriateFragment.DEFAULT_VALUE;
                Assertions.checkParameterNotNull(blockInapropriateFragment, "this$0");
                NavHostFragment.findNavController(blockInapropriateFragment).navigateUp();
                return;
            }
            case 1: {
                int defaultValue = BlockInapropriateFragment.DEFAULT_VALUE;
                Assertions.checkParameterNotNull(blockInapropriateFragment, "this$0");
                // Passes null instead of an existing ContentModel; FragmentResultHandler passes
                // the clicked model to the same method.
                blockInapropriateFragment.showUrlDialog(null);
                return;
            }
            default: {
                int defaultValue = BlockInapropriateFragment.DEFAULT_VALUE;
                Assertions.checkParameterNotNull(blockInapropriateFragment, "this$0");
                // When contentDialogUtils is null the click does nothing.
                ContentDialog contentDialog = blockInapropriateFragment.contentDialogUtils;
                if (contentDialog != null) {
                    contentDialog.dismissSafely();
                    return;
                }
                return;
            }
        }
    }

    public BlockInapropriateClickListener(BlockInapropriateFragment blockInapropriateFragment, int mode) {
        this.mode = mode;
        this.fragment = blockInapropriateFragment;
    }
}
