package app.handlers;

import androidx.activity.k_2;
import androidx.lifecycle.f1_2;

import app.checks.Assertions;
import app.core.callback.Provider;
import app.functions.ComponentProvider;

/**
 * Every $id takes the same path: activity.g(), checked by Assertions.checkValue, then returned.
 * The id only selects between identical branches.
 */
public final class ViewModelStoreLazy extends ComponentProvider implements Provider {
    public final int $id;
    public final k_2 activity;

    public ViewModelStoreLazy(k_2 activity, int i) {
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

    public final f1_2 getViewModelStore() {
        int i = this.$id;
        k_2 activity = this.activity;
        switch (i) {
            case 0:
                // The value passes through Assertions.checkValue under the label "viewModelStore"
                // before it is returned.
                f1_2 store = activity.g();
                Assertions.checkValue(store, "viewModelStore");
                return store;
            case 1:
                f1_2 store2 = activity.g();
                Assertions.checkValue(store2, "viewModelStore");
                return store2;
            case 2:
                f1_2 store3 = activity.g();
                Assertions.checkValue(store3, "viewModelStore");
                return store3;
            default:
                f1_2 store4 = activity.g();
                Assertions.checkValue(store4, "viewModelStore");
                return store4;
        }
    }
}
