package app.flow;

import app.model2.AppModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block ChildControlActivity launches in the view model's scope: LoadAllEntries reads the
 * appsManager rows on the IO dispatcher, then AddDefaultBrowserItem puts the Web Browser entry
 * before the selected ones and sets entriesLiveData back on the main thread. If the read fails,
 * ClearLiveDataJob (kind 2) sets entriesLiveData to an empty list.
 */
public final class ListFetcher extends ListLoadJob {
    public final BrowserListViewModel viewModel;

    public ListFetcher(BrowserListViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ListFetcher(viewModel, continuation);
    }

    @Override
    public final Function2 fetch() {
        return new LoadAllEntries(viewModel, null);
    }

    @Override
    public final Object onLoaded(Object list) {
        ArrayList selected = new ArrayList();
        for (Object app : (List) list) {
            if (((AppModel) app).selected) {
                selected.add(app);
            }
        }
        return new AddDefaultBrowserItem(new ArrayList(), viewModel, null).invoke(selected, this);
    }

    @Override
    public final Object onFailed(Exception exception) {
        return new ClearLiveDataJob(viewModel, null, 2).invoke(null, exception, this);
    }
}
