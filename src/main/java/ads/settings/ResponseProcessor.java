/*
 * Serves as one async step that turns an input into a future, choosing its work by kind, with
 * first and second holding that kind's collaborators. Kind 0 reads a JSON response, stores a
 * changed appSettingsJson in the shared SettingsStore under its lock, persists it and runs the
 * store's listeners, then reports the outcome and completes an update task with an immediate null
 * future. Any other kind picks a source future for a request and wraps it in a timeout, an error
 * fallback and a ResultMapper.
 */
package ads.settings;

import android.content.SharedPreferences;
import android.os.Binder;

import adclient.AdFlags;

import ads.util.AdUtils;
import ads.util.SettingsStore;

import adtasks.ResultMapper;

import com.google.android.gms.internal.ads.d01;
import com.google.android.gms.internal.ads.dd0;
import com.google.android.gms.internal.ads.ec0;
import com.google.android.gms.internal.ads.er;
import com.google.android.gms.internal.ads.f9;
import com.google.android.gms.internal.ads.ge;
import com.google.android.gms.internal.ads.h01;
import com.google.android.gms.internal.ads.hr0;
import com.google.android.gms.internal.ads.lr0;
import com.google.android.gms.internal.ads.lz0;
import com.google.android.gms.internal.ads.m01;
import com.google.android.gms.internal.ads.n01;
import com.google.android.gms.internal.ads.oo;
import com.google.android.gms.internal.ads.qc0;
import com.google.android.gms.internal.ads.qm0;
import com.google.android.gms.internal.ads.uz0;

import futures.FutureOps;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseProcessor implements uz0 {
    /**
     * 0 means first is an lr0 and second an hr0; any other value means first is the Executor for
     * the final mapping and second a qm0.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final m01 f(final Object input) throws JSONException {
        switch (kind) {
            case 0:
                lr0 updateTask = (lr0) first;
                hr0 patcher = (hr0) second;

                JSONObject response = (JSONObject) input;
                // A missing or non-boolean field counts as false, so the patcher is told false and
                // the task still completes.
                boolean isSuccessful = response.optBoolean("isSuccessful", false);
                if (isSuccessful) {
                    // getString throws JSONException if the key is absent even though isSuccessful
                    // is true; the exception leaves f unhandled.
                    String appSettingsJson = response.getString("appSettingsJson");
                    AdServices tintObjectV = AdServices.INSTANCE;
                    SettingsStore tintObjectVCache = tintObjectV.storeProvider.getStore();

                    tintObjectVCache.ensureLoaded();

                    synchronized (tintObjectVCache.lock) {
                        // Only null-checks the clock; the time itself comes from
                        // System.currentTimeMillis.
                        tintObjectV.clock.getClass();
                        long now = System.currentTimeMillis();
                        // Identical text only refreshes the timestamp in field f below, so
                        // unchanged settings cause no write and no listener calls.
                        if (appSettingsJson != null && !appSettingsJson.equals(tintObjectVCache.appSettings.e)) {
                            tintObjectVCache.appSettings = new er(appSettingsJson, now);

                            SharedPreferences.Editor editor = tintObjectVCache.editor;
                            // With no editor the new settings live in memory only.
                            if (editor != null) {
                                tintObjectVCache.editor.putString("app_settings_json", appSettingsJson);
                                tintObjectVCache.editor.putLong("app_settings_last_update_ms", now);
                                tintObjectVCache.editor.apply();
                            }
                            tintObjectVCache.onSettingsChanged();

                            // Listeners run synchronously on this thread while the store's lock is
                            // still held.
                            for (Runnable runnable : (ArrayList<Runnable>) tintObjectVCache.listeners) {
                                runnable.run();
                            }
                        } else {
                            tintObjectVCache.appSettings.f = now;
                        }
                    }
                }
                // Runs for both outcomes, so the update task is completed even when isSuccessful
                // is false.
                patcher.j0(isSuccessful);
                updateTask.b(patcher.m());
                return FutureOps.immediate(null);

            default:
                oo request = (oo) input;
                qm0 endpointUtil = (qm0) second;

                endpointUtil.getClass();

                m01 result;
                String localSchemeUrl = request.v;
                AdUtils utils = AdServices.INSTANCE.utils;
                // Local URLs return an h01 future built from dd0(1) and call neither endpoint
                // path.
                if (AdUtils.isLocalUrl(localSchemeUrl)) {
                    dd0 dd = new dd0(1);
                    result = new h01(dd);
                } else if ((Boolean) AdFlags.INSTANCE.registry.get(ge.x6)) {
                    n01 executor = (n01) endpointUtil.v;
                    result = ((lz0) executor).b(new f9(endpointUtil, 7, request));
                } else {
                    qc0 qc0 = (qc0) endpointUtil.w;
                    result = qc0.b(request);
                }
                // Captured here on the calling thread, because the Binder caller identity is not
                // available inside the later async stages; the fallback ec0 receives it.
                int callingUid = Binder.getCallingUid();
                d01 wrapped = d01.r(result);
                // The source future gets a timeout in seconds from flag ge.A4, scheduled on field
                // t; any Throwable, including the timeout, goes to ec0 on executor u; the result
                // is then mapped by ResultMapper(2, request) on the executor in first.
                return FutureOps.transform(
                        FutureOps.catching(
                                (d01) FutureOps.withTimeout(wrapped,
                                        ((Integer) AdFlags.INSTANCE.registry.get(ge.A4)).intValue(),
                                        TimeUnit.SECONDS,
                                        (ScheduledExecutorService) endpointUtil.t),
                                Throwable.class, new ec0(endpointUtil, request, callingUid, 1),
                                (n01) endpointUtil.u),
                        new ResultMapper(2, request), (Executor) first);
        }
    }

    public ResponseProcessor(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
