/*
 * One adapter class implements many unrelated callback and factory interfaces and chooses its
 * behavior from an integer type and an untyped delegate object. The type-only constructor builds
 * the delegate for a few known types, the two-argument constructor takes any delegate as given,
 * and the f6_2 constructor sets type 25 with a one-count latch. Each interface method casts the
 * delegate to the class it expects, so a caller must pair each method with an adapter whose
 * delegate has that class, or a ClassCastException follows. Measurement, overlay, menu and loader
 * logic runs directly against the delegate's fields.
 */
package app.libraries;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.n2_2;
import androidx.appcompat.widget.p_2;

import app.ads.AdsSettings;
import app.common.ConnectionResult;
import app.compat.CompatImplApi29;
import app.compat.CompatImplApi30;
import app.compat.CompatImplBase;
import app.connection.ConnectionCallback;
import app.connection.ConnectionFailureListener;
import app.connection.ServiceClient;
import app.core.WindowDelegate;
import app.events.OnEventListener;
import app.fonts.FontEntry;
import app.integration.Integration;
import app.listeners.FailureListener;
import app.listeners.SuccessListener;
import app.loaders.ByteArrayConverter;
import app.loaders.FetcherFactory;
import app.loaders.Loader;
import app.loaders.LoaderFactory;
import app.loaders.LoaderRegistry;
import app.loaders.ResourceLoader;
import app.loaders.UriLoader;
import app.measurement.ConfigFlags;
import app.measurement.EventLogger;
import app.measurement.EventRecorder;
import app.measurement.MeasurementPreferences;
import app.measurement.MeasurementService;
import app.measurement.WorkerScheduler;
import app.menu.GeneratorSequence;
import app.menu.HoverRunnable;
import app.menu.MenuCallback;
import app.menu.MenuEntry;
import app.menu.MenuHolder;
import app.menu.MenuModel;
import app.overlay.OverlayEventHandler;
import app.tasks.Continuation;
import app.tasks.Task;
import app.typeface.StyleExtractor;
import app.util.CharTable;

import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.ge;
import com.google.android.gms.internal.ads.pu0;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.f6_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.r0_2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

public final class MultiAdapter implements MenuCallback, n2_2, p_2, StyleExtractor, ByteArrayConverter, LoaderFactory, FetcherFactory, ConnectionCallback, EventLogger, SuccessListener, FailureListener, Continuation, Integration {
    public static volatile MultiAdapter sharedInstance;
    /**
     * Selects the delegate built by the type-only constructor and the loader returned by
     * createLoader; fixed once set.
     */
    public final int type;
    /**
     * Untyped target of every interface method; its runtime class must match what the called
     * method casts it to.
     */
    public Object delegate;

