/*
 * Runs the screen that lists blocked content URLs and edits them through a dialog. onViewCreated
 * binds six views and creates a ContentDialog. It requests a banner ad and wires the back and add
 * buttons. It refreshes the view model on a fresh creation, then attaches the adapter with two row
 * listeners and observes bookmarkList. showUrlDialog inflates a fresh dialog layout per call. A
 * null model gives an add dialog, and an existing model gives an update dialog. The save listener
 * receives the binding, this fragment and that model. Missing views end in a NullPointerException
 * naming the resource.
 */
package com.miribex.control.kids.control.fragments.subFragments;

import app.adapters.BlockContentAdapter;

import ads.BannerAds;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.j4_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import app.callbacks.CallbackHandler;

import checks.Assertions;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.miribex.control.kids.control.R;

import app.handlers.FunctionObserver;
import app.handlers.LazyServiceProvider;

import itembindings.ItemBinding;

import listeners.BlockInapropriateClickListener;
import listeners.ContentSaveClickListener;
import listeners.FragmentResultHandler;

import app.model2.ContentModel;

import app.service.ContentDialog;

import kotlin.Lazy;

import androidx.viewbinding.ViewBindings;

public final class BlockInapropriateFragment extends BaseFragment {

    public static final int DEFAULT_VALUE;
    public j4_2 binding;
    /**
     * Set in onViewCreated; showUrlDialog checks it for null and shows nothing if the view has not
     * been created yet.
     */
    public ContentDialog contentDialogUtils;
    /**
     * Fragment-held, so the adapter and its rows survive view recreation.
     */
    public final Lazy<BlockContentAdapter> blockedUrlAdapter = Assertions.lazy(new LazyServiceProvider(this, 16));

    static {
        DEFAULT_VALUE = 0;
    }

