/*
 * Shows the premium purchase screen and connects it to a BillingManager held in a Lazy. onCreate
 * binds four required views, builds a BillingClientImpl from the manager's context and purchase
 * processor, starts its connection, installs a UiMessenger callback and wires up the close and
 * purchase buttons. onDestroy ends the client that onCreate stored on the manager, so both methods
 * must reach the same manager instance. For a premium user the purchase button is relabelled with
 * the cancel-subscription text.
 */
package com.miribex.control.kids.control.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.material.button.MaterialButton;

import app.service.BaseActivity;
import billingclient.BillingClientImpl;
import app.billing.BillingManager;
import app.billing.BillingSetupListener;
import app.billing.PurchaseProcessor;
import checks.Assertions;
import app.core2.BillingLogEvent;
import app.handlers.LazyServiceProvider;
import app.handlers.PremiumPurchaseListener;
import app.handlers.UiMessenger;
import holders.ItemBinding;
import payments.BillingServiceConnection;
import kotlin.Lazy;
import androidx.viewbinding.ViewBindings;

import java.util.concurrent.ExecutorService;

public final class PremiumActivity extends BaseActivity {
    public static final int UNSET_STATE = 0;
    /**
     * Null until onCreate binds the layout; each later read checks it and throws through
     * Assertions.throwUninitialized if it is missing.
     */
    public ItemBinding binding;
    /**
     * Both lifecycle methods read the BillingManager through this Lazy, which is how onDestroy
     * reaches the client built in onCreate.
     */
    public final Lazy billingViewModel = Assertions.lazy(new LazyServiceProvider(this, 4));

    public PremiumActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater()
                .inflate(com.miribex.control.kids.control.R.layout.activity_premium, null, false);
        // id is moved forward before each lookup, so a failed lookup names the first missing view;
        // if btnPurchase is absent, the exception carries the resource name of R.id.btnPurchase.
        int id = com.miribex.control.kids.control.R.id.btnClose;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view,
                com.miribex.control.kids.control.R.id.btnClose);
        if (btnClose != null) {
            id = com.miribex.control.kids.control.R.id.btnPurchase;
            MaterialButton btnPurchase = (MaterialButton) ViewBindings.findChildViewById(view,
                    com.miribex.control.kids.control.R.id.btnPurchase);
            if (btnPurchase != null) {
                id = com.miribex.control.kids.control.R.id.imageView2;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view,
                        com.miribex.control.kids.control.R.id.imageView2);
                if (imageView != null) {
                    id = com.miribex.control.kids.control.R.id.tvPrice;
                    TextView tvPrice = (TextView) ViewBindings.findChildViewById(view,
                            com.miribex.control.kids.control.R.id.tvPrice);
                    if (tvPrice != null) {
                        this.setContentView((this.binding = new ItemBinding((LinearLayout) view, btnClose,
                                btnPurchase, imageView, tvPrice, 13)).getRoot());
                        Lazy billingLazy = this.billingViewModel;
                        BillingManager manager = (BillingManager) billingLazy.getValue();
                        Context context = manager.context;
                        // Both checks run before any client is built, so a manager without a
                        // context or an update processor fails with IllegalArgumentException and
                        // no connection is started.
                        if (context == null) {
                            throw new IllegalArgumentException("Please provide a valid Context.");
                        }
                        PurchaseProcessor purchaseProcessor = manager.updateProcessor;
                        if (purchaseProcessor == null) {
                            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                        }
                        // The client is stored on the manager rather than in a local so that
                        // onDestroy can end it later.
                        manager.billingClient = purchaseProcessor != null
                                ? new BillingClientImpl(context, purchaseProcessor)
                                : new BillingClientImpl(context);
                        Log.d("jsapdjpoa", "Connecting");
                        BillingClientImpl billingClient = manager.billingClient;
                        if (billingClient != null) {
                            billingClient.startConnection(new BillingSetupListener(manager, 0));
                        }
                        BillingManager callbackManager = (BillingManager) billingLazy.getValue();
                        // The callback is set after the connection is started, through a second
                        // read of the same Lazy.
                        callbackManager.callback = new UiMessenger(this);
                        final ItemBinding v0 = this.binding;
                        if (v0 == null) {
                            Assertions.throwUninitialized("binding");
                            throw null;
                        }
                        // Only the label changes for premium users; the purchase button gets the
                        // same listener either way.
                        if (this.isPremium()) {
                            ItemBinding currentBinding = this.binding;
                            if (currentBinding == null) {
                                Assertions.throwUninitialized("binding");
                                throw null;
                            }
                            ((MaterialButton) currentBinding.second).setText(
                                    this.getString(com.miribex.control.kids.control.R.string.cancel_subscription));
                        }
                        ((ImageView) v0.first).setOnClickListener(new PremiumPurchaseListener(this, 0));
                        ((MaterialButton) v0.second).setOnClickListener(new PremiumPurchaseListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved id into
        // readable text for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends the billing client connection and releases its resources
        BillingClientImpl billingClient = ((BillingManager) this.billingViewModel.getValue()).billingClient;
        // The whole teardown is skipped when onCreate never built a client.
        if (billingClient != null) {
            billingClient.f.D(BillingLogEvent.create(12));
            try {
                if (billingClient.broadcastManager != null) {
                    billingClient.broadcastManager.destroy();
                }
                if (billingClient.serviceConnection != null) {
                    BillingServiceConnection connection = billingClient.serviceConnection;
                    // The listener is cleared and the disconnected flag set together under the
                    // connection's lock, so code that synchronizes on that lock sees both changes
                    // at once.
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                // Unbinding needs both a connection and a bound service; with a connection but no
                // service, the connection is only marked disconnected and the field keeps its
                // value.
                if (billingClient.serviceConnection != null && billingClient.service != null) {
                    p_2.d("BillingClient", "Unbinding from service.");
                    billingClient.context.unbindService(billingClient.serviceConnection);
                    billingClient.serviceConnection = null;
                }
                billingClient.service = null;
                ExecutorService executor = billingClient.executorService;
                if (executor != null) {
                    // shutdownNow tries to stop running tasks and drops queued ones; the field is
                    // then nulled so the executor is not reused.
                    executor.shutdownNow();
                    billingClient.executorService = null;
                }
            } catch (Exception e) {
                // A failure during teardown is logged rather than rethrown, so onDestroy itself
                // does not fail.
                p_2.f("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // Runs whether or not the teardown threw, so the client's state ends at 3 after
                // every call that finds a client.
                billingClient.state = 3;
            }
        }
    }
}
