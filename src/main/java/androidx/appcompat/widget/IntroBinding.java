/*
 * Holds the intro layout's root and six child views as plain View fields, each set once by the
 * constructor in parameter order, so each reader casts a field to its own widget type.
 */
package androidx.appcompat.widget;

import android.view.View;

/**
 * View binding of activity_intro (IntroActivity; IntroPageClickListener and ActionClickListener 2
 * read the pager).
 */
public final class IntroBinding {
    public final View root;
    public final View adLayout;
    public final View btnNext;
    public final View btnSkip;
    public final View dotsLayout;
    public final View mGuideLine;
    public final View viewPager;

    /**
     * The arguments are stored as given, with no check, so a null reaches whoever reads that
     * field.
     */
    public IntroBinding(View root, View adLayout, View btnNext, View btnSkip, View dotsLayout, View mGuideLine,
            View viewPager) {
        this.root = root;
        this.adLayout = adLayout;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.dotsLayout = dotsLayout;
        this.mGuideLine = mGuideLine;
        this.viewPager = viewPager;
    }
}
