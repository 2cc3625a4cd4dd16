/*
 * Lists apps with network restriction controls: each row shows the app's name and icon and two
 * image toggles. e checks five required children in order. d binds the RestrictedWifiModel at the
 * position and sets one NetworkToggleListener per toggle, told apart by 0 for binding.fifth and 1
 * for binding.fourth, each holding the item, the binding, this adapter and the position. It then
 * sets each toggle's icon from the item's flags. a counts store.items.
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
import app.model2.RestrictedWifiModel
import app.core.callback.ClickHandler
import bindings.NetworkBinding
import com.google.android.gms.internal.measurement.i3_2
import com.miribex.control.kids.control.R
import common.ItemAdapter
import app.base.BaseViewHolder
import androidx.viewbinding.ViewBindings

class WifiRestrictionAdapter(context: Context) : ItemAdapter(context) {
    @JvmField var itemListener: ClickHandler? = null
    @JvmField var secondaryListener: ClickHandler? = null

    override fun e(parent: RecyclerView): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.wifi_restriction_item_layout, parent, false)
        // missingId tracks the lookup in progress; with button, buttonImage and buttonText found
        // but cellularImage absent, the message names R.id.cellularImage, and wifiImage is never
        // searched.
        var missingId = R.id.button
        val button = ViewBindings.findChildViewById<View>(view, R.id.button) as LinearLayout?
        if (button != null) {
            missingId = R.id.buttonImage
            val buttonImage = ViewBindings.findChildViewById<View>(view, R.id.buttonImage) as ImageView?
            if (buttonImage != null) {
                missingId = R.id.buttonText
                val buttonText = ViewBindings.findChildViewById<View>(view, R.id.buttonText) as TextView?
                if (buttonText != null) {
                    missingId = R.id.cellularImage
                    val cellularImage = ViewBindings.findChildViewById<View>(view, R.id.cellularImage) as ImageView?
                    if (cellularImage != null) {
                        missingId = R.id.wifiImage
                        val wifiImage = ViewBindings.findChildViewById<View>(view, R.id.wifiImage) as ImageView?
                        if (wifiImage != null) {
                            // The root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            val binding = NetworkBinding(view as RelativeLayout, button, buttonImage, buttonText, cellularImage, wifiImage)
                            return NetworkViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun d(holder: BaseViewHolder, position: Int) {
        val item = store.items[position] as RestrictedWifiModel
        val binding = (holder as NetworkViewHolder).binding
        (binding.third as TextView).text = item.appName
        try {
            // If the package is not installed, getApplicationIcon throws and the catch shows the
            // generic Android drawable.
            val icon = context.packageManager.getApplicationIcon(item.packageName)
            i3_2.r(binding.second as ImageView, icon)
        } catch (e: Exception) {
            i3_2.r(binding.second as ImageView, R.drawable.baseline_android_24)
        }

        // Handle Wifi Image click
        (binding.fifth as ImageView).setOnClickListener(NetworkToggleListener(item, binding, this, position, 0))

        // Handle Cellular Image click
        (binding.fourth as ImageView).setOnClickListener(NetworkToggleListener(item, binding, this, position, 1))


        // Display restriction status icons
        val wifiIcon = if (item.allowed) R.drawable.wifi_notallow else R.drawable.wifi_allow
        i3_2.r(binding.fifth as ImageView, wifiIcon)

        // A blocked item gets the disabled cellular drawable and any other item the enabled one;
        // both icons are reset on every bind, so a recycled row never shows the previous item's
        // state.
        val cellularIcon = if (item.blocked) R.drawable.ic_cellular_disable else R.drawable.ic_cellular_enable
        i3_2.r(binding.fourth as ImageView, cellularIcon)
    }

    override fun a(): Int {
        return store.items.size
    }
}
