/*
 * Dialog click listener that shares a fixed text through the system chooser. A click builds an
 * ACTION_SEND text/plain intent carrying shareText, wraps it in a chooser titled "Share via", and
 * starts it from the host's context; which button was clicked is ignored.
 */
package ads.util;

import android.content.DialogInterface;
import android.content.Intent;

import services.AdServices;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final ShareDialogHost host;
    public final String shareText;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ActivityStarter activityStarter = AdServices.INSTANCE.activityStarter;
        Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", shareText), "Share via");
        ShareDialogHost shareHost = this.host;
        ActivityStarter.startActivity(shareHost.context, intent);
    }

    public ShareClickListener(ShareDialogHost host, String shareText) {
        this.host = host;
        this.shareText = shareText;
    }
}
