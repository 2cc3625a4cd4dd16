package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row holder that every adapter of the app builds. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
