/*
 * Click listener for an app row's checkbox that keeps the AppModel's selected flag and the
 * CheckBox in step, then reports the item and its position to the adapter's itemListener. The kind
 * value picks the source of truth: with 0 the model flag is flipped and pushed to the box,
 * otherwise the box's current checked state is copied into the model.
 */
package app.adapters;

import android.widget.CheckBox;

import app.core.callback.ClickHandler;
import app.model2.AppModel;
import app.ui.ItemBinding;

public final class CheckBoxClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final AppModel item;
    public final ItemBinding binding;
    public final AppsListAdapter owner;
    public final int position;


    public CheckBoxClickListener(final AppModel item, final ItemBinding binding, final AppsListAdapter viewClickAction, final int n, final int kind) {
        this.kind = kind;
        this.item=item;
        this.binding=binding;
        this.owner=viewClickAction;
        this.position=n;
    }

    @Override
    public final void onClick(final android.view.View view) {
        final int kind=this.kind;
        final int position=this.position;
        final AppsListAdapter owner=this.owner;
        final ItemBinding binding=this.binding;
        final AppModel item=this.item;
        // In both branches the model is updated before the callback runs, so the handler sees the
        // new selected value.
        switch(kind){
            case 0:
                item.selected = !item.selected;
                ((CheckBox) binding.fourth).setChecked(item.selected);
                // The listener is read from the adapter at click time, so a null itemListener just
                // skips the callback; the handler's return value is not used, and return keeps
                // case 0 from falling into the default branch.
                final ClickHandler itemListener = owner.itemListener;
                if (itemListener != null){
                    final Object handle = itemListener.handle(item, position);
                }
                return;
            default:
                item.selected = ((CheckBox) binding.fourth).isChecked();
                final ClickHandler clickHandler = owner.itemListener;
                if (clickHandler != null){
                    final Object handle2 = clickHandler.handle(item, position);
                }
        }
    }
}
