/*
 * Builds and fills the rows of a RecyclerView list of apps, where each row shows an app's name,
 * its icon and a checkbox. e inflates the row layout, checks that every required child view exists
 * and wraps them in a holder. d later reads the AppModel at the given position from store.items
 * and writes its values into that holder, and a reports the row count from the same list. The
 * whole row and the checkbox each get their own listener object, which carries the item, the
 * binding and the position and is told apart by its last argument, 0 or 1.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.AppModel
import app.core.callback.ClickHandler
import com.google.android.gms.internal.measurement.i3_2
import com.miribex.control.kids.control.R
import common.ItemAdapter
import app.base.BaseViewHolder
import androidx.viewbinding.ViewBindings
import app.ui.ItemBinding

class AppsListAdapter(context: Context) : ItemAdapter(context) {
    @JvmField var itemListener: ClickHandler? = null

    override fun e(parent: RecyclerView): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.apps_manager_item_layout, parent, false)
        // missingId is moved forward just before each lookup, so the exception names the first
        // child that is absent; with button present but buttonImage absent, for example, the
        // message uses R.id.buttonImage.
        var missingId = R.id.button
        val button = ViewBindings.findChildViewById<View>(view, R.id.button) as LinearLayout?
        if (button != null) {
            missingId = R.id.buttonImage
            val buttonImage = ViewBindings.findChildViewById<View>(view, R.id.buttonImage) as ImageView?
            if (buttonImage != null) {
                missingId = R.id.buttonText
                val buttonText = ViewBindings.findChildViewById<View>(view, R.id.buttonText) as TextView?
                if (buttonText != null) {
                    missingId = R.id.checkbox
                    val checkBox = ViewBindings.findChildViewById<View>(view, R.id.checkbox) as CheckBox?
                    if (checkBox != null) {
                        // The root cast throws ClassCastException if the layout's root is not a
                        // RelativeLayout.
                        val binding = ItemBinding(view as RelativeLayout, button, buttonImage, buttonText, checkBox, 15)
                        return HeaderViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun d(holder: BaseViewHolder, position: Int) {
        // The cast throws ClassCastException if store.items holds anything other than an AppModel
        // at this position.
        val item = store.items[position] as AppModel
        val binding = (holder as HeaderViewHolder).binding
        (binding.third as TextView).text = item.appName
        try {
            // getApplicationIcon throws for a package that is not installed, and the catch then
            // shows the generic Android drawable.
            val icon = context.packageManager.getApplicationIcon(item.packageName)
            i3_2.r(binding.second as ImageView, icon)
        } catch (e: Exception) {
            i3_2.r(binding.second as ImageView, R.drawable.baseline_android_24)
        }

        // Set up click listeners
        (binding.first as LinearLayout).setOnClickListener(CheckBoxClickListener(item, binding, this, position, 0))
        (binding.fourth as CheckBox).setOnClickListener(CheckBoxClickListener(item, binding, this, position, 1))
        (binding.fourth as CheckBox).isChecked = item.selected
    }

    override fun a(): Int {
        return store.items.size
    }
}
