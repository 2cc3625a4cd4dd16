/*
 * Binds web history and search entries to rows. e inflates a row and wraps its button and text
 * views in a SummaryBinding held by a SummaryViewHolder. d casts the holder back and writes the
 * entry's URL into that text view. a reports the list size.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.measurement.i3_2;
import com.miribex.control.kids.control.R;

import app.base.BaseViewHolder;
import app.core2.SummaryBinding;
import app.model2.WebHistoryModel;
import app.model2.WebSearchModel;
import common.ItemAdapter;

/**
 * The full-list adapter of WebHistory and WebSearchs: one web_search_item row per visited page or
 * search, showing its URL (binding: root, button, buttonText).
 */
public final class DashboardAdapter extends ItemAdapter {

    public DashboardAdapter(Context context) {
        super(context);
    }

    @Override
    public final BaseViewHolder e(RecyclerView parent) {
        View row = LayoutInflater.from(context).inflate(R.layout.web_search_item, parent, false);
        // buttonImage is looked up only to be passed to i3_2.b; the binding keeps no reference to
        // it.
        i3_2.b(ViewBindings.findChildViewById(row, R.id.buttonImage));
        return new SummaryViewHolder(new SummaryBinding(row, ViewBindings.findChildViewById(row, R.id.button),
                ViewBindings.findChildViewById(row, R.id.buttonText)));
    }

    @Override
    public final void d(BaseViewHolder holder, int position) {
        Object item = store.items.get(position);
        // Any item that is not a WebSearchModel is cast to WebHistoryModel, so a list holding any
        // other type throws ClassCastException here.
        String url = item instanceof WebSearchModel ? ((WebSearchModel) item).url : ((WebHistoryModel) item).url;
        ((TextView) ((SummaryViewHolder) holder).binding.textView).setText(url);
    }

    @Override
    public final int a() {
        // Both d and a read store.items, so the row count and the bound positions come from the
        // same list.
        return store.items.size();
    }
}
