/*
 * Stand-in for Play Billing's ProxyBillingActivity (the registry does not serve the library),
 * which shows the store's purchase screen. The stand-in store never returns a purchase screen,
 * so nothing starts it.
 */
package com.android.billingclient.api;

import android.app.Activity;

public final class ProxyBillingActivity extends Activity {
}
