/*
 * Click listener whose onClick ignores the click and returns at once.
 */
package app.handlers;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
