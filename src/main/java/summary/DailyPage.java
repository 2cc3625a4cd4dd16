package summary;

import androidx.lifecycle.LiveData;

import app.flow.BrowserDataViewModel;
import base.PageFragment;

/** The kids summary's first tab: the apps used today (tabsList). */
public final class DailyPage extends PageFragment {
    @Override
    public LiveData getRows(BrowserDataViewModel viewModel) {
        return viewModel.tabsList;
    }
}