    public BlockInapropriateFragment() {
        super(R.layout.fragment_block_inapropriate);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState){
        Assertions.checkNotNullParameter(view, "view");
        // missingId follows each lookup. If btnBack is the first null, missingId = R.id.btnBack
        // when the chain falls through, and the exception names it.
        int missingId = R.id.adLayout;
        FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adLayout);
        if (adLayout != null) {
            missingId = R.id.btnAddNew;
            MaterialButton btnAddNew = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnAddNew);
            if (btnAddNew != null) {
                missingId = R.id.btnBack;
                ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
                if (btnBack != null) {
                    missingId = R.id.loadingLayout;
                    LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loadingLayout);
                    if (loadingLayout != null) {
                        missingId = R.id.tvEmpty;
                        TextView tvEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmpty);
                        if (tvEmpty != null) {
                            missingId = R.id.webRecycler;
                            RecyclerView webRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.webRecycler);
                            if (webRecycler != null) {
                                LinearLayout root = (LinearLayout) view;
                                this.binding = new j4_2(root, adLayout, btnAddNew, btnBack, loadingLayout, tvEmpty, webRecycler);

                                Context requireContext = requireContext();
                                // A new dialog helper is built on every view creation with the
                                // current context, replacing any earlier one.
                                contentDialogUtils = new ContentDialog(requireContext);

                                // The ad needs AdConfig's block-content flag and a non-premium
                                // user; loadBanner receives false otherwise.
                                boolean showAd = getAdConfig().cache.blockContentNative && !isPremium();
                                j4_2 adBinding = this.binding;
                                if (adBinding == null) {
                                    Assertions.throwNotInitialized("binding");
                                    throw null;
                                }
                                FrameLayout frameLayout = (FrameLayout) adBinding.t;
                                Assertions.checkNotNullExpressionValue(frameLayout, "binding.adLayout");
                                BannerAds.loadBanner(showAd, frameLayout, (String) getAdConfig().settings.blockInappropriateNative, getAdManager(), null);

                                j4_2 backBinding = this.binding;
                                if (backBinding == null) {
                                    Assertions.throwNotInitialized("binding");
                                    throw null;
                                }
                                ((ImageView) backBinding.w).setOnClickListener(new BlockInapropriateClickListener(this, 0));
                                j4_2 addBinding = this.binding;
                                if (addBinding == null) {
                                    Assertions.throwNotInitialized("binding");
                                    throw null;
                                }
                                ((MaterialButton) addBinding.v).setOnClickListener(new BlockInapropriateClickListener(this, 1));

                                // Refresh runs only without saved state, so recreating the
                                // fragment does not trigger a second load.
                                if (savedInstanceState == null){
                                    getViewModel().refresh();
                                }

                                j4_2 listBinding = this.binding;
                                if (listBinding == null) {
                                    Assertions.throwNotInitialized("binding");
                                    throw null;
                                }
                                RecyclerView urlList = (RecyclerView) listBinding.y;
                                // Fails early when the fragment is not attached to a context.
                                requireContext();
                                // requireContext throws if the fragment is detached, so the list
                                // is set up only while it is attached.
                                urlList.setLayoutManager(new LinearLayoutManager(requireContext()));
                                Lazy<BlockContentAdapter> blockedUrlAdapter = this.blockedUrlAdapter;
                                urlList.setAdapter(blockedUrlAdapter.getValue());
                                BlockContentAdapter item = blockedUrlAdapter.getValue();
                                item.itemListener = new FragmentResultHandler(this, 0);
                                // Rows get two separate FragmentResultHandler listeners over this
                                // fragment, a primary and a secondary one, both reset on each view
                                // creation.
                                item.secondaryListener = new FragmentResultHandler(this, 1);

                                LiveData contentData = getViewModel().bookmarkList;
                                // Bound to the view lifecycle, so the observer is dropped when the
                                // view is destroyed and not duplicated on recreation.
                                LifecycleOwner owner = getViewLifecycleOwner();
                                CallbackHandler callbackHandler = new CallbackHandler(7, this);
                                contentData.observe(owner, new FunctionObserver(4, callbackHandler));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message uses the resource name of missingId.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void showUrlDialog(ContentModel urlModel){
        // The inflater is created once and kept in c0, so later dialogs reuse it.
        LayoutInflater layoutInflaterArg = c0;
        if (layoutInflaterArg == null) {
            layoutInflaterArg = onGetLayoutInflater(null);
            this.c0 = layoutInflaterArg;
        }
        // A null parent with attachToRoot false returns the layout's own root, which is later
        // shown through the dialog helper.
        View dialogView = layoutInflaterArg.inflate(R.layout.content_dialog, null, false);
        // Same missingId pattern as onViewCreated: if txtUrl is missing, the exception names
        // R.id.txtUrl.
        int missingId = R.id.btnAdd;
        MaterialButton btnAdd = (MaterialButton) ViewBindings.findChildViewById(dialogView, R.id.btnAdd);
        if (btnAdd != null) {
            missingId = R.id.btnCancel;
            MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(dialogView, R.id.btnCancel);
            if (btnCancel != null) {
                missingId = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(dialogView, R.id.tvTitle);
                if (tvTitle != null) {
                    missingId = R.id.txtUrl;
                    TextInputEditText txtUrl = (TextInputEditText) ViewBindings.findChildViewById(dialogView, R.id.txtUrl);
                    if (txtUrl != null) {
                        ItemBinding contentDialogBinding = new ItemBinding((ConstraintLayout) dialogView, btnAdd, btnCancel, tvTitle, txtUrl, 17);

                        // In update mode the current URL is set as a hint, not as text, so the
                        // field starts empty and shows the old value only as a prompt.
                        if (urlModel != null) {
                            ((TextView) contentDialogBinding.titleView).setText(getString(R.string.update_url));
                            ((TextInputEditText) contentDialogBinding.inputView).setHint(urlModel.url);
                            ((MaterialButton) contentDialogBinding.actionView).setText(getString(R.string.update));
                        } else {
                            ((TextView) contentDialogBinding.titleView).setText(getString(R.string.enter_url));
                        }

                        // If no helper exists yet, the dialog is not shown, but the button
                        // listeners below are still attached to the unshown views.
                        ContentDialog contentDialogUtils = this.contentDialogUtils;
                        if (contentDialogUtils != null) {
                            contentDialogUtils.showContent((ConstraintLayout) contentDialogBinding.root);
                        }

                        ((MaterialButton) contentDialogBinding.cancelView).setOnClickListener(new BlockInapropriateClickListener(this, 2));
                        ((MaterialButton) contentDialogBinding.actionView).setOnClickListener(new ContentSaveClickListener(contentDialogBinding, this, urlModel));
                        return;
                    }
                }
            }
        }
        // Reached only when a dialog view is missing; the exception carries that view's resource
        // name.
        String resourceName = dialogView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
