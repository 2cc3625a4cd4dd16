/*
 * Shows a language picker: a vertical list of nine language names with their codes, a back button
 * and an optional native ad slot. onCreate builds the binding, loads the banner, attaches the
 * lazily created adapter to the recycler, submits the fixed language list and then wires the item
 * listener and the back button. The adapter is created on first use and the same instance is
 * returned after that, so the list, the listener and the recycler all share one adapter.
 */
package com.miribex.control.kids.control.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.control.kids.control.R;

import app.adapters.LanguageAdapter;
import ads.BannerAds;
import app.bindings.LanguageBinding;
import app.callbacks.CallbackHandler;
import checks.Assertions;
import app.clicks.ClickRouter;
import app.handlers.LazyServiceProvider;
import app.model2.LanguageModel;
import app.service.BaseActivity;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;

import java.util.ArrayList;

public final class LanguageActivity extends BaseActivity {

    public static final int START_PAGE = 0;

    public LanguageBinding binding;

    /**
     * Nothing is built until the first getValue in onCreate; later calls return that same adapter
     * instance.
     */
    public final Lazy languageAdapter = Assertions.lazy(new LazyServiceProvider(this, 2));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // i tracks the id being looked up, so the exception at the end names the first missing
        // view.
        int i = R.id.adLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adLayout);
        if (frameLayout != null) {
            i = R.id.btnBack;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnBack);
            if (imageView != null) {
                i = R.id.languageRecycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.languageRecycler);
                if (recyclerView != null) {
                    // The layout root is cast to LinearLayout, so the layout file must keep a
                    // LinearLayout as its root or this cast fails.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    LanguageBinding languageBinding = new LanguageBinding(linearLayout, frameLayout, imageView, recyclerView);
                    this.binding = languageBinding;
                    setContentView(linearLayout);
                    // The ad is shown only when the languages ad is enabled in config and the user
                    // is not premium.
                    boolean z = getAdConfig().cache.languagesNative && !isPremium();
                    LanguageBinding languageBinding2 = this.binding;
                    // If the helper returns, throw null still stops execution with a
                    // NullPointerException.
                    if (languageBinding2 == null) {
                        Assertions.throwUninitialized("binding");
                        throw null;
                    }
                    FrameLayout frameLayout2 = languageBinding2.adLayout;
                    Assertions.checkNotNullExpression(frameLayout2, "binding.adLayout");
                    // The ad unit id comes from a string resource read through settings.context.
                    Object obj = getAdConfig().settings.context;
                    String string = ((Context) obj).getString(R.string.lang_native);
                    Assertions.checkNotNullExpression(string, "context.getString(R.string.lang_native)");
                    BannerAds.loadBanner(z, frameLayout2, string, this, null);
                    LanguageBinding languageBinding3 = this.binding;
                    if (languageBinding3 != null) {
                        // A LinearLayoutManager with default settings lays the languages out as a
                        // single vertical list.
                        languageBinding3.languageRecycler.setLayoutManager(new LinearLayoutManager(this));
                        languageBinding3.languageRecycler.setAdapter((LanguageAdapter) this.languageAdapter.getValue());
                        LanguageAdapter listHolder = (LanguageAdapter) this.languageAdapter.getValue();
                        // Each entry pairs a display name with a two-letter code; the list order
                        // is the order shown on screen.
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(new LanguageModel("English", "en"));
                        arrayList.add(new LanguageModel("Arabic", "ar"));
                        arrayList.add(new LanguageModel("Chines", "zh"));
                        arrayList.add(new LanguageModel("Persian", "fa"));
                        arrayList.add(new LanguageModel("Hindi", "hi"));
                        arrayList.add(new LanguageModel("Urdu", "ur"));
                        arrayList.add(new LanguageModel("Turkish", "tr"));
                        arrayList.add(new LanguageModel("Spanish", "es"));
                        arrayList.add(new LanguageModel("Korean", "ko"));
                        // The new list is submitted through the adapter's store instead of being
                        // assigned directly.
                        listHolder.store.submitList(arrayList);
                        ((LanguageAdapter) this.languageAdapter.getValue()).setItemListener(new CallbackHandler(2, this));
                        LanguageBinding languageBinding4 = this.binding;
                        if (languageBinding4 != null) {
                            languageBinding4.btnBack.setOnClickListener(new ClickRouter(6, this));
                            return;
                        } else {
                            Assertions.throwUninitialized("binding");
                            throw null;
                        }
                    }
                    Assertions.throwUninitialized("binding");
                    throw null;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
