/*
 * Handles load results for the OpenApp flow. On failure it clears isLoading and closes the shared
 * DialogUtil dialog. On success it attaches an OpenAdTask in mode 1 to the loaded sa_2, so later
 * show events close that dialog, then shows the ad over the app's current activity if one is set.
 */
package app.ads.open;

import android.util.Log;

import adload.AdLoadListener;
import adresult.AdResult;
import app.core2.BillingLogEvent;
import dialogs.DialogUtil;

import com.codex.googleadssdk.openAd.OpenApp;
import com.google.android.gms.internal.ads.sa_2;

public final class OpenAppLoadCallback extends AdLoadListener {
  public final OpenApp app;

  @Override
  public void onAdFailedToLoad(AdResult adResult) {
    BillingLogEvent.isLoading = false;

    try {
      if (DialogUtil.dialog != null && DialogUtil.dialog.isShowing()) {
        if (DialogUtil.dialog != null) {
          DialogUtil.dialog.dismiss();
        }
      }
    } catch (Exception e) {
      DialogUtil.logError(String.valueOf(e.getMessage()));
    }
  }

  @Override
  public void onAdLoaded(Object loaded) {
    sa_2 sVar = (sa_2) loaded;
    BillingLogEvent.isLoading = false;
    OpenApp cb2 = app;
    {

      OpenAdTask cb = new OpenAdTask(1, cb2);
      // The task is attached before c is called so that events raised while showing reach it.
      sVar.b.s = cb;

      // With no current activity the ad is not shown and the dialog is left as it is.
      if (cb2.currentActivity != null) {
        try {
          sVar.c(cb2.currentActivity);
        } catch (Exception e) {
          Log.d("", String.valueOf(e.getMessage()));
        }
      }
    }
  }

  public OpenAppLoadCallback(OpenApp openApp) {
    this.app = openApp;
  }
}
