package app.adapters;

import app.component.ComponentProvider;
import app.core.callback.ActionResolver;
import app.model2.KidsActivityModel;

/**
 * The model and index arguments are not stored, so invoke has nothing to act on.
 */
public final class ViewClickAction extends ComponentProvider implements ActionResolver {
    public final KidsSummaryAdapter owner;


    public ViewClickAction(final KidsSummaryAdapter viewClickAction, final KidsActivityModel kidsActivityModel, final int n) {
        super(1);
        this.owner=viewClickAction;
    }

    /**
     * Always returns null, whatever o is.
     */
    @Override
    public final Object invoke(final Object o) {
        return null;
    }
}
