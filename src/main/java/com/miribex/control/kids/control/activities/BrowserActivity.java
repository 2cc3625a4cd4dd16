/*
 * Hosts a WebView browser that checks each address against its BookmarkViewModel before loading
 * it. onCreate binds four required views into an ItemBinding and starts a background refresh of
 * the view model's entries, but only on a fresh start. It then enables JavaScript and zoom, opens
 * the home page through openUrl, and hands the refresh button and the address field's Search key
 * to listener objects that hold the binding and this activity. openUrl either shows a dialog, when
 * containsUrl matches, or loads the page. Back presses walk the WebView history before leaving.
 */
package com.miribex.control.kids.control.activities;

import androidx.lifecycle.ViewModelKt;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.Dispatchers;

import com.google.android.gms.internal.measurement.i3_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.miribex.control.kids.control.R;

import androidx.viewbinding.ViewBindings;

import app.service.BaseActivity;
import app.service.ContentDialog;

import app.flow.BookmarkViewModel;
import app.flow.RefreshEntries;

import ads.settings.WebClient;

import bindings.ItemBinding;

import app.handlers.ActionClickListener;
import app.handlers.BrowserClickListener;
import app.handlers.SearchEditorActionListener;
import app.handlers.ViewModelStoreLazy;

import app.core2.SummaryBinding;

import kotlin.jvm.internal.Reflection;

import checks.Assertions;

public final class BrowserActivity extends BaseActivity {

