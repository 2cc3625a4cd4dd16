/*
 * Holds the language screen's root, ad container, back button and language list, each set once by
 * the constructor; adLayout and languageRecycler keep their widget types, so readers need no cast.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_language (LanguageActivity).
 */
public final class LanguageBinding {
    public final View root;
    public final FrameLayout adLayout;
    public final View btnBack;
    public final RecyclerView languageRecycler;

    public LanguageBinding(View root, FrameLayout adLayout, View btnBack, RecyclerView languageRecycler) {
        this.root = root;
        this.adLayout = adLayout;
        this.btnBack = btnBack;
        this.languageRecycler = languageRecycler;
    }
}
