package base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.i3_2;
import com.miribex.control.kids.control.R;

import java.util.List;

import app.adapters.DashboardAdapter;
import app.handlers.LazyServiceProvider;
import checks.Assertions;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

/**
 * Base of the full web lists (WebHistory, WebSearchs): base_web_fragment with a back button, the
 * empty text and every entry in DashboardAdapter. The subclass observes its list of the activity's
 * shared BrowserDataViewModel (viewModel) and hands each value to showEntries.
 */
public abstract class BaseWebFragment extends BaseFragment {
    public final Lazy viewModel = Assertions.lazy(this::getViewModel);
    public final Lazy adapter = Assertions.lazy(new LazyServiceProvider(this, 13));
    public TextView tvEmpty;
    public RecyclerView webRecycler;

    public BaseWebFragment() {
        super(R.layout.base_web_fragment);
    }

    @Override
    public void K(View view, Bundle savedInstanceState) {
        tvEmpty = view.findViewById(R.id.tvEmpty);
        webRecycler = view.findViewById(R.id.webRecycler);
        webRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        webRecycler.setAdapter((DashboardAdapter) adapter.getValue());
        view.findViewById(R.id.btnBack).setOnClickListener(
                v -> NavHostFragment.findNavController(this).navigateUp());
    }

    /** Shows every entry, the latest first, or the empty text when there is none. */
    public final void showEntries(List entries) {
        if (entries.isEmpty()) {
            i3_2.c(tvEmpty);
            i3_2.b(webRecycler);
        } else {
            i3_2.b(tvEmpty);
            i3_2.c(webRecycler);
        }
        ((DashboardAdapter) adapter.getValue()).store.submitList(CollectionsKt.reversed(entries));
    }
}
