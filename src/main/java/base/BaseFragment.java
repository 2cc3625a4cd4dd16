package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import app.flow.BrowserDataViewModel;
import app.handlers.LazyServiceProvider;
import app.prefs.PreferenceStore;
import app.service.AdConfig;
import checks.Assertions;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Base of the main screen's fragments: the layout given to the constructor, the settings, the ad
 * configuration and the activity's shared BrowserDataViewModel. K is onViewCreated, and O and o are
 * Fragment's requireContext and getString under the names the subclasses use.
 */
public abstract class BaseFragment extends Fragment {
    public final Lazy preferences = Assertions.lazy(new LazyServiceProvider(this, 24));
    public final Lazy adConfig = Assertions.lazy(new LazyServiceProvider(this, 11));
    /** The inflater kept for dialogs built after the view. */
    public LayoutInflater c0;

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        K(view, savedInstanceState);
    }

    public void K(View view, Bundle savedInstanceState) {
    }

    public final AdConfig getAdConfig() {
        return (AdConfig) adConfig.getValue();
    }

    public final FragmentActivity getAdManager() {
        return requireActivity();
    }

    public final boolean isPremium() {
        return ((PreferenceStore) preferences.getValue()).prefs.getBoolean("IS_PREMIUM", false);
    }

    public final BrowserDataViewModel getViewModel() {
        FragmentActivity activity = requireActivity();
        return new ViewModelProvider(activity, new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(BrowserDataViewModel.class),
                AndroidKoinScopeExtKt.getKoinScope(activity), null, null)).get(BrowserDataViewModel.class);
    }

    public final Context O() {
        return requireContext();
    }

    public final String o(int resId) {
        return getString(resId);
    }
}
