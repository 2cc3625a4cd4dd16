/*
 * Supplies an activity's ViewModelStore on demand as a no-argument provider. The store is read on
 * each get() call rather than at construction, so the provider can be built before the activity is
 * ready; ComponentActivity.getViewModelStore() throws IllegalStateException if called before the
 * activity is attached to its application.
 */
package app.handlers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import checks.Assertions;
import app.core.callback.Provider;
import kotlin.jvm.internal.Lambda;

/**
 * Every $id takes the same path: activity.getViewModelStore(), checked by Assertions.checkValue,
 * then returned. The id only selects between identical branches.
 */
public final class ViewModelStoreLazy extends Lambda<Object> implements Provider {
    public final int $id;
    public final ComponentActivity activity;

    public ViewModelStoreLazy(ComponentActivity activity, int i) {
        // Arity 0: the provider takes no argument.
        super(0);
        this.$id = i;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        switch (this.$id) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModelStore();
            case 2:
                return getViewModelStore();
            default:
                return getViewModelStore();
        }
    }

    public final ViewModelStore getViewModelStore() {
        int i = this.$id;
        // Each call goes back to the activity, so the result follows whatever store the activity
        // holds at that moment.
        ComponentActivity activity = this.activity;
        switch (i) {
            case 0:
                ViewModelStore store = activity.getViewModelStore();
                Assertions.checkValue(store, "viewModelStore");
                return store;
            case 1:
                ViewModelStore store2 = activity.getViewModelStore();
                Assertions.checkValue(store2, "viewModelStore");
                return store2;
            case 2:
                ViewModelStore store3 = activity.getViewModelStore();
                Assertions.checkValue(store3, "viewModelStore");
                return store3;
            default:
                ViewModelStore store4 = activity.getViewModelStore();
                Assertions.checkValue(store4, "viewModelStore");
                return store4;
        }
    }
}
