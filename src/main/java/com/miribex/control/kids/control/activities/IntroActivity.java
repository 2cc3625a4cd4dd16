/*
 * Runs the first-launch intro as a swipeable pager of feature slides, with a row of indicator
 * dots, skip and next buttons and an optional native ad slot. onCreate builds the view binding,
 * fills the adapter from getSlides, adds one dot per slide and wires the page callback, the
 * buttons and a click listener on each dot. Dots are added in slide order, so a dot's child index
 * equals its page index. selectDot relies on that to enlarge the dot at one index and shrink every
 * other dot to the same size they were created with.
 */
package com.miribex.control.kids.control.activities;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.IntroBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import app.handlers.PageChangeCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.miribex.control.kids.control.R;

import app.adapters.IntroAdapter;
import ads.BannerAds;
import checks.Assertions;
import app.clicks.ClickRouter;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import app.handlers.ActionClickListener;
import app.handlers.IntroPageClickListener;
import app.model2.IntroData;
import app.service.BaseActivity;
import androidx.viewbinding.ViewBindings;
import androidx.core.view.ViewGroupKt;

import java.util.Iterator;
import java.util.List;

public final class IntroActivity extends BaseActivity {

    public static final int START_PAGE = 0;

    /**
     * Assigned once in onCreate after every required view is found; each later read checks it for
     * null before use.
     */
    public IntroBinding binding;