    // Creates the delegate object that belongs to the given adapter type.
    public MultiAdapter(int type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Object impl;
        int kind = type;
        this.type = kind;
        if (kind != 5) {
            if (kind != 7) {
                if (kind != 9) {
                    if (kind != 15) {
                        if (kind != 16) {
                            this.delegate = new HashSet();
                            return;
                        }
                        this.delegate = null;
                        return;
                    }
                    // Reading the table makes sure its class is initialized.
                    char[] chars = CharTable.characters;
                    this.delegate = new ArrayDeque(0);
                    return;
                }
                Looper mainLooper = Looper.getMainLooper();
                // From API 28 the public factory gives a Handler whose messages are not held back
                // by sync barriers.
                if (Build.VERSION.SDK_INT >= 28) {
                    this.delegate = Handler.createAsync(mainLooper);
                    return;
                }
                try {
                    // Below API 28 the async-capable constructor is not public, so it is reached
                    // through reflection with the async flag set to true.
                    Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
                    Boolean async = Boolean.TRUE;
                    this.delegate = (Handler) constructor.newInstance(new Object[]{mainLooper, null, async});
                    return;
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    // If reflection cannot reach or build that constructor, this falls back to an
                    // ordinary Handler on the main looper and loses only the async behavior.
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    this.delegate = new Handler(mainLooper);
                    return;
                } catch (InvocationTargetException e) {
                    // Unwraps the exception thrown inside the constructor, so callers see the
                    // original RuntimeException or Error; a checked cause is wrapped in a
                    // RuntimeException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw ((RuntimeException) cause);
                    } else if (cause instanceof Error) {
                        throw ((Error) cause);
                    } else {
                        throw new RuntimeException(cause);
                    }
                }
            } else {
                this.delegate = new HashMap();
                return;
            }
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            // Picks the newest implementation the device supports: API 30 and up first, then API
            // 29, and otherwise the base version.
            if (sdkInt >= 30) {
                impl = new CompatImplApi30();
            } else {
                impl = sdkInt >= 29 ? new CompatImplApi29() : new CompatImplBase();
            }
            this.delegate = impl;
        }
    }

    @Override
    public final void onConnectionResult(ConnectionResult result) {
        // An error code of zero counts as success; the service is then requested with the client's
        // own scopes and a null first argument.
        boolean succeeded = result.errorCode == 0;
        if (succeeded) {
            ServiceClient client = (ServiceClient) this.delegate;
            client.requestService(null, client.getScopes());
            return;
        }
        ConnectionFailureListener failureListener = ((ServiceClient) this.delegate).failureListener;
        // When no failure listener is registered, a failed connection is dropped without any call.
        if (failureListener != null) {
            failureListener.onConnectionFailed(result);
        }
    }

    public final void registerEventListener(OnEventListener listener) {
        g1_2 sdk = (g1_2) this.delegate;
        sdk.getClass();
        c1_2 wrapper;
        // The duplicate check and the insert happen under one lock on the list, so two threads
        // cannot both add the same listener; a repeat is found by equals against each pair's first
        // element and only logs a warning.
        synchronized (sdk.e) {
            for (int i = 0; i < sdk.e.size(); i++) {
                if (listener.equals(((Pair) sdk.e.get(i)).first)) {
                    Log.w(sdk.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new c1_2(listener);
            sdk.e.add(new Pair(listener, wrapper));
        }
        // Direct registration is tried only when this field is set. Any of the listed exceptions
        // is logged and control falls through to the final call, which also runs when the field is
        // null; the wrapper is already stored in the list either way.
        if (sdk.i != null) {
            try {
                sdk.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        sdk.b(new r0_2(sdk, wrapper, 2));
    }

    @Override
    public final void logEvent(String origin, Bundle bundle) {
        // Only an empty or null origin is accepted, since TextUtils.isEmpty treats both alike; any
        // other origin throws IllegalStateException.
        if (!TextUtils.isEmpty(origin)) {
            ((EventRecorder) this.delegate).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventRecorder recorder = (EventRecorder) this.delegate;
        ((MeasurementService) recorder.service).clock.getClass();
        // Records an "_err" event under origin "auto" with the given bundle, stamped with the
        // current wall-clock time.
        recorder.recordEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    // Stores the bundle as a URI of query parameters, together with the current time.
    public final void storeParameters(Bundle bundle, String origin) {
        // The scheduler must be ready and this must run on its worker thread; both checks come
        // before any state is read.
        WorkerScheduler scheduler = ((MeasurementService) this.delegate).scheduler;
        MeasurementService.checkSchedulerReady(scheduler);
        scheduler.checkOnWorkerThread();
        // When the service is disabled, nothing is stored.
        if (!((MeasurementService) this.delegate).isDisabled()) {
            String uri = null;
            // An empty bundle leaves uri null, and the isEmpty check below then skips both writes;
            // for a non-empty bundle, a null origin throws NullPointerException at isEmpty.
            if (!bundle.isEmpty()) {
                if (true == origin.isEmpty()) {
                    origin = "auto";
                }
                // Example: origin "" and a bundle holding a="1" build path "auto" with one query
                // pair, giving "auto?a=1".
                Uri.Builder builder = new Uri.Builder();
                builder.path(origin);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                uri = builder.build().toString();
            }
            if (!TextUtils.isEmpty(uri)) {
                // Writes the URI and then the current time as a pair, which hasStoredTimestamp and
                // isStoredTimestampExpired later read back.
                MeasurementPreferences uriPreferences = ((MeasurementService) this.delegate).preferences;
                MeasurementService.checkInitialized(uriPreferences);
                uriPreferences.storedUri.setValue(uri);
                MeasurementPreferences timePreferences = ((MeasurementService) this.delegate).preferences;
                MeasurementService.checkInitialized(timePreferences);
                ((MeasurementService) this.delegate).clock.getClass();
                timePreferences.storedUriTimestamp.setValue(System.currentTimeMillis());
            }
        }
    }

    public final void handleOverlayEvent(pu0 event) {
        String eventName;
        OverlayEventHandler handler = (OverlayEventHandler) this.delegate;
        handler.getClass();
        String overlayId = event.b;
        // A non-empty overlay id is kept only when the V8 settings flag is false; otherwise the
        // handler's id is left as it was.
        if (!TextUtils.isEmpty(overlayId)) {
            ce flag = ge.V8;
            if (!((Boolean) AdsSettings.instance.flags.get(flag)).booleanValue()) {
                handler.overlayId = overlayId;
            }
        }
        int code = event.a;
        // Code 8157 is the one case that clears the handler's id, data and active flag instead of
        // sending an event.
        if (code != 8157) {
            // Codes 8152, 8153 and 8155 each send one named event after the switch; the nested
            // switch handles every other code.
            switch (code) {
                case 8152:
                    eventName = "onLMDOverlayOpened";
                    break;
                case 8153:
                    eventName = "onLMDOverlayClicked";
                    break;
                case 8155:
                    eventName = "onLMDOverlayClose";
                    break;
                default:
                    switch (code) {
                        case 8160:
                        // Codes 8160 to 8162 send one failure event carrying the code as text,
                        // e.g. 8161 gives error="8161"; any other code, such as 8154, is ignored.
                        case 8161:
                        case 8162:
                            HashMap params = new HashMap();
                            params.put("error", String.valueOf(code));
                            handler.sendEventWithParams("onLMDOverlayFailedToOpen", params);
                            return;
                        default:
                            return;
                    }
            }
            handler.sendEvent(eventName);
            return;
        }
        handler.overlayId = null;
        handler.overlayData = null;
        handler.overlayActive = false;
    }

    @Override
    public final int getWeight(Object font) {
        return ((FontEntry) font).weight;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    public final boolean hasStoredTimestamp() {
        MeasurementPreferences preferences = ((MeasurementService) this.delegate).preferences;
        MeasurementService.checkInitialized(preferences);
        // Zero or a negative value means no timestamp has been stored.
        return preferences.storedUriTimestamp.getValue() > 0;
    }

    public final boolean isStoredTimestampExpired() {
        // Without a stored timestamp, the entry never counts as expired.
        if (!hasStoredTimestamp()) {
            return false;
        }
        ((MeasurementService) this.delegate).clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        MeasurementPreferences preferences = ((MeasurementService) this.delegate).preferences;
        MeasurementService.checkInitialized(preferences);
        // Expired only when the elapsed time strictly exceeds the configured expiry; e.g. stored
        // at 1000 ms, now 5000 ms and expiry 3000 gives 4000 > 3000, so true, while an elapsed
        // time of exactly 3000 gives false.
        return currentTimeMillis - preferences.storedUriTimestamp.getValue() > ((MeasurementService) this.delegate).config.getLong((String) null, ConfigFlags.URI_EXPIRY);
    }

    /**
     * Takes the delegate as given, with no check that it fits the type.
     */
    public MultiAdapter(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    public MultiAdapter(f6_2 source) {
        this.type = 25;
        // onResult and onFailure both release this one-count latch, so a thread waiting on it
        // wakes on either outcome.
        this.delegate = new CountDownLatch(1);
    }

    @Override
    public final Class getDataClass() {
        // Matches wrapStream, which turns a byte array into a ByteArrayInputStream.
        return InputStream.class;
    }

    /**
     * Closing is forwarded whatever the allMenus flag says.
     */
    @Override
    public final void onMenuChanged(MenuModel menu, boolean allMenus) {
        ((WindowDelegate) this.delegate).onMenuClosed(menu);
    }

    @Override
    public final void onResult(Object result) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.delegate).countDown();
    }

    // Posts a runnable for the holder that follows the hovered menu, 200 ms from now.
    @Override
    public final void f(MenuModel menu, MenuEntry item) {
        ((GeneratorSequence) this.delegate).handler.removeCallbacksAndMessages((Object) null);
        // Pending callbacks for every menu were already cleared by the null token above; this loop
        // then finds, by reference, the holder that owns this menu, and index -1 means none
        // matched, so nothing is posted.
        int size = ((GeneratorSequence) this.delegate).holders.size();
        MenuHolder nextHolder = null;
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((MenuHolder) ((GeneratorSequence) this.delegate).holders.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            // The next holder stays null when this menu's holder is the last one, but the runnable
            // is still posted.
            int nextIndex = index + 1;
            if (nextIndex < ((GeneratorSequence) this.delegate).holders.size()) {
                nextHolder = (MenuHolder) ((GeneratorSequence) this.delegate).holders.get(nextIndex);
            }
            // The runnable is posted with the menu as its token, so k can later cancel exactly
            // this menu's pending callback.
            HoverRunnable runnable = new HoverRunnable(this, nextHolder, item, menu, 0);
            ((GeneratorSequence) this.delegate).handler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public final Object decode(Task task) {
        return null;
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        // The delegate must be a ContentResolver; each call makes a new fetcher for the given URI.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.delegate, uri, 0);
    }

    @Override
    public final void k(MenuModel menu, MenuItem menuItem) {
        GeneratorSequence sequence = (GeneratorSequence) this.delegate;
        // Cancels only callbacks posted with this menu as token and leaves other menus' pending
        // work in place.
        sequence.handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final Object wrapStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final boolean onMenuOpened(MenuModel menu) {
        Window.Callback callback = ((WindowDelegate) this.delegate).getWindowCallback();
        // Returns true whether or not a window callback exists; the callback is notified only when
        // it is present.
        if (callback == null) {
            return true;
        }
        callback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public final Loader createLoader(LoaderRegistry registry) {
        // Type 13 needs a Resources delegate and builds a ResourceLoader over the registry's
        // Uri-to-InputStream loader; every other type yields a UriLoader that wraps this adapter.
        switch (this.type) {
            case 13:
                return new ResourceLoader((Resources) this.delegate, registry.build(Uri.class, InputStream.class));
            default:
                return new UriLoader(this);
        }
    }
}
