/*
 * Builds rows listing blocked content by its URL, each with two image buttons. e inflates the row
 * and checks its four required child views in order, throwing with the ID of the first one
 * missing. d binds the ContentModel at the given position, and a returns the size of store.items,
 * the same list d indexes. Both buttons use the same listener class and differ only in the last
 * argument.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.ContentModel
import com.miribex.control.kids.control.R
import common.ItemAdapter
import app.core.callback.ClickHandler
import app.base.BaseViewHolder
import androidx.viewbinding.ViewBindings
import app.ui.ItemBinding

class BlockContentAdapter(context: Context) : ItemAdapter(context) {
    @JvmField var itemListener: ClickHandler? = null
    @JvmField var secondaryListener: ClickHandler? = null

    override fun e(parent: RecyclerView): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.block_content_item_layout, parent, false)
        // As each lookup succeeds, missingId moves to the next ID; with btnDelete and btnEdit
        // present but button absent, the message names R.id.button.
        var missingId = R.id.btnDelete
        val btnDelete = ViewBindings.findChildViewById<View>(view, R.id.btnDelete) as ImageView?
        if (btnDelete != null) {
            missingId = R.id.btnEdit
            val btnEdit = ViewBindings.findChildViewById<View>(view, R.id.btnEdit) as ImageView?
            if (btnEdit != null) {
                missingId = R.id.button
                val button = ViewBindings.findChildViewById<View>(view, R.id.button) as LinearLayout?
                if (button != null) {
                    missingId = R.id.buttonText
                    val buttonText = ViewBindings.findChildViewById<View>(view, R.id.buttonText) as TextView?
                    if (buttonText != null) {
                        // The root must be a RelativeLayout, or this cast throws.
                        val binding = ItemBinding(view as RelativeLayout, btnDelete, btnEdit, button, buttonText, 16)
                        return FooterViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Shows item.url and gives binding.second a listener with code 0 and binding.first one with
     * code 1, each holding this adapter, the item and its position. New listeners are made on
     * every bind, so a recycled row never keeps an earlier item's listener.
     */
    override fun d(holder: BaseViewHolder, position: Int) {
        val item = store.items[position] as ContentModel
        val binding = (holder as FooterViewHolder).binding
        (binding.fourth as TextView).text = item.url
        (binding.second as ImageView).setOnClickListener(
            ItemClickListener(
                this, item,
                position, 0
            )
        )
        (binding.first as ImageView).setOnClickListener(
            ItemClickListener(
                this, item,
                position, 1
            )
        )
    }

    override fun a(): Int {
        return store.items.size
    }
}