    /**
     * Kept so onCreate can load the slide list into the adapter after the pager is attached.
     */
    public IntroAdapter introAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent; setContentView attaches the root afterwards.
        View inflate = getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        // i always holds the id being looked up, so if a lookup fails the final exception names
        // that exact view.
        int i = R.id.adLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adLayout);
        if (frameLayout != null) {
            i = R.id.btnNext;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnNext);
            if (linearLayout != null) {
                i = R.id.btnSkip;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnSkip);
                if (textView != null) {
                    i = R.id.dotsLayout;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.dotsLayout);
                    if (linearLayout2 != null) {
                        i = R.id.mGuideLine;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.mGuideLine);
                        if (guideline != null) {
                            i = R.id.mViewPager;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.mViewPager);
                            if (viewPager2 != null) {
                                // Reached only when all six lookups returned a view, so every
                                // field passed to the binding is non-null here.
                                this.binding = new IntroBinding((ConstraintLayout) inflate, frameLayout, linearLayout, textView, linearLayout2, guideline, viewPager2);
                                setContentView((ConstraintLayout) this.binding.root);
                                // The banner slot is filled only when the intro ad is enabled in
                                // config and the user is not premium; a false flag goes to
                                // loadBanner with the same container and ad id.
                                boolean z = getAdConfig().cache.introNative && !isPremium();
                                IntroBinding introBinding = this.binding;
                                // If the helper ever returns, throw null still raises a
                                // NullPointerException, so nothing below runs without a binding.
                                if (introBinding == null) {
                                    Assertions.throwUninitialized("binding");
                                    throw null;
                                }
                                FrameLayout frameLayout2 = (FrameLayout) introBinding.adLayout;
                                Assertions.checkNotNullExpression(frameLayout2, "binding.adLayout");
                                BannerAds.loadBanner(z, frameLayout2, (String) getAdConfig().settings.introNative, this, null);
                                IntroAdapter introAdapter = new IntroAdapter(this);
                                this.introAdapter = introAdapter;
                                IntroBinding introBinding2 = this.binding;
                                if (introBinding2 != null) {
                                    ((ViewPager2) introBinding2.viewPager).setAdapter(introAdapter);
                                    IntroAdapter introAdapter2 = this.introAdapter;
                                    if (introAdapter2 != null) {
                                        // The item list is replaced directly, so
                                        // notifyDataSetChanged is needed for the pager to rebuild
                                        // its pages from the new list.
                                        introAdapter2.items = getSlides();
                                        introAdapter2.notifyDataSetChanged();
                                    }
                                    // One page indicator dot per slide
                                    int size = getSlides().size();
                                    // getSlides returns six entries, so exactly six dots are
                                    // created, one per pager page.
                                    int i2 = 0;
                                    while (i2 < size) {
                                        View linearLayout3 = new LinearLayout(this);
                                        // Inactive dots are 10sdp squares with a 3sdp left margin;
                                        // selectDot resets unselected dots to these same values so
                                        // their size does not drift.
                                        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) linearLayout3.getResources().getDimension(R.dimen._10sdp), (int) linearLayout3.getResources().getDimension(R.dimen._10sdp));
                                        ((LinearLayout.LayoutParams) layoutParams).setMargins((int) linearLayout3.getResources().getDimension(R.dimen._3sdp), 0, 0, 0);
                                        linearLayout3.setLayoutParams(layoutParams);
                                        linearLayout3.setBackground(ContextCompat.getDrawable(this, R.drawable.eclips));
                                        IntroBinding introBinding3 = this.binding;
                                        if (introBinding3 != null) {
                                            ((LinearLayout) introBinding3.dotsLayout).addView(linearLayout3);
                                            i2++;
                                        } else {
                                            Assertions.throwUninitialized("binding");
                                            throw null;
                                        }
                                    }
                                    IntroBinding introBinding4 = this.binding;
                                    if (introBinding4 != null) {
                                        ((ViewPager2) introBinding4.viewPager).registerOnPageChangeCallback(new PageChangeCallback(2, this));
                                        // Highlights the dot for the first page right away, before
                                        // any swipe happens.
                                        selectDot(0);
                                        IntroBinding introBinding5 = this.binding;
                                        if (introBinding5 != null) {
                                            ((TextView) introBinding5.btnSkip).setOnClickListener(new ClickRouter(5, this));
                                            ((LinearLayout) introBinding5.btnNext).setOnClickListener(new ActionClickListener(introBinding5, 2, this));
                                            LinearLayout linearLayout4 = (LinearLayout) introBinding5.dotsLayout;
                                            Assertions.checkNotNullExpression(linearLayout4, "dotsLayout");
                                            // Walks the dots with a running index and gives each
                                            // one a listener carrying its own page index.
                                            Iterator iterator = ViewGroupKt.iterator(linearLayout4);
                                            int i3 = 0;
                                            while (iterator.hasNext()) {
                                                Object obj2 = iterator.next();
                                                int i4 = i3 + 1;
                                                // The counter can only go negative after int
                                                // overflow; that case throws instead of handing a
                                                // negative index to a listener.
                                                if (i3 >= 0) {
                                                    ((View) obj2).setOnClickListener(new IntroPageClickListener(this, i3));
                                                    i3 = i4;
                                                } else {
                                                    CollectionsKt.throwCountOverflow();
                                                    throw null;
                                                }
                                            }
                                            return;
                                        }
                                        Assertions.throwUninitialized("binding");
                                        throw null;
                                    }
                                    Assertions.throwUninitialized("binding");
                                    throw null;
                                }
                                Assertions.throwUninitialized("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the id left in i into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Marks dot i as current: that dot grows to 13sdp with the active drawable, and every other
     * dot goes back to 10sdp with the plain drawable. For i = 2 with six dots, child 2 is enlarged
     * and children 0, 1, 3, 4 and 5 are reset. An index outside 0..5 makes getChildAt return null,
     * so no dot is enlarged but all six are still reset.
     */
    public final void selectDot(int i) {
        IntroBinding introBinding = this.binding;
        if (introBinding != null) {
            View childAt = ((LinearLayout) introBinding.dotsLayout).getChildAt(i);
            if (childAt instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) childAt;
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) linearLayout.getResources().getDimension(R.dimen._13sdp), (int) linearLayout.getResources().getDimension(R.dimen._13sdp));
                ((LinearLayout.LayoutParams) layoutParams).setMargins((int) linearLayout.getResources().getDimension(R.dimen._3sdp), 0, 0, 0);
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.active_intro_dot));
                // Clearing the tint lets the active drawable show its own colours instead of any
                // tint left on the view.
                linearLayout.setBackgroundTintList(null);
                // Starts a delayed transition so the size and background change is animated rather
                // than applied in one frame.
                TransitionManager.beginDelayedTransition((ViewGroup) childAt);
                childAt.invalidate();
            }
            IntroBinding introBinding2 = this.binding;
            if (introBinding2 != null) {
                LinearLayout linearLayout2 = (LinearLayout) introBinding2.dotsLayout;
                Assertions.checkNotNullExpression(linearLayout2, "binding.dotsLayout");
                Iterator iterator = ViewGroupKt.iterator(linearLayout2);
                int i2 = 0;
                while (iterator.hasNext()) {
                    Object obj2 = iterator.next();
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                    View view = (View) obj2;
                    // Skips the selected index, so the dot just enlarged above is not shrunk
                    // again; children that are not LinearLayouts are left alone.
                    if (i2 != i && (view instanceof LinearLayout)) {
                        LinearLayout linearLayout3 = (LinearLayout) view;
                        ViewGroup.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int) linearLayout3.getResources().getDimension(R.dimen._10sdp), (int) linearLayout3.getResources().getDimension(R.dimen._10sdp));
                        ((LinearLayout.LayoutParams) layoutParams2).setMargins((int) linearLayout3.getResources().getDimension(R.dimen._3sdp), 0, 0, 0);
                        linearLayout3.setLayoutParams(layoutParams2);
                        linearLayout3.setBackground(ContextCompat.getDrawable(this, R.drawable.eclips));
                        TransitionManager.beginDelayedTransition((ViewGroup) view);
                        linearLayout3.invalidate();
                    }
                    i2 = i3;
                }
                return;
            }
            Assertions.throwUninitialized("binding");
            throw null;
        }
        Assertions.throwUninitialized("binding");
        throw null;
    }

    /**
     * Builds a new list of six slides on every call, each with an image, a title that uses a
     * newline to split it over two lines, and a description. The list order is the page order and
     * also sets how many dots onCreate creates.
     */
    public static List getSlides() {
        return CollectionsKt.listOf((Object[]) new IntroData[]{new IntroData(R.drawable.ic_block_content, "Block Inappropriate \nContent", "Effortlessly block inappropriate content with the Parental Control App."), new IntroData(R.drawable.ic_screen_time, "Screen Time\nLimit", "Manage screen time effectively with the Parental Control App's flexible time limits."), new IntroData(R.drawable.ic_wifi_restriction, "Set WiFi \nRestrictions", "Ensure a safe browsing environment by implementing WiFi restrictions with the Parental Control App."), new IntroData(R.drawable.ic_kids_friendly, "Kids Friendly \nApp Manager", "Only parents approved applications are accessible with the Parental Control App."), new IntroData(R.drawable.ic_web_search, "Web Search\nMonitoring", "Monitor web search activity and ensure safe browsing for your child with the Parental Control App."), new IntroData(R.drawable.ic_kids_activity, "Kids Activity \nSummary", "Stay informed about your child's digital activities with the comprehensive Kids Activity Summary in the Parental Control.")});
    }
}
