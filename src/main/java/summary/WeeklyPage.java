package summary;

import androidx.lifecycle.LiveData;

import app.flow.BrowserDataViewModel;
import base.PageFragment;

/** The kids summary's second tab: the apps used on earlier days (blockedList). */
public final class WeeklyPage extends PageFragment {
    @Override
    public LiveData getRows(BrowserDataViewModel viewModel) {
        return viewModel.blockedList;
    }
}
