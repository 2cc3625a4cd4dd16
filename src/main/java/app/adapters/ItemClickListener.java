/*
 * Click listener for a BlockContentAdapter row that forwards the ContentModel and its position to
 * one of the adapter's two callbacks, chosen by kind: 0 goes to secondaryListener, any other value
 * to itemListener.
 */
package app.adapters;

import android.view.View;

import app.core.callback.ClickHandler;
import app.model2.ContentModel;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BlockContentAdapter owner;
    public final ContentModel item;
    public final int position;


    public ItemClickListener(final BlockContentAdapter owner, final ContentModel item, final int position, final int kind) {
        this.kind = kind;
        this.owner=owner;
        this.item=item;
        this.position=position;
    }

    @Override
    public final void onClick(final View view) {
        final int kind=this.kind;
        final int position=this.position;
        final ContentModel item=this.item;
        final BlockContentAdapter owner=this.owner;
        // The listener fields are read at click time, so one set after binding still gets the
        // click; a null listener makes the click do nothing, the callback's result is dropped, and
        // return stops case 0 from falling through.
        switch(kind) {
            case 0:
                final ClickHandler secondaryListener = owner.secondaryListener;
                if (secondaryListener != null){
                    final Object handle = secondaryListener.handle(item, position);
                }
                return;
            default:
                final ClickHandler itemListener = owner.itemListener;
                if (itemListener != null){
                    final Object handle2 = itemListener.handle(item, position);
                }
        }
    }
}
