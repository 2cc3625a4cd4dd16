/*
 * Stand-in for the codex ads SDK's app-open ad helper over Google Mobile Ads, which can't be had
 * here. It loads and shows no ad.
 */
package com.codex.googleadssdk.openAd;

import android.app.Application;

public final class OpenApp {
    public OpenApp(Application application, String adUnitId) {
    }
}
