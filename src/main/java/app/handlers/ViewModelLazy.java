package app.handlers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.core.callback.Provider;
import app.core2.ImmutableListFactory;
import app.di.ViewModelResolver;
import app.flow.BookmarkViewModel;
import app.flow.BrowserListViewModel;
import app.flow.PageStateViewModel;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves a view model for owner, with $id picking the class. 0 gives BookmarkViewModel, 1 gives
 * PageStateViewModel, 2 gives BrowserListViewModel, and any other id gives PageStateViewModel.
 */
public final class ViewModelLazy extends Lambda<Object> implements Provider {
    public final int $id;
    public final ComponentActivity activity;
    public final ViewModelStoreOwner owner;

    public ViewModelLazy(ViewModelStoreOwner owner, ComponentActivity activity, int i) {
        super(0);
        this.$id = i;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object get() {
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
     * No result is kept in this class, so every get() calls ViewModelResolver.resolve anew. The
     * activity is passed through ImmutableListFactory.scopeOf as the last argument.
     */
    public final ViewModelProvider.Factory createViewModel() {
        int i = this.$id;
        ComponentActivity activity = this.activity;
        ViewModelStoreOwner owner = this.owner;
        switch (i) {
            case 0:
                return ViewModelResolver.resolve(owner, Reflection.getOrCreateKotlinClass(BookmarkViewModel.class), null, null, ImmutableListFactory.scopeOf(activity));
            case 1:
                return ViewModelResolver.resolve(owner, Reflection.getOrCreateKotlinClass(PageStateViewModel.class), null, null, ImmutableListFactory.scopeOf(activity));
            case 2:
                return ViewModelResolver.resolve(owner, Reflection.getOrCreateKotlinClass(BrowserListViewModel.class), null, null, ImmutableListFactory.scopeOf(activity));
            default:
                return ViewModelResolver.resolve(owner, Reflection.getOrCreateKotlinClass(PageStateViewModel.class), null, null, ImmutableListFactory.scopeOf(activity));
        }
    }
}
