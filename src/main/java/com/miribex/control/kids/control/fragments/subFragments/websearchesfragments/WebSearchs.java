/*
 * Shows the pending list of the shared BrowserDataViewModel. The fragment watches that list for
 * its view's lifetime and hands each change to CallbackHandler 12 through FunctionObserver 10.
 */
package com.miribex.control.kids.control.fragments.subFragments.websearchesfragments;

import android.os.Bundle;
import android.view.View;

import base.BaseWebFragment;

import app.callbacks.CallbackHandler;

import app.handlers.FunctionObserver;

import checks.Assertions;

import app.flow.BrowserDataViewModel;

public final class WebSearchs extends BaseWebFragment {
    public static final int defaultTab = 0;

    @Override
    public final void K(View view, Bundle bundle) {
        Assertions.checkNotNullParameter(view, "view");
        // The base setup must run before the observer is attached. Using the view lifecycle owner,
        // not the fragment, stops delivery once the view is destroyed.
        super.K(view, bundle);
        ((BrowserDataViewModel) viewModel.getValue()).pendingList.observe(getViewLifecycleOwner(),
            new FunctionObserver(10, new CallbackHandler(12, this)));
    }
}
