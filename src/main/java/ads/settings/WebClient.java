package ads.settings;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.internal.measurement.i3_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.miribex.control.kids.control.activities.BrowserActivity;

import app.flow.BookmarkViewModel;
import app.flow.InsertHistoryEntry;
import kotlinx.coroutines.Dispatchers;

/**
 * The browser's WebViewClient (BrowserActivity passes mode 2, the only one in use): a link goes
 * through the activity's openUrl, which checks the block list; a finished page hides the progress
 * bar and is recorded as a visit (InsertHistoryEntry, webHistoryTbl).
 */
public final class WebClient extends WebViewClient {
    public final int mode;
    public final BrowserActivity activity;

    public WebClient(int mode, BrowserActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.openUrl(url);
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        i3_2.b(activity.binding.mProgress);
        BookmarkViewModel viewModel = activity.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertHistoryEntry(viewModel, url, null));
    }
}
