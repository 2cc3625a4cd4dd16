package app.handlers;

import androidx.activity.k_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.g1_2;

import app.core.callback.Provider;
import app.core2.ImmutableListFactory;
import app.di.ViewModelResolver;
import app.flow.BookmarkViewModel;
import app.flow.BrowserListViewModel;
import app.flow.PageStateViewModel;
import app.functions.ClassRef;
import app.functions.ComponentProvider;

/**
 * Resolves a view model for owner, with $id picking the class. 0 gives BookmarkViewModel, 1 gives
 * PageStateViewModel, 2 gives BrowserListViewModel, and any other id gives PageStateViewModel.
 */
public final class ViewModelLazy extends ComponentProvider implements Provider {
    public final int $id;
    public final k_2 activity;
    public final g1_2 owner;

    public ViewModelLazy(g1_2 owner, k_2 activity, int i) {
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
    public final c1_2 createViewModel() {
        int i = this.$id;
        k_2 activity = this.activity;
        g1_2 owner = this.owner;
        switch (i) {
            case 0:
                return ViewModelResolver.resolve(owner, ClassRef.of(BookmarkViewModel.class), null, null, ImmutableListFactory.scopeOf(activity));
            case 1:
                return ViewModelResolver.resolve(owner, ClassRef.of(PageStateViewModel.class), null, null, ImmutableListFactory.scopeOf(activity));
            case 2:
                return ViewModelResolver.resolve(owner, ClassRef.of(BrowserListViewModel.class), null, null, ImmutableListFactory.scopeOf(activity));
            default:
                return ViewModelResolver.resolve(owner, ClassRef.of(PageStateViewModel.class), null, null, ImmutableListFactory.scopeOf(activity));
        }
    }
}
