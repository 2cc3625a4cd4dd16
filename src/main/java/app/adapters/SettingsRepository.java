package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.measurement.i3_2;
import com.miribex.control.kids.control.R;

import app.base.BaseViewHolder;
import app.handlers.ActionClickListener;
import app.model2.AppModel;
import app.ui.ItemBinding;
import common.ItemAdapter;
import kotlin.jvm.functions.Function1;

/**
 * The child-mode grid of ChildControlActivity: one home_button tile per allowed app (icon and
 * name) and the Web Browser tile, whose drawable is kept in sortOrder. A tap on a tile goes to
 * itemListener (ActionClickListener 6).
 */
public final class SettingsRepository extends ItemAdapter {
    public Function1 itemListener;

    public SettingsRepository(Context context) {
        super(context);
    }

    @Override
    public final BaseViewHolder e(RecyclerView parent) {
        View tile = LayoutInflater.from(context).inflate(R.layout.home_button, parent, false);
        return new ConstraintViewHolder(new ItemBinding(tile, ViewBindings.findChildViewById(tile, R.id.bgLayout),
                ViewBindings.findChildViewById(tile, R.id.buttonImage), ViewBindings.findChildViewById(tile, R.id.mButton),
                ViewBindings.findChildViewById(tile, R.id.tvButtonTitle), 19));
    }

    @Override
    public final void d(BaseViewHolder holder, int position) {
        AppModel item = (AppModel) store.items.get(position);
        ItemBinding binding = ((ConstraintViewHolder) holder).binding;
        ((TextView) binding.fourth).setText(item.appName);
        if (item.sortOrder != null) {
            i3_2.r((ImageView) binding.second, item.sortOrder);
        } else {
            // An app that is no longer installed shows the generic Android drawable.
            try {
                i3_2.r((ImageView) binding.second, context.getPackageManager().getApplicationIcon(item.packageName));
            } catch (Exception e) {
                i3_2.r((ImageView) binding.second, R.drawable.baseline_android_24);
            }
        }
        binding.third.setOnClickListener(new ActionClickListener(this, 6, item));
    }

    @Override
    public final int a() {
        return store.items.size();
    }
}
