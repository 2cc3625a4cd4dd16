/*
 * Shows recorded app activity, one ImageButtonView per row with the app's name, icon and formatted
 * start time. e needs only the mButton child. d binds the KidsActivityModel at the position and
 * sets a ViewClickAction holding this adapter, the item and the position, and a counts
 * store.items.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.model2.KidsActivityModel
import com.miribex.control.kids.control.CustomViews.ImageButtonView
import com.miribex.control.kids.control.R
import common.ItemAdapter
import holders.ImageButtonBinding
import app.base.BaseViewHolder
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import android.content.Context

class KidsSummaryAdapter(context: Context) : ItemAdapter(context) {
    override fun e(parent: RecyclerView): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.kids_summary_item_layout, parent, false)
        // With a single lookup, the exception always names R.id.mButton.
        val button = ViewBindings.findChildViewById<View>(view, R.id.mButton) as ImageButtonView?
        if (button == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mButton))
        }
        val binding = ImageButtonBinding(view as RelativeLayout, 19, button)
        return LayoutViewHolder(binding)
    }

    override fun d(holder: BaseViewHolder, position: Int) {
        val item = store.items[position] as KidsActivityModel
        val binding = (holder as LayoutViewHolder).binding
        (binding.child as ImageButtonView).setButtonText(item.appName)
        // If getApplicationIcon throws, for example for an uninstalled package, the generic
        // Android drawable is shown instead.
        try {
            (binding.child as ImageButtonView).setButtonImage(context.packageManager.getApplicationIcon(item.packageName))
        } catch (e: Exception) {
            (binding.child as ImageButtonView).setButtonImage(R.drawable.baseline_android_24)
        }
        // hh and a give a 12-hour clock with an AM/PM marker, so 15:07:09 prints as 03:07:09 PM;
        // day and month names follow the default locale, and a new formatter is made on every
        // bind.
        val time = SimpleDateFormat("EEE, dd MMM yyyy hh:mm:ss a").format(item.startTime)
        (binding.child as ImageButtonView).setSubText(time)
        (binding.child as ImageButtonView).setOnButtonClick(ViewClickAction(this, item , position))

    }

    override fun a(): Int {
        return store.items.size
    }
}
