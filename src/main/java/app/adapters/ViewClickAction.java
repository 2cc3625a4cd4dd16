/*
 * Kotlin one-argument function object tied to a KidsSummaryAdapter; super(1) declares its arity to
 * the Lambda base, and invoke returns null for any argument.
 */
package app.adapters;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.model2.KidsActivityModel;

public final class ViewClickAction extends Lambda implements Function1 {
    public final KidsSummaryAdapter owner;


    public ViewClickAction(final KidsSummaryAdapter viewClickAction, final KidsActivityModel kidsActivityModel, final int n) {
        super(1);
        this.owner=viewClickAction;
    }

    @Override
    public final Object invoke(final Object o) {
        return null;
    }
}