    /**
     * Looked up only on the first getValue call, made through getViewModel, using this activity's
     * view-model store and factory helpers; later calls return the same instance, which survives
     * configuration changes as any ViewModel does.
     */
    public final ViewModelLazy viewModel =
            new ViewModelLazy(
                    Reflection.getOrCreateKotlinClass(BookmarkViewModel.class),
                    new ViewModelStoreLazy(this, 0),
                    new app.handlers.ViewModelLazy(this, this, 0)
            );
    /**
     * Opened at the end of onCreate through openUrl, so the start page passes the same containsUrl
     * check as any other address.
     */
    public final String homeUrl = "https://www.google.com/";
    /**
     * Created in onCreate right after setContentView; while it is null, openUrl builds the dialog
     * content but shows nothing and loads no page.
     */
    public ContentDialog dialogHelper;
    /**
     * Assigned once in onCreate; openUrl and onBackPressed read it again and throw through
     * Assertions.throwUninitialized when it is still null.
     */
    public ItemBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_browser, null, false);
        // Id of the view being looked up; reported if that view is missing.
        int missingId = R.id.btnRefresh;
        ImageView refreshButton = (ImageView) ViewBindings.findChildViewById(root, R.id.btnRefresh);
        if (refreshButton != null) {
            missingId = R.id.mProgress;
            LinearProgressIndicator progressIndicator =
                    (LinearProgressIndicator) ViewBindings.findChildViewById(root, R.id.mProgress);
            if (progressIndicator != null) {
                missingId = R.id.mWebView;
                WebView webView = (WebView) ViewBindings.findChildViewById(root, R.id.mWebView);
                if (webView != null) {
                    missingId = R.id.txtUrl;
                    TextInputEditText urlInput =
                            (TextInputEditText) ViewBindings.findChildViewById(root, R.id.txtUrl);
                    if (urlInput != null) {
                        // Reached only when all four lookups succeeded; the inflated root must be
                        // a LinearLayout here or the cast throws.
                        ItemBinding itemBinding =
                                new ItemBinding(
                                        (LinearLayout) root, refreshButton, progressIndicator, webView, urlInput, 12);
                        binding = itemBinding;
                        setContentView(itemBinding.getRoot());
                        dialogHelper = new ContentDialog(this);
                        // Skipped when restoring from saved state, so recreating the activity
                        // after rotation does not start a second refresh in the view model that
                        // survived it.
                        if (savedInstanceState == null) {
                            BookmarkViewModel viewModel = getViewModel();
                            // RefreshEntries runs on the IO dispatcher inside viewModelScope, so
                            // it continues across activity recreation and is cancelled only when
                            // the view model is cleared.
                            BuildersKt.launch(
                                    ViewModelKt.getViewModelScope(viewModel),
                                    Dispatchers.getIO(),
                                    CoroutineStart.DEFAULT,
                                    new RefreshEntries(viewModel, null)
                            );
                        }
                        ItemBinding itemBinding1 = binding;
                        if (itemBinding1 == null) {
                            Assertions.throwUninitialized("binding");
                            throw null;
                        }
                        {
                            WebView mwebview = (WebView) itemBinding1.mWebView;
                            // Applied before the first load, so the home page already runs with
                            // JavaScript, script-opened windows and zoom support.
                            mwebview.getSettings().setJavaScriptEnabled(true);
                            mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                            mwebview.getSettings().setSupportZoom(true);
                            openUrl(homeUrl);
                            ((ImageView) itemBinding1.btnRefresh).setOnClickListener(
                                    new ActionClickListener(
                                            itemBinding1,
                                            0, this
                                    )
                            );
                            // The field takes text with sentence capitalisation and shows a Search
                            // key; SearchEditorActionListener gets the binding, the field and this
                            // activity to act on that key.
                            TextInputEditText textInputEditText = (TextInputEditText) itemBinding1.txtUrl;
                            textInputEditText.setInputType(
                                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                            textInputEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                            textInputEditText.setOnEditorActionListener(
                                    new SearchEditorActionListener(
                                            itemBinding1,
                                            textInputEditText, this
                                    )
                            );
                        }
                        return;
                    }
                }
            }
        }
        // missingId holds the id set just before the lookup that failed; for example, if mWebView
        // is absent, the refresh and progress lookups succeeded, missingId is R.id.mWebView, and
        // the message ends with that resource's full name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When containsUrl(url) is true, the page is not loaded: a dialog shows the resource string,
     * one space and the URL, with a button handled by BrowserClickListener. Otherwise the progress
     * indicator goes to i3_2.c and the WebView loads the URL.
     */
    public final void openUrl(String url) {
        if (getViewModel().containsUrl(url)) {
            String string1 = getString(R.string.asdjpa);
            String string2 = string1 + " " + url;
            SummaryBinding entryBinding = SummaryBinding.inflate(getLayoutInflater());
            ((MaterialButton) entryBinding.button).setOnClickListener(
                    new BrowserClickListener(
                            this, 0
                    )
            );
            ((TextView) entryBinding.textView).setText(string2);
            ContentDialog dialogHelper2 = dialogHelper;
            if (dialogHelper2 != null) {
                RelativeLayout root = entryBinding.getRoot();
                // checkNotNullValue throws with the contentBlockDialogBinding.root label if the
                // inflated root is null, before the dialog ever receives it.
                Assertions.checkNotNullValue(root, "contentBlockDialogBinding.root");
                dialogHelper2.showContent(root);
            }
        } else {
            ItemBinding itemBinding = binding;
            if (itemBinding != null) {
                Assertions.checkNotNullValue(itemBinding.mProgress, "binding.mProgress");
                i3_2.c((LinearProgressIndicator) itemBinding.mProgress);
            } else {
                Assertions.throwUninitialized("binding");
                throw null;
            }
            ItemBinding itemBinding1 = binding;
            if (itemBinding1 != null) {
                WebView mwebview = (WebView) itemBinding1.mWebView;
                // Each load that passes the check also sets a new WebClient built with 2 and this
                // activity.
                mwebview.loadUrl(url);
                mwebview.setWebViewClient(
                        new WebClient(
                                2,
                                this
                        )
                );
            } else {
                Assertions.throwUninitialized("binding");
                throw null;
            }
        }
    }

    /**
     * Back steps through the WebView history while canGoBack is true, and only falls back to the
     * default handling, which leaves the activity, once no history remains.
     */
    @Override
    public final void onBackPressed() {
        ItemBinding itemBinding = binding;
        if (itemBinding != null) {
            if (((WebView) itemBinding.mWebView).canGoBack()) {
                ItemBinding itemBinding1 = binding;
                if (itemBinding1 != null) {
                    ((WebView) itemBinding1.mWebView).goBack();
                } else {
                    Assertions.throwUninitialized("binding");
                    throw null;
                }
            } else {
                super.onBackPressed();
            }
        } else {
            Assertions.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Creates the view model on the first call and returns that same instance on every later call.
     */
    public final BookmarkViewModel getViewModel() {
        return (BookmarkViewModel) viewModel.getValue();
    }
}
