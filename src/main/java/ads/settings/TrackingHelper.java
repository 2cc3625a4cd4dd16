/*
 * Reports a navigation URL either to the ad web view or, when there is none, by pinging each
 * tracking URL in adSettings.t after inserting the encoded URL. Reporting is active only when the
 * web view's g.x flag or adSettings.s is set; isBlocked applies the same test together with the
 * blocked flag.
 */
package ads.settings;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import ads.util.AdUtils;

import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.bq;
import com.google.android.gms.internal.ads.dq;

import java.util.Collections;
import java.util.List;

public final class TrackingHelper {
    public final Context context;
    public final dq adWebView;
    public final bo adSettings;
    /**
     * Never written in this class; when true, isBlocked returns true even while tracking is
     * enabled.
     */
    public boolean blocked;

    public TrackingHelper(Context context, dq webView) {
        this.context = context;
        this.adWebView = webView;
        this.adSettings = new bo(Collections.emptyList(), false);
    }

    public final void fireUrls(String url) {
        boolean enabled = (adWebView != null && ((bq) adWebView).g.x) || adSettings.s;
        if (!enabled) {
            return;
        }
        // A null URL is sent as an empty string.
        String safeUrl = url != null ? url : "";
        dq webView = adWebView;
        // The web view takes priority, so the URL list is used only when there is no web view.
        if (webView != null) {
            ((bq) webView).a(safeUrl, null, 3);
        } else if (adSettings.s) {
            List<String> list = adSettings.t;
            if (list != null) {
                for (String s : list) {
                    if (!TextUtils.isEmpty(s)) {
                        // The placeholder gets the URI-encoded URL, so "a b" becomes "a%20b";
                        // empty entries are skipped.
                        String replaced = s.replace("{NAVIGATION_URL}", Uri.encode(safeUrl));
                        AdUtils utils = AdServices.INSTANCE.utils;
                        AdUtils.pingUrl(context, "", replaced);
                    }
                }
            }
        }
    }

    public final boolean isBlocked() {
        boolean flag;
        dq webView = adWebView;
        if ((webView != null && ((bq) webView).g.x) || adSettings.s) {
            flag = true;
        } else
            flag = false;
        // Returns true when tracking is disabled or blocked is set; for example, enabled with
        // blocked false gives false.
        return !flag || blocked;
    }
}
