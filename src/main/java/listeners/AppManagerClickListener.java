/*
 * Handles clicks on the app manager screen by a mode fixed at construction. Mode 0 navigates up
 * from the fragment. Any other mode either saves the view model's selected items on the IO
 * dispatcher or reports that none are selected. Each message goes to i3_2.s with the context from
 * the fragment's O().
 */
package listeners;

import android.content.Context;
import android.view.View;

import kotlinx.coroutines.Dispatchers;
import app.flow.BrowserDataViewModel;
import app.flow.SaveItems;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.internal.measurement.i3_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.miribex.control.kids.control.fragments.subFragments.AppManagerFragment;

import java.util.Collection;

import checks.Assertions;

/**
 * Click listener of the app manager screen: mode 0 navigates back, any other mode saves the selected apps.
 */
public final class AppManagerClickListener implements View.OnClickListener {
    public final AppManagerFragment fragment;
    public final int mode;

    @Override
    public final void onClick(View view) {
        String message;
        int mode = this.mode;
        AppManagerFragment appManagerFragment = this.fragment;
        // One class serves both the back and save buttons; any value other than 0 takes the save
        // path.
        switch (mode) {
            case 0: {
                int defaultValue = AppManagerFragment.DEFAULT_VALUE;
                Assertions.checkParameterNotNull(appManagerFragment, "this$0");
                NavHostFragment.findNavController(appManagerFragment).navigateUp();
                return;
            }
            default: {
                int defaultValue = AppManagerFragment.DEFAULT_VALUE;
                Assertions.checkParameterNotNull(appManagerFragment, "this$0");
                // An empty selection launches nothing and only shows the not-selected message.
                if (!((Collection) appManagerFragment.getViewModel().getSelectedItems()).isEmpty()) {
                    BrowserDataViewModel viewModel = appManagerFragment.getViewModel();
                    // getClass() dereferences the view model, so a null one throws here before any
                    // coroutine starts.
                    viewModel.getClass();
                    // launch returns at once, so the success message below is shown before
                    // SaveItems has finished, and even if it later fails.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveItems(viewModel, null));
                    message = "App's Select Successful";
                    Context context = appManagerFragment.O();
                    i3_2.s(context, message);
                    return;
                }
                message = "App's are not selected";
                Context context = appManagerFragment.O();
                i3_2.s(context, message);
                return;
            }
        }
    }

    public AppManagerClickListener(AppManagerFragment appManagerFragment, int mode) {
        this.mode = mode;
        this.fragment = appManagerFragment;
    }
}
