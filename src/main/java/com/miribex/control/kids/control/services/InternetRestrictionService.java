/*
 * Runs a foreground VPN service that limits internet use per network type. onCreate posts the
 * notification, records whether the active network is Wi-Fi, and builds the VPN. It then listens
 * for default network changes. Building runs InternetRestrictionJob on the IO dispatcher, and the
 * job's completion goes to CallbackHandler 13. The VPN descriptor sits in the static vpnInterface.
 * It is closed before every rebuild and again on destroy.
 */
package com.miribex.control.kids.control.services;

import notifications.NotificationBuilder;

import android.app.Notification;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.callbacks.CallbackHandler;
import app.handlers.LazyServiceProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.miribex.control.kids.control.R;

import servicetasks.InternetRestrictionJob;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.Lazy;

import checks.Assertions;

public final class InternetRestrictionService extends VpnService {
    /**
     * This field is static, so it is shared by every instance and outlives any one of them. A null
     * value means closeVpn has nothing to close.
     */
    public static ParcelFileDescriptor vpnInterface;

    public final Lazy networkHelper = Assertions.lazy(new LazyServiceProvider(this, 19));

    /**
     * Starts as the shared empty list, so it is not null before anything else assigns it.
     */
    public List restrictedItems = EmptyList.INSTANCE;

    /** Whether the VPN is built for Wi-Fi (the apps' Wi-Fi flags) or for mobile data (their cellular flags). */
    public boolean onWifi;

    /** A change of the default network between Wi-Fi and mobile data builds the VPN again for the new one. */
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            boolean wifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            // A rebuild happens only when the transport really flips. Suppose onWifi is false and
            // Wi-Fi appears: wifi is true, so it rebuilds. Suppose onWifi is true and a network
            // with neither Wi-Fi nor cellular becomes default: wifi is false but the second test
            // fails, so the Wi-Fi build is kept.
            if (wifi != onWifi && (wifi || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                onWifi = wifi;
                // The old descriptor is closed at once, before the asynchronous rebuild starts.
                closeVpn();
                buildVpn();
            }
        }
    };

    @Override
    public final void onCreate() {
        super.onCreate();
        NotificationBuilder builder = new NotificationBuilder(this, "InternetRestriction");
        builder.priority = 1;
        builder.contentTitle = NotificationBuilder.limitLength("Internet Restriction");
        builder.contentText = NotificationBuilder.limitLength("Internet Restriction Enable");
        builder.channelId = "InternetRestriction";
        builder.notification.icon = R.mipmap.ic_launcher;
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.web_globe));
        Notification notification = builder.build();
        // A service started in the foreground must call startForeground soon after it starts, or
        // Android stops it.
        startForeground(101, notification);

        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        NetworkCapabilities network = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        // With no active network the capabilities are null, which counts as not Wi-Fi, so the
        // first build uses the mobile data flags.
        onWifi = network != null && network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        buildVpn();
        // Registration comes after onWifi is set. The first callback for the current network
        // therefore sees a matching state and does not rebuild.
        connectivity.registerDefaultNetworkCallback(networkCallback);
    }

    /** Loads the apps restricted on the current network and builds the VPN from them. */
    final void buildVpn() {
        // The coroutine runs on its own scope on the IO dispatcher. The handler is attached to the
        // job's completion, so it runs however the job ends.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new InternetRestrictionJob(this, null)).invokeOnCompletion(false, true, new CallbackHandler(13, this));
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering before closing stops a late network change from building a new VPN after
        // teardown.
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        closeVpn();
    }

    final void closeVpn() {
        try {
            ParcelFileDescriptor parcelFileDescriptor = vpnInterface;
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
        } catch (Throwable error) {
            // A failure while closing, such as an IOException, is rethrown unchecked, since the
            // method declares no exceptions.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Returns 1, START_STICKY, so Android recreates the service after killing it.
        return 1;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
