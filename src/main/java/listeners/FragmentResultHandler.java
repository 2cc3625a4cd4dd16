/*
 * Item callback for two list screens, chosen by mode. Modes 0 and 1 get a ContentModel from the
 * block screen: 0 removes it through the view model's RemoveEntry coroutine and 1 opens it in
 * showUrlDialog. Any other mode gets an AppModel and its position from the app manager screen and
 * launches UpdateSelectedFlag. handle unpacks the two arguments and either forwards to applyResult
 * or does the app update itself.
 */
package listeners;

import app.core.callback.ClickHandler;
import androidx.lifecycle.ViewModelKt;
import app.flow.BrowserDataViewModel;
import app.flow.RemoveEntry;
import app.flow.UpdateSelectedFlag;
import app.model2.AppModel;
import app.model2.ContentModel;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.miribex.control.kids.control.fragments.subFragments.AppManagerFragment;
import com.miribex.control.kids.control.fragments.subFragments.BlockInapropriateFragment;

import kotlin.jvm.internal.Lambda;

import util.values.UnitValue;

import base.BaseFragment;

import checks.Assertions;

/**
 * Item callback of the list screens: mode 0 removes a blocked entry, mode 1 opens it for editing,
 * any other mode updates the selection of an app.
 */
public final class FragmentResultHandler extends Lambda<Object> implements ClickHandler {
    /**
     * Must be a BlockInapropriateFragment for modes 0 and 1 and an AppManagerFragment otherwise;
     * the casts below throw ClassCastException on a mismatch.
     */
    public final BaseFragment fragment;
    public final int mode;

    public final void applyResult(ContentModel contentModel) {
        int mode = this.mode;
        BaseFragment fragment2 = this.fragment;
        // handle calls this only with mode 0 or 1, so in practice the default branch here is mode
        // 1.
        switch (mode) {
            case 0: {
                Assertions.checkParameterNotNull(contentModel, "value");
                BlockInapropriateFragment blockInapropriateFragment = (BlockInapropriateFragment) fragment2;
                int defaultValue = BlockInapropriateFragment.DEFAULT_VALUE;
                BrowserDataViewModel viewModel = blockInapropriateFragment.getViewModel();
                viewModel.getClass();
                // Runs RemoveEntry on the IO dispatcher inside the view model's scope, so it is
                // cancelled when that scope is.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemoveEntry(viewModel, contentModel, null));
                return;
            }
            default: {
                Assertions.checkParameterNotNull(contentModel, "value");
                BlockInapropriateFragment blockInapropriateFragment = (BlockInapropriateFragment) fragment2;
                int defaultValue = BlockInapropriateFragment.DEFAULT_VALUE;
                blockInapropriateFragment.showUrlDialog(contentModel);
                return;
            }
        }
    }

    @Override
    public final Object handle(Object item, Object position) {
        int mode = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (mode) {
            case 0: {
                ContentModel contentModel = (ContentModel) item;
                ((Number) position).intValue();
                // For ContentModel items the position is read and discarded; only the model
                // reaches applyResult.
                applyResult(contentModel);
                return unitValue;
            }
            case 1: {
                ContentModel contentModel = (ContentModel) item;
                ((Number) position).intValue();
                applyResult(contentModel);
                return unitValue;
            }
            default: {
                AppModel appModel = (AppModel) item;
                // Unlike the content modes, this mode passes the position to UpdateSelectedFlag
                // together with the model.
                int intValue = ((Number) position).intValue();
                Assertions.checkParameterNotNull(appModel, "result");
                AppManagerFragment appManagerFragment = (AppManagerFragment) this.fragment;
                int defaultValue = AppManagerFragment.DEFAULT_VALUE;
                BrowserDataViewModel viewModel = appManagerFragment.getViewModel();
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateSelectedFlag(viewModel, intValue, appModel, null));
                return unitValue;
            }
        }
    }

    public FragmentResultHandler(BaseFragment baseFragment, int mode) {
        // Arity 2 matches handle's two arguments, item and position.
        super(2);
        this.mode = mode;
        this.fragment = baseFragment;
    }
}
