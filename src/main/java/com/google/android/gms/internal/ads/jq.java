package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * View binding of two ten-view layouts merged into one class. Both layouts store their views in
 * the same order, so the fields are positional:
 *
 * <pre>
 * field  fragment_web_search_monitering  fragment_screen_time_out
 * s      root                            root
 * t      adLayout                        adLayout
 * u      btnBack                         btnBack
 * v      btnViewWebHistory               btnDateTime
 * w      btnViewWebSearches              btnNotifications
 * x      layoutWebHistory                isNoti
 * y      layoutWebSearch                 notificationLayout
 * z      tvEnableMessage                 selectTimeLayout
 * A      tvNoWebHistory                  timeLayout
 * B      tvNoWebSearch                   timeSpinner
 * </pre>
 */
public final class jq {
    public final View s;
    public final View t;
    public final View u;
    public final View v;
    public final View w;
    public final View x;
    public final View y;
    public final View z;
    public final View A;
    public final View B;

    public jq(View s, View t, View u, View v, View w, View x, View y, View z, View A, View B) {
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
    }
}
