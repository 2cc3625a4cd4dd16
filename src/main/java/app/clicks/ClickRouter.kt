/*
 * Routes clicks from several screens through one View.OnClickListener: the kind given at
 * construction decides how target is cast and what happens. Kind 3 feeds a dial pad digit to a pin
 * view, 4 forwards to an ImageButtonView callback, and 5 leaves the intro for pin creation. Kinds
 * 6 and 9 finish an activity, 7 removes the last pin digit, 8 dismisses a dialog and 10 opens the
 * premium screen. Kinds 11, 12 and all others navigate up. A target whose type doesn't match its
 * kind makes onClick throw ClassCastException.
 */
package app.clicks

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.layouts.NetworkBinding
import com.miribex.control.kids.control.CustomViews.DialPad
import com.miribex.control.kids.control.CustomViews.ImageButtonView
import com.miribex.control.kids.control.CustomViews.PinView
import com.miribex.control.kids.control.activities.ChangePinActivity
import com.miribex.control.kids.control.activities.IntroActivity
import com.miribex.control.kids.control.activities.LanguageActivity
import com.miribex.control.kids.control.activities.PinCreationActivity
import com.miribex.control.kids.control.activities.PremiumActivity
import com.miribex.control.kids.control.activities.SettingActivity
import com.miribex.control.kids.control.fragments.HomeFragment
import com.miribex.control.kids.control.fragments.subFragments.KidsSummaryFragment
import com.miribex.control.kids.control.fragments.subFragments.ScreenTimeOutFragment
import com.miribex.control.kids.control.fragments.subFragments.WifiRestrictionFragment
import pin.DigitListener
import androidx.navigation.fragment.NavHostFragment

// One click listener shared by several screens: `kind` selects the action performed on `target`.
class ClickRouter(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> {
                val pad = target as DialPad
                val cb = pad.dialPadListener
                // With no listener set on the dial pad, the click does nothing.
                if (cb != null) {
                    val value = (v as TextView).text.toString()
                    // Throws ClassCastException if the pad's listener is not a DigitListener.
                    val digitListener = cb as DigitListener
                    // The pressed key's label is the digit, so `v` must be a TextView. Listener
                    // kind 0 sends it to ChangePinActivity's pin view; any other kind sends it to
                    // NetworkBinding's pin view.
                    when (digitListener.kind) {
                        0 -> ((digitListener.target as ChangePinActivity).binding.y as PinView).addPin(value)
                        else -> ((digitListener.target as NetworkBinding).pinView as PinView).addPin(value)
                    }
                }
            }
            // Nothing happens when the view has no onButtonClick set; the clicked view v is passed
            // on, not the ImageButtonView itself.
            4 -> {
                (target as ImageButtonView).onButtonClick?.invoke(v)
            }
            5 -> {
                val intro = target as IntroActivity
                // The flag is written before the screen changes, and finish() after startActivity
                // takes the intro off the back stack, so Back from pin creation does not return to
                // it.
                intro.getPreferences().putBoolean("isFirstTime", false)
                intro.startActivity(Intent(intro, PinCreationActivity::class.java))
                intro.finish()
            }
            6 -> {
                val language = target as LanguageActivity
                language.finish()
            }
            7 -> {
                // Pairs with kind 3's non-zero branch: both work on NetworkBinding's pinView, one
                // adding a digit and this one removing the last.
                val binding = target as NetworkBinding
                (binding.pinView as PinView).removeLastPin()
            }
            8 -> {
                val act = target as PinCreationActivity
                // With no dialog set, the click does nothing.
                act.dialog?.dismissSafely()
            }
            9 -> {
                val setting = target as SettingActivity
                setting.finish()
            }
            10 -> {
                val home = target as HomeFragment
                // requireActivity throws IllegalStateException if the fragment is not attached.
                val activity = home.requireActivity()
                activity.startActivity(Intent(activity, PremiumActivity::class.java))
            }
            11 -> {
                // findNavController throws IllegalStateException when the fragment is not hosted
                // by a NavHostFragment; navigateUp's Boolean result is ignored here and in the
                // branches below.
                NavHostFragment.findNavController(target as KidsSummaryFragment).navigateUp()
            }
            12 -> {
                NavHostFragment.findNavController(target as ScreenTimeOutFragment).navigateUp()
            }
            else -> {
                // Any kind outside 3–12 lands here, so it only works when `target` is a
                // WifiRestrictionFragment.
                NavHostFragment.findNavController(target as WifiRestrictionFragment).navigateUp()
            }
        }
    }
}
