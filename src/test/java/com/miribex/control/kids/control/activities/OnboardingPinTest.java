/*
 * Walks the first-run screens and the PIN screens through Robolectric, checking what each one
 * writes to the default shared preferences and which activity it starts next. The from extra
 * passed to start() picks a screen's mode: 1 for the first-run route, 3 for checking an existing
 * PIN, and none for entries reached from settings. PIN screens are driven by pressing dial-pad
 * keys found by their digit text. A refused entry shows up as the shake animation left on the PIN
 * view, which shaken() reads and clears. Koin is stopped after each test.
 */
package com.miribex.control.kids.control.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.miribex.control.kids.control.CustomViews.PinView;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.services.ParentModeService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Language, intro, PIN creation, privacy policy, PIN check and PIN change, as the app runs them. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingPinTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * packageName + "_preferences" is the file name of PreferenceManager's default preferences, so
     * the test reads and writes the same values the screens use.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private <T extends Activity> T start(Class<T> type, Integer from) {
        Intent intent = new Intent(app, type);
        // A null from leaves the extra out, so the screen behaves as when it is opened from
        // settings.
        if (from != null) intent.putExtra("from", from);
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Unlike start(), this idles only the tasks already due, without advancing the clock.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Presses the dial-pad keys (or "C" for Clear, "D" for Done) of a PIN screen. The looper stays
     * idle, as drawing a frame would end a shake.
     */
    private static void keys(Activity activity, String keys) {
        for (char key : keys.toCharArray()) {
            View pad = activity.findViewById(R.id.mDialPadView);
            // Any non-digit other than 'C' maps to Done, so 'D' is a convention of the callers
            // rather than a checked key.
            int id = key == 'C' ? R.id.btnClear : R.id.btnDone;
            (Character.isDigit(key) ? findText(pad, String.valueOf(key)) : activity.findViewById(id)).performClick();
        }
    }

    private static View findText(View view, String text) {
        // Depth-first search for the first TextView whose text equals the given string. It returns
        // null if there is none, in which case keys() fails with a NullPointerException on
        // performClick.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static PinView pinView(Activity activity) {
        return activity.findViewById(R.id.mPinView);
    }

    /** Was the PIN view shaken since the last call? */
    private static boolean shaken(Activity activity) {
        // A shake is detected as any animation set on the PIN view; clearing it makes the next
        // call report only a new shake.
        boolean shaken = pinView(activity).getAnimation() != null;
        pinView(activity).clearAnimation();
        return shaken;
    }

    /** Picks a PIN length in the open PIN-length dialog and confirms it. */
    private static void choosePinLength(int pickerIndex) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((NumberPicker) dialog.findViewById(R.id.numberPicker)).setValue(pickerIndex);
        dialog.findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void choosingALanguageStoresItAndTheNextScreenUsesIt() {
        LanguageActivity first = start(LanguageActivity.class, 1);
        RecyclerView list = first.findViewById(R.id.languageRecycler);
        // Nine languages are listed; row 1 stores "ar" and row 2 stores "zh".
        assertEquals(9, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        assertEquals("ar", prefs().getString("selectedLanguageCode", null));
        assertTrue(first.isFinishing());
        Intent next = nextStarted();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // The intro is built from the intent the language screen started, so its resources show
        // the stored language taking effect on the next screen.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        assertEquals("ar", intro.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // From Settings (no extra) the choice only closes the screen.
        LanguageActivity fromSettings = start(LanguageActivity.class, null);
        RecyclerView list2 = fromSettings.findViewById(R.id.languageRecycler);
        list2.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.container).performClick();
        assertEquals("zh", prefs().getString("selectedLanguageCode", null));
        assertTrue(fromSettings.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void introNextWalksTheSlidesAndSkipAndLastNextOpenPinCreation() {
        IntroActivity intro = start(IntroActivity.class, null);
        ViewPager2 pager = intro.findViewById(R.id.mViewPager);
        ViewGroup dots = intro.findViewById(R.id.dotsLayout);
        assertEquals(6, pager.getAdapter().getItemCount());
        assertEquals(6, dots.getChildCount());
        // The active dot's width is the _13sdp dimension; the inactive dots are narrower.
        int active = (int) app.getResources().getDimension(R.dimen._13sdp);
        assertEquals(active, dots.getChildAt(0).getLayoutParams().width);

        click(intro, R.id.btnNext);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(active, dots.getChildAt(1).getLayoutParams().width);
        assertTrue(dots.getChildAt(0).getLayoutParams().width < active);
        // Clicking a dot jumps the pager to that slide and makes it the wide one.
        dots.getChildAt(5).performClick();
        assertEquals(5, pager.getCurrentItem());
        assertEquals(active, dots.getChildAt(5).getLayoutParams().width);
        // Reaching the last slide starts nothing; only Next pressed on it leaves the intro.
        assertNull(nextStarted());
        click(intro, R.id.btnNext);
        // Leaving the intro clears the first-time flag that StartTest shows the splash routing on.
        assertFalse(prefs().getBoolean("isFirstTime", true));
        assertEquals(PinCreationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // Preferences are wiped so the skip path starts from the same first-run state.
        prefs().edit().clear().commit();
        IntroActivity skipped = start(IntroActivity.class, null);
        click(skipped, R.id.btnSkip);
        assertFalse(prefs().getBoolean("isFirstTime", true));
        assertEquals(PinCreationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void creatingAPinOfAChosenLengthRefusesAShortOne() {
        // Without a from extra, creation opens the PIN-length dialog at once.
        PinCreationActivity activity = start(PinCreationActivity.class, null);
        choosePinLength(2);
        assertEquals(6, prefs().getInt("pinLimit", 0));
        assertEquals(6, pinView(activity).getChildCount());

        // Trace at length 6: "1239" enters four digits, C removes the 9, and Done with only 1, 2,
        // 3 shakes and saves nothing.
        keys(activity, "1239CD");
        assertTrue(shaken(activity));
        assertNull(prefs().getString("PIN", null));
        assertNull(nextStarted());
        // The sixth digit completes the PIN without Done; it is stored as the list's text form,
        // and the policy opens in its from 1 mode.
        keys(activity, "456");
        assertEquals("[1, 2, 3, 4, 5, 6]", prefs().getString("PIN", null));
        Intent next = nextStarted();
        assertEquals(PrivacyPolicy.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("from", 0));
        assertTrue(activity.isFinishing());
        // A digit past the PIN's length is refused: the view shakes and keeps the PIN.
        keys(activity, "7");
        assertTrue(shaken(activity));
        assertEquals(List.of("1", "2", "3", "4", "5", "6"), pinView(activity).getPins());

        // Cancel in the length dialog keeps the stored length.
        PinCreationActivity again = start(PinCreationActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel leaves the view sized to the stored length of 6.
        assertEquals(6, pinView(again).getChildCount());
        // A new, shorter length drops the keys entered before it, so Clear finds none to remove.
        keys(again, "12345");
        // Five digits are entered at length 6 and then the count is set to 4; C finding nothing to
        // remove makes the view shake.
        pinView(again).setPinCount(4);
        keys(again, "C");
        assertTrue(shaken(again));
    }

    @Test
    public void acceptingAndCancellingThePolicy() {
        PrivacyPolicy accept = start(PrivacyPolicy.class, 1);
        // With from 1 the accept and cancel row is visible.
        assertEquals(View.VISIBLE, accept.findViewById(R.id.btnLayout).getVisibility());
        click(accept, R.id.btnAccept);
        assertTrue(prefs().getBoolean("isAccept", false));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(accept.isFinishing());

        PrivacyPolicy cancel = start(PrivacyPolicy.class, 1);
        click(cancel, R.id.btnCancel);
        // The default true in this lookup shows that cancel wrote false rather than leaving the
        // key unset; nothing is started.
        assertFalse(prefs().getBoolean("isAccept", true));
        assertTrue(cancel.isFinishing());
        assertNull(nextStarted());

        PrivacyPolicy fromSettings = start(PrivacyPolicy.class, null);
        // From settings the button row is gone and back simply closes the screen.
        assertEquals(View.GONE, fromSettings.findViewById(R.id.btnLayout).getVisibility());
        click(fromSettings, R.id.btnBack);
        assertTrue(fromSettings.isFinishing());
    }

    @Test
    public void pinCheckShakesOnAWrongPinAndOpensMainOnTheRightOne() {
        // A five-digit stored PIN, and an ActivityManager shadow that reports ParentModeService as
        // running.
        prefs().edit().putString("PIN", "[1, 2, 3, 4, 5]").putInt("pinLimit", 5).commit();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ParentModeService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));

        // from 3 is the check mode: no length dialog, and the view is sized from the stored
        // pinLimit of 5.
        PinCreationActivity activity = start(PinCreationActivity.class, 3);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(5, pinView(activity).getChildCount());
        // The right digits in the wrong order are refused; the screen stays open and starts
        // nothing.
        keys(activity, "12354");
        assertTrue(shaken(activity));
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());

        // The refused entry stays in the view, so CC leaves 1, 2, 3 and "45" completes the stored
        // 12345.
        keys(activity, "CC45");
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masking checks that both flags are set, whatever other flags the intent carries.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, next.getFlags() & newTask);
        // The right PIN also stops the parent-mode service reported as running.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(ParentModeService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void changingThePinAsksForTheRightCurrentPinFirst() {
        // A four-digit stored PIN with no pinLimit written.
        prefs().edit().putString("PIN", "[1, 2, 3, 4]").commit();
        ChangePinActivity activity = start(ChangePinActivity.class, null);
        // A wrong current PIN shakes and does not open the length dialog.
        keys(activity, "1111");
        assertTrue(shaken(activity));
        assertNull(ShadowDialog.getLatestDialog());

        // Four Clears empty the refused entry before the right PIN; the match empties the view and
        // opens the length dialog.
        keys(activity, "CCCC1234");
        assertEquals(0, pinView(activity).getPins().size());
        choosePinLength(1);
        assertEquals(5, pinView(activity).getChildCount());
        // Confirming the length only resizes the view; pinLimit is written, as 5, together with
        // the new PIN.
        assertEquals(4, prefs().getInt("pinLimit", 4));
        keys(activity, "98765");
        assertEquals("[9, 8, 7, 6, 5]", prefs().getString("PIN", null));
        assertEquals(5, prefs().getInt("pinLimit", 0));
        assertEquals(app.getString(R.string.pin_change_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
