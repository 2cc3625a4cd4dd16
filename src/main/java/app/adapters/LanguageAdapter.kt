/*
 * Lists languages, one ImageButtonView per row labelled with langName. A tap goes to a
 * LanguageClickListener holding this adapter, code 4 and the row's LanguageModel. e fails with the
 * mButton ID if that child is absent, and a counts store.items.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model2.LanguageModel
import com.miribex.control.kids.control.CustomViews.ImageButtonView
import com.miribex.control.kids.control.R
import common.ItemAdapter
import holders.ImageButtonBinding
import app.base.BaseViewHolder
import listeners.LanguageClickListener
import androidx.viewbinding.ViewBindings

class LanguageAdapter(context: Context) : ItemAdapter(context) {
    var itemListener: ((LanguageModel) -> Unit)? = null

    override fun e(parent: RecyclerView): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.language_item, parent, false)
        val button = ViewBindings.findChildViewById<View>(view, R.id.mButton) as ImageButtonView?
        if (button == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mButton))
        }
        // The language_item root must be a ConstraintLayout, or this cast throws.
        val binding = ImageButtonBinding(view as ConstraintLayout, 20, button)
        return ConstraintLayoutHolder(binding)
    }

    override fun d(holder: BaseViewHolder, position: Int) {
        // The casts assume store.items holds only LanguageModel entries and that the holder came
        // from e.
        val item = store.items[position] as LanguageModel
        val binding = (holder as ConstraintLayoutHolder).binding
        (binding.child as ImageButtonView).setButtonText(item.langName)
        (binding.child as ImageButtonView).setOnButtonClick(
            LanguageClickListener(this, 4, item))
    }

    override fun a(): Int {
        return store.items.size
    }
}
