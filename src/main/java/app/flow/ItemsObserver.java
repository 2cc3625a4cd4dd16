package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block AppManagerFragment launches in the view model's scope: MergeHistoryLists reads the
 * stored appsManager rows and the installed apps on the IO dispatcher, then SaveRecordsJob sets the
 * merged list on historyList back on the main thread. If the read fails, ClearLiveDataJob (kind 0)
 * sets historyList to an empty list.
 */
public final class ItemsObserver extends ListLoadJob {
    public final BrowserDataViewModel viewModel;

    public ItemsObserver(BrowserDataViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ItemsObserver(viewModel, continuation);
    }

    @Override
    public final Function2 fetch() {
        return new MergeHistoryLists(viewModel, null);
    }

    @Override
    public final Object onLoaded(Object list) {
        return new SaveRecordsJob(viewModel, null).invoke(list, this);
    }

    @Override
    public final Object onFailed(Exception exception) {
        return new ClearLiveDataJob(viewModel, null, 0).invoke(null, exception, this);
    }
}
