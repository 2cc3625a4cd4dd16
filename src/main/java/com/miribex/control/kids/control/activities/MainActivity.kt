/*
 * Drives the main screen. onCreate inflates the layout, checks that each required view exists,
 * shows the layout and attaches click handlers to four views. Two launchers send the user to
 * system settings screens and pass the return to PermissionResultCallback. The overlay helper
 * opens one of those screens. The usage-stats check asks AppOpsManager directly.
 */
package com.miribex.control.kids.control.activities

import app.handlers.MainClickListener
import app.handlers.PermissionResultCallback
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.j4_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.service.BaseActivity
import com.google.android.gms.internal.measurement.i3_2
import com.miribex.control.kids.control.R
import app.core2.BillingLogEvent

class MainActivity : BaseActivity() {

    /**
     * This is assigned only in onCreate, after every required view has been found. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding : j4_2


    /**
     * Registered as property initializers so registration happens before the activity starts.
     * PermissionResultCallback ignores the result and rechecks the permissions.
     */
    val usageStatsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 0)
    )
    /**
     * Uses the same contract as usageStatsLauncher. Only the integer given to
     * PermissionResultCallback differs, 1 instead of 0.
     */
    val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 1)
    )



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent. setContentView attaches it later, once every lookup has
        // succeeded.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.bottomLayout
        // Lookups run one after another, and each step first records the id it is about to check.
        // When a lookup returns null, missingId therefore names that view. For example, if btnHome
        // is absent, the chain falls through with missingId set to R.id.btnHome.
        val bottomLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomLayout)
        if (bottomLayout != null) {
            missingId = R.id.btnAccount
            val btnAccount = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnAccount)
            if (btnAccount != null) {
                missingId = R.id.btnHome
                val btnHome = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnHome)
                if (btnHome != null) {
                    missingId = R.id.btnParentMode
                    val btnParentMode = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnParentMode)
                    if (btnParentMode != null) {
                        missingId = R.id.btnSettings
                        val btnSettings = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnSettings)
                        if (btnSettings != null) {
                            missingId = R.id.nav_hoster
                            val navHoster = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_hoster)
                            if (navHoster != null) {
                                // The root is cast to RelativeLayout, so if the layout's top
                                // element is another type this cast throws ClassCastException.
                                binding = j4_2(
                                    view as RelativeLayout,
                                    bottomLayout,
                                    btnAccount,
                                    btnHome,
                                    btnParentMode,
                                    btnSettings,
                                    navHoster
                                )
                                setContentView(binding.s as RelativeLayout)


                                // Click Listener
                                (binding.v as LinearLayout).setOnClickListener(
                                    MainClickListener(
                                        this,
                                        0
                                    ))
                                (binding.u as LinearLayout).setOnClickListener(
                                    MainClickListener(
                                        this,
                                        1
                                    ))
                                (binding.w as LinearLayout).setOnClickListener(
                                    MainClickListener(
                                        this,
                                        2
                                    ))
                                (binding.x as LinearLayout).setOnClickListener(
                                    MainClickListener(
                                        this,
                                        3
                                    ))
                                // Returning here skips the throw below, which is reached only when
                                // some lookup returned null.
                                return
                            }
                        }
                    }
                }
            }
        }
        // Fails at once with the full resource name of the first missing view, for example one
        // ending in btnSettings.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

    }


    /**
     * Opens the system screen for drawing over other apps, limited to this package by the package:
     * URI.
     */
    fun requestOverlayPermission() {
        try {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
             overlayPermissionLauncher.launch(intent)
            // Runs only if launch did not throw. On failure the flag keeps its value and a message
            // is shown instead.
            BillingLogEvent.enabled = false
        } catch (e: Exception) {
            // Any exception from building or launching the intent ends here, including
            // ActivityNotFoundException when the device has no matching settings screen.
            i3_2.s(this, getString(R.string.device_not_support))
        }
    }



    /**
     * Reads the app-op mode without throwing. Only MODE_ALLOWED counts as granted, so
     * MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all return false.
     */
    fun hasUsageStatsPermission(): Boolean {
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED

    }


}
