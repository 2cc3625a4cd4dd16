/*
 * Combines several roles chosen by constructor: a screen-event broadcast registration (no-argument
 * constructor with register and unregister), a one-shot service client (Looper constructor with
 * onConnected and disconnect), a holder for a Uri and two flags, and a factory for r3_2 values.
 * The same fields hold different types depending on the constructor, and each method casts them to
 * the type it expects. For the client, onConnected sends one request, then disconnects under the
 * same lock that disconnect takes.
 */
package ads.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;

import compat.ReceiverCompat;
import config.FlagRegistry;
import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;
import core.ClientHelper;
import status.ConnectionStatus;

import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.ge;
import com.google.android.gms.internal.ads.lt0;
import com.google.android.gms.internal.ads.ot0;
import com.google.android.gms.internal.ads.qt0;
import com.google.android.gms.internal.ads.tt0;
import com.google.android.gms.internal.ads.u9_2;
import com.google.android.gms.internal.ads.w9_2;
import com.google.android.gms.internal.measurement.r3_2;

import java.util.Map;
import java.util.WeakHashMap;

public final class ScreenStateMonitor implements ConnectionCallbacks, ConnectionFailedListener {
    public boolean registered;
    public final Object receivers;
    public final Object receiver;
    public boolean isScreenOn;
    public Object context;

    /**
     * Broadcast setup: receivers is a WeakHashMap so its keys are held weakly, and context stays
     * unset until register.
     */
    public ScreenStateMonitor() {
        this.registered = false;
        this.receivers = new WeakHashMap<>();
        this.receiver = new ClientHelper(4, this);
    }

    @Override
    public final void onConnected() {
        // The context field is the lock; in the Looper constructor it is a private Object, so
        // onConnected and disconnect exclude each other.
        synchronized (this.context) {
            // Here isScreenOn is a once-only guard: the first connection sends the request, and
            // any later call returns at once.
            if (this.isScreenOn) {
                return;
            }
            this.isScreenOn = true;
            try {
                // Gets the service interface from the qt0 client, writes an ot0 request built from
                // the source's e() value into a fresh parcel, and passes it to Q2 with code 2.
                u9_2 service = (tt0) ((qt0) this.receiver).p();
                ot0 request = new ot0(1, ((lt0) this.receivers).e());
                Parcel parcel = service.Y();
                w9_2.c(parcel, request);
                service.Q2(parcel, 2);
            } catch (Exception e) {
                // Failures are ignored; the client is disconnected either way.
            } finally {
                // Runs after success or failure, so the client is disconnected in both cases while
                // the lock is still held.
                disconnect();
            }
        }
    }

    public final synchronized void register(Context context) {
        // Registration is idempotent: once registered is set, later calls return without
        // registering the receiver twice.
        if (this.registered) {
            return;
        }
        // Prefers the application context so the registration is not bound to a shorter-lived
        // context, and falls back to the given one when it is null.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        if (applicationContext == null) {
            this.context = context;
        }
        // ge.a runs before any flag is read so the reads below use the given context.
        ge.a((Context) this.context);
        ce screenFlag = ge.g3;
        FlagRegistry registry = FlagRegistry.INSTANCE;
        // Seeds isScreenOn from the boolean flag ge.g3; unregister later uses it to choose between
        // map removal and unregistering.
        this.isScreenOn = (Boolean) registry.store.read(screenFlag);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        BroadcastReceiver broadcastReceiver = (BroadcastReceiver) this.receiver;
        ce receiverFlag = ge.F8;
        // ReceiverCompat is used only when flag F8 is on and the API level is 33 or higher;
        // otherwise the plain context registration is used.
        if ((Boolean) registry.store.read(receiverFlag) && Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.registerReceiver((Context) this.context, broadcastReceiver, intentFilter);
        } else {
            ((Context) this.context).registerReceiver(broadcastReceiver, intentFilter);
        }
        // Set only after registration returns, so if it throws, registered stays false and a later
        // call tries again.
        this.registered = true;
    }

    /**
     * Client setup: context becomes a private lock, receivers holds the lt0 source whose e() value
     * is sent, and receiver is a qt0 client given this object as both connection and failure
     * listener.
     */
    public ScreenStateMonitor(Context context, Looper looper, lt0 source) {
        this.context = new Object();
        this.registered = false;
        this.isScreenOn = false;
        this.receivers = source;
        this.receiver = new qt0(context, looper, this, this, 12800000);
    }

    /**
     * Value holder: receiver stores the Uri, the two booleans are copied in, and the other fields
     * are empty strings.
     */
    public ScreenStateMonitor(Uri uri, boolean registered, boolean isScreenOn) {
        this.receiver = uri;
        this.receivers = "";
        this.context = "";
        this.registered = registered;
        this.isScreenOn = isScreenOn;
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus status) {
    }

    public final void disconnect() {
        synchronized (this.context) {
            // Disconnects only when the client reports t() or u() as true; the binder flush runs
            // either way, pushing queued binder commands to the driver.
            if (((qt0) this.receiver).t() || ((qt0) this.receiver).u()) {
                ((qt0) this.receiver).f();
            }
            Binder.flushPendingCommands();
        }
    }

    /**
     * Each factory passes this object, the name and a boxed default to r3_2; the last argument
     * tells the value kind apart: 0 for long, 1 for boolean, 3 for string.
     */
    public final r3_2 longFlag(String name, long defaultValue) {
        Long boxed = defaultValue;
        return new r3_2(this, name, boxed, 0);
    }

    public final synchronized void unregister(Context context, BroadcastReceiver broadcastReceiver) {
        // When isScreenOn is true the receiver is only dropped from the receivers map and stays
        // registered; otherwise it is unregistered from the given context.
        if (this.isScreenOn) {
            ((Map) this.receivers).remove(broadcastReceiver);
        } else {
            context.unregisterReceiver(broadcastReceiver);
        }
    }

    public final r3_2 stringFlag(String name, String defaultValue) {
        return new r3_2(this, name, defaultValue, 3);
    }

    public final r3_2 booleanFlag(String name, boolean defaultValue) {
        Boolean boxed = defaultValue;
        return new r3_2(this, name, boxed, 1);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
