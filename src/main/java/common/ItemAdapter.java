package common;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewHolder;

/**
 * RecyclerView adapter base of the app's lists: e builds a row holder, d binds row n, a counts the
 * rows. The rows are the list in store.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final Context context;
    public final Store store = new Store();

    public ItemAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder e(RecyclerView parent);

    public abstract void d(BaseViewHolder holder, int position);

    public abstract int a();

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return e((RecyclerView) parent);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        d(holder, position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    /** The shown list; submitList replaces it and redraws every row. */
    public final class Store {
        public List items = new ArrayList();

        public final void submitList(List list) {
            items = list;
            notifyDataSetChanged();
        }
    }
}
