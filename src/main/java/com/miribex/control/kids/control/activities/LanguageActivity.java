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
import app.ads.AdLoader;
import app.bindings.LanguageBinding;
import app.callbacks.CallbackHandler;
import app.checks.Assertions;
import app.clicks.ClickRouter;
import app.collections.AdUnitPicker;
import app.core2.ImmutableListFactory;
import app.handlers.LazyServiceProvider;
import app.lists.ListHolder;
import app.model2.LanguageModel;
import app.service.BaseActivity;
import app.singleton.ViewFinder;

import util.values.LazyValue;

import java.util.ArrayList;

/**
 * Language picker: a fixed list of language entries, an optional native ad and a back button.
 */
public final class LanguageActivity extends BaseActivity {

    public static final int START_PAGE = 0;

    public LanguageBinding binding;

    /**
     * The adapter is created on the first getValue. That same instance is set on the RecyclerView,
     * receives the list and holds the item listener.
     */
    public final LazyValue languageAdapter = Assertions.lazy(new LazyServiceProvider(this, 2));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Required views are looked up as in the other screens: i names the first one missing in
        // the final throw.
        View inflate = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        int i = R.id.adLayout;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(inflate, R.id.adLayout);
        if (frameLayout != null) {
            i = R.id.btnBack;
            ImageView imageView = (ImageView) ViewFinder.find(inflate, R.id.btnBack);
            if (imageView != null) {
                i = R.id.languageRecycler;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.find(inflate, R.id.languageRecycler);
                if (recyclerView != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    LanguageBinding languageBinding = new LanguageBinding(linearLayout, frameLayout, imageView, recyclerView);
                    this.binding = languageBinding;
                    setContentView(linearLayout);
                    // The ad is wanted only when this screen's flag is on and the user is not
                    // premium.
                    boolean z = getAdConfig().flags.languageAdEnabled && !isPremium();
                    LanguageBinding languageBinding2 = this.binding;
                    if (languageBinding2 == null) {
                        Assertions.throwUninitialized("binding");
                        throw null;
                    }
                    FrameLayout frameLayout2 = languageBinding2.adLayout;
                    Assertions.checkNotNullExpression(frameLayout2, "binding.adLayout");
                    // The ad unit id comes from a string resource read through adUnits.context. It
                    // is wrapped in a one-element list for AdUnitPicker.pick.
                    Object obj = getAdConfig().adUnits.context;
                    String string = ((Context) obj).getString(R.string.lang_native);
                    Assertions.checkNotNullExpression(string, "context.getString(R.string.lang_native)");
                    AdLoader.loadAd(z, frameLayout2, (String) AdUnitPicker.pick(ImmutableListFactory.singletonList(string)), this, null);
                    LanguageBinding languageBinding3 = this.binding;
                    if (languageBinding3 != null) {
                        languageBinding3.languageRecycler.setLayoutManager(new LinearLayoutManager(1));
                        languageBinding3.languageRecycler.setAdapter((LanguageAdapter) this.languageAdapter.getValue());
                        ListHolder listHolder = (LanguageAdapter) this.languageAdapter.getValue();
                        // Each entry pairs a display name with a language code; list order is
                        // display order.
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
                        listHolder.differ.submitList(arrayList);
                        ((LanguageAdapter) this.languageAdapter.getValue()).itemListener = new CallbackHandler(2, this);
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
