package base;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.control.kids.control.R;

import java.util.List;

import app.adapters.KidsSummaryAdapter;
import app.flow.BrowserDataViewModel;
import app.handlers.LazyServiceProvider;
import checks.Assertions;
import kotlin.Lazy;

/**
 * Base of the kids summary's tab pages (DailyPage, WeeklyPage): a list of the usage rows that
 * getRows picks from the activity's BrowserDataViewModel, shown with KidsSummaryAdapter.
 */
public abstract class PageFragment extends BaseFragment {
    public final Lazy adapter = Assertions.lazy(new LazyServiceProvider(this, 12));

    public PageFragment() {
        super(R.layout.summary_page);
    }

    /** The page's rows, as SplitTodayUsageJob sets them. */
    public abstract LiveData getRows(BrowserDataViewModel viewModel);

    @Override
    public void K(View view, Bundle savedInstanceState) {
        KidsSummaryAdapter rowsAdapter = (KidsSummaryAdapter) adapter.getValue();
        RecyclerView list = (RecyclerView) view;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(rowsAdapter);
        getRows(getViewModel()).observe(getViewLifecycleOwner(), rows -> rowsAdapter.store.submitList((List) rows));
    }
}
