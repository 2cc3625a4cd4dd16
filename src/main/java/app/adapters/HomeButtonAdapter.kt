/*
 * Fills the home screen's button list from HomeButtonModel items. Each row gets a title, a
 * background drawable and an image. A tap on the inner button view goes to an ActionClickListener
 * holding this adapter, code 5 and the item. e builds and checks the holder, d binds one position,
 * and a counts store.items.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.handlers.ActionClickListener
import app.model2.HomeButtonModel
import com.google.android.gms.internal.measurement.i3_2
import com.miribex.control.kids.control.R
import common.ItemAdapter
import app.base.BaseViewHolder
import androidx.viewbinding.ViewBindings
import app.ui.ItemBinding

class HomeButtonAdapter(context: Context) : ItemAdapter(context) {
    var itemListener: ((HomeButtonModel) -> Unit)? = null

    override fun e(parent: RecyclerView): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_button, parent, false)
        // missingId follows the lookups in order (bgLayout, buttonImage, mButton, tvButtonTitle),
        // so a missing tvButtonTitle alone gives a message naming that ID.
        var missingId = R.id.bgLayout
        val bgLayout = ViewBindings.findChildViewById<View>(view, R.id.bgLayout) as LinearLayout?
        if (bgLayout != null) {
            missingId = R.id.buttonImage
            val buttonImage = ViewBindings.findChildViewById<View>(view, R.id.buttonImage) as ImageView?
            if (buttonImage != null) {
                missingId = R.id.mButton
                val button = ViewBindings.findChildViewById<View>(view, R.id.mButton) as LinearLayout?
                if (button != null) {
                    missingId = R.id.tvButtonTitle
                    val title = ViewBindings.findChildViewById<View>(view, R.id.tvButtonTitle) as TextView?
                    if (title != null) {
                        // The home_button root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val binding = ItemBinding(view as ConstraintLayout, bgLayout, buttonImage, button, title, 19)
                        return ConstraintViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun d(holder: BaseViewHolder, position: Int) {
        // The item and holder casts assume every entry is a HomeButtonModel bound through a
        // ConstraintViewHolder made by e.
        val item = store.items[position] as HomeButtonModel
        val binding = (holder as ConstraintViewHolder).binding
        (binding.fourth as TextView).text = item.title
        (binding.first as LinearLayout).background = item.backgroundDrawable
        i3_2.r(binding.second as ImageView, item.image)
        (binding.third as LinearLayout).setOnClickListener(ActionClickListener(this, 5, item))
    }

    override fun a(): Int {
        return store.items.size
    }
}
