/*
 * Handles clicks for a Wi-Fi restriction screen, with two roles picked by the constructor used.
 * Kind 0 serves the switch: turning it on asks VpnService whether permission is needed. If it is,
 * a dialog is shown whose cancel button gets a kind 1 listener and whose enable button gets an
 * ActionClickListener holding the permission intent; otherwise the restriction service starts at
 * once. Turning it off closes the service's VPN interface and stops the service if running. Kind 1
 * unchecks the switch and dismisses the dialog.
 */
package app.listeners

import android.content.Intent
import android.net.VpnService
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Switch
import bindings.WifiRestrictionBinding as FragmentBinding
import androidx.viewbinding.ViewBindings
import app.handlers.ActionClickListener
import com.google.android.material.button.MaterialButton
import com.miribex.control.kids.control.R
import com.miribex.control.kids.control.fragments.subFragments.WifiRestrictionFragment
import com.miribex.control.kids.control.services.InternetRestrictionService

class VpnToggleListener : View.OnClickListener {

    @JvmField val kind: Int
    @JvmField val fragment: WifiRestrictionFragment
    @JvmField val binding: FragmentBinding

    constructor(
        fragment: WifiRestrictionFragment,
        binding: FragmentBinding
    ) {
        // The two constructors differ only in parameter order, which is what selects kind 0 here
        // and kind 1 below.
        kind = 0

        this.fragment = fragment
        this.binding = binding
    }

    constructor(binding: FragmentBinding, fragment: WifiRestrictionFragment) {
        kind = 1

        this.binding = binding
        this.fragment = fragment
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val switchView = view as Switch

                if (switchView.isChecked) {
                    // VpnService.prepare returns null when the app already holds VPN permission,
                    // so a non-null intent means the user must still grant it.
                    val intent = VpnService.prepare(switchView.context)
                    if (intent != null) {
                        val inflater = fragment.c0 ?: fragment.onGetLayoutInflater(null).also {
                            fragment.c0 = it
                        }

                        val dialogView = inflater.inflate(R.layout.vpn_permission_dialog, null, false)
                        // missingId follows the lookup in progress, so the exception names the
                        // first absent button; if btnCancel is found but btnEnable is not, the
                        // message names btnEnable.
                        var missingId = R.id.btnCancel
                        val btnCancel = ViewBindings.findChildViewById<View>(dialogView, R.id.btnCancel) as MaterialButton?
                        if (btnCancel != null) {
                            missingId = R.id.btnEnable
                            val btnEnable = ViewBindings.findChildViewById<View>(dialogView, R.id.btnEnable) as MaterialButton?
                            if (btnEnable != null) {
                                val root = dialogView as RelativeLayout
                                fragment.contentDialog?.showContent(root)

                                btnCancel.setOnClickListener(
                                    VpnToggleListener(binding, fragment)
                                )

                                btnEnable.setOnClickListener(
                                    ActionClickListener(fragment, 8, intent)
                                )

                                // Returning here skips the direct service start below; the
                                // permission intent goes only to the enable button's listener.
                                return
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
                        )
                    }

                    val rs = fragment.getRestrictionState()

                    rs.backgroundManager.startService(rs.serviceClass)
                } else {
                    val rs = fragment.getRestrictionState()

                    try {
                        // The interface is closed before the running check, so it is closed even
                        // when the service is not reported as running.
                        InternetRestrictionService.vpnInterface?.close()
                        val manager = rs.backgroundManager
                        // A null serviceClass throws here and, like any other failure in this
                        // block, is only logged by the catch below.
                        val serviceClass = rs.serviceClass!!
                        if (manager.isServiceRunning(serviceClass)) {
                            val context = manager.context
                            context.stopService(Intent(context, serviceClass))
                            Log.d("asldka", "Fun stop Call")
                        }
                    } catch (e: Exception) {
                        Log.d("asdadpj", e.message.toString())
                    }
                }
            }

            else -> {
                (binding.btnSwitch as Switch).isChecked = false
                // Unchecking the switch undoes the user's toggle, because cancelling leaves the
                // VPN permission ungranted.
                fragment.contentDialog?.dismissSafely()
            }
        }
    }
}
