/*
 * RecyclerView adapter for intro pages: each row is inflated from introimageitemlayout, wrapped in
 * an ItemBinding inside a ScrollViewHolder, and filled from the IntroData at its position. The
 * items list starts empty and is public, so callers must fill it before any row shows;
 * getItemCount reports its size.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.control.kids.control.R;

import app.base.BaseViewHolder;
import app.model2.IntroData;
import androidx.viewbinding.ViewBindings;
import app.ui.ItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class IntroAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List items;

    @Override
    public void onBindViewHolder(final BaseViewHolder baseViewHolder, final int n) {
        // The cast holds because onCreateViewHolder only returns ScrollViewHolder; each IntroData
        // supplies an icon resource, a title and a description.
        final ScrollViewHolder scrollViewHolder = (ScrollViewHolder)baseViewHolder;
        final ItemBinding binding = scrollViewHolder.binding;
        final ImageView mImage = (ImageView)binding.mImage;
        final ImageView imageView = mImage;
        imageView.setImageResource(((IntroData)items.get(n)).introIcon);
        final TextView labelView = (TextView)binding.labelView;
        final TextView textView = labelView;
        textView.setText(((IntroData)items.get(n)).title);
        final TextView tvDescription = (TextView)binding.tvDescription;
        final TextView textView2 = tvDescription;
        textView2.setText(((IntroData)items.get(n)).description);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        final View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.introimageitemlayout, recyclerView, false);
        // n tracks the ID being looked up, so a missing view is named in the error; for example, a
        // layout without mImage stops with n set to R.id.mImage, and the message ends with that
        // resource's name.
        int n = R.id.imageLayout;
        final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.imageLayout);
        if (constraintLayout != null) {
            n = R.id.mImage;
            final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.mImage);
            if (imageView != null) {
                n = R.id.tvDescription;
                final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDescription);
                if (textView != null) {
                    n = R.id.tvTitle;
                    final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                    if (textView2 != null) {
                        // The root must be a ScrollView for this cast; the last argument, 21, is
                        // the kind tag stored in the binding, the field other holders switch on.
                        return new ScrollViewHolder(new ItemBinding((ScrollView)inflate, constraintLayout, imageView, textView, textView2, 21));
                    }
                }
            }
        }
        String message = inflate.getResources().getResourceName(n);
        message = ("Missing required view with ID: ").concat(message);
        throw new NullPointerException(message);
    }

    public IntroAdapter(final Context context) {
        super();
        // The context argument is not stored.
        this.items = (List)new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
