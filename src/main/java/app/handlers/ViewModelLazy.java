/*
 * Supplies Koin view model factories on demand: get() returns a new KoinViewModelFactory whose
 * view model class is chosen by the id and whose scope is the activity's Koin scope. Id 0 gives
 * BookmarkViewModel, 1 PageStateViewModel, 2 BrowserListViewModel and any other id
 * PageStateViewModel again. The owner passed in is stored but not read by any method here.
 */
package app.handlers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.core.callback.Provider;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import app.flow.BookmarkViewModel;
import app.flow.BrowserListViewModel;
import app.flow.PageStateViewModel;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class ViewModelLazy extends Lambda<Object> implements Provider {
    public final int $id;
    public final ComponentActivity activity;
    public final ViewModelStoreOwner owner;

    public ViewModelLazy(ViewModelStoreOwner owner, ComponentActivity activity, int i) {
        // Arity 0 marks this as a no-argument function, matching get().
        super(0);
        this.$id = i;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        // All branches delegate to createViewModel, which does the real dispatch on the id.
        switch (this.$id) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            default:
                return createViewModel();
        }
    }

    /**
     * No result is kept in this class, so every get() builds a new factory. The view model comes
     * from the activity's service-locator scope.
     */
    public final ViewModelProvider.Factory createViewModel() {
        int i = this.$id;
        ComponentActivity activity = this.activity;
        switch (i) {
            case 0:
                // The two trailing nulls pass nothing to the factory beyond the view model class
                // and the activity's scope.
                return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(BookmarkViewModel.class), AndroidKoinScopeExtKt.getKoinScope(activity), null, null);
            case 1:
                return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(PageStateViewModel.class), AndroidKoinScopeExtKt.getKoinScope(activity), null, null);
            case 2:
                return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(BrowserListViewModel.class), AndroidKoinScopeExtKt.getKoinScope(activity), null, null);
            default:
                return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(PageStateViewModel.class), AndroidKoinScopeExtKt.getKoinScope(activity), null, null);
        }
    }
}
