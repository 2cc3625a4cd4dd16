package app.database;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.b5_2;
import com.google.android.gms.internal.ads.bw;
import com.google.android.gms.internal.ads.f9;
import com.google.android.gms.internal.ads.g5_2;
import com.google.android.gms.internal.ads.h5_2;
import com.google.android.gms.internal.ads.hp0;
import com.google.android.gms.internal.ads.l5_2;
import com.google.android.gms.internal.ads.m01;
import com.google.android.gms.internal.ads.nq0;
import com.google.android.gms.internal.ads.nw;
import com.google.android.gms.internal.ads.od1;
import com.google.android.gms.internal.ads.p90;
import com.google.android.gms.internal.ads.qm0;
import com.google.android.gms.internal.ads.rd1;
import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.sq0;
import com.google.android.gms.internal.ads.t40;
import com.google.android.gms.internal.ads.td1;
import com.google.android.gms.internal.ads.uq0;
import com.google.android.gms.internal.ads.ur;
import com.google.android.gms.internal.ads.x5_2;
import com.google.android.gms.internal.ads.zd1;
import com.google.android.gms.internal.measurement.f6_2;
import com.miribex.control.kids.control.database.DataBaseUtil;

import app.model2.AppModel;
import app.model2.ContentModel;
import app.model2.RestrictedWifiModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import k1.a0_2;
import k1.w_2;

import m4.e3_2;

import ads.util.h0_2;

import s7.f_2;

import u7.c0_2;
import u7.c1_2;
import u7.d1_2;
import u7.o1_2;
import u7.p1_2;
import u7.q1_2;
import u7.s1;

// The fields serve several unrelated roles, depending on the constructor used.
public final class LocalDataStore {
    public Object database;
    public Object pending;
    public Object queue;
    public Object networkQueue;
    public Object cache;
    public Object network;
    public Object dispatchers;
    public Object cacheDispatcher;
    public Object waitingList;
    public Object finishedRequests;
    public Object delivery;

    public LocalDataStore() {}

    /**
     * Reads the fields as session values: database and pending as Strings, queue as Long, cache as
     * Boolean, network as c1_2, delivery as Integer. These six are required; the other five may be
     * null.
     */
    public c0_2 build() {
        // Names of absent required fields accumulate here; with only database and pending null the
        // message is "Missing required properties: generator identifier".
        String missing = "";
        if (database == null) {
            missing += " generator";
        }
        if (pending == null) {
            missing += " identifier";
        }
        if (queue == null) {
            missing = f6_2.i(missing, " startedAt");
        }
        if (cache == null) {
            missing = f6_2.i(missing, " crashed");
        }
        if (network == null) {
            missing = f6_2.i(missing, " app");
        }
        if (delivery == null) {
            missing = f6_2.i(missing, " generatorType");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // A field of the wrong type throws ClassCastException here, after the null checks have
        // passed.
        return new c0_2((String) database, (String) pending, (Long) queue, (Long) networkQueue,
                (Boolean) cache, (c1_2) network, (p1_2) dispatchers, (o1_2) cacheDispatcher, (d1_2) waitingList, (s1) finishedRequests, (Integer) delivery);
    }


    /**
     * Expects database to hold the DataBaseUtil given to the single-argument constructor.
     */
    public ArrayList queryAppsManager() {
        final String query;
        query = "Select * from appsManager";

        final a0_2 statement;
        statement = a0_2.d(query, 0);
        ((w_2) this.database).b();

        final Cursor cursor;
        cursor = h5.a_2.n((w_2) this.database, statement);
        ArrayList list;
        try {
            final int cursorIndexOfName;
            cursorIndexOfName = e_2.v(cursor, "appName");
            final int cursorIndexOfPackageName;
            cursorIndexOfPackageName = e_2.v(cursor, "packageName");
            final int cursorIndexOfSelected;
            cursorIndexOfSelected = e_2.v(cursor, "isSelected");
            final int cursorIndexOfSortOrder;
            // The appIcon column is read into sortOrder and id into updatedAt, mirroring the
            // insert and update binders.
            cursorIndexOfSortOrder = e_2.v(cursor, "appIcon");
            final int cursorIndexOfUpdatedAt;
            cursorIndexOfUpdatedAt = e_2.v(cursor, "id");

            // getCount only sizes the list; an empty table yields an empty list.
            list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                final AppModel item;
                Integer tmpSortOrder;
                final String tmpAppName;
                tmpAppName = cursor.isNull(cursorIndexOfName) ? null : cursor.getString(cursorIndexOfName);

                final String tmpPackageName;
                tmpPackageName = cursor.isNull(cursorIndexOfPackageName) ? null : cursor.getString(cursorIndexOfPackageName);

                item = new AppModel(tmpAppName, tmpPackageName);

                final boolean tmpSelected;
                // Any nonzero value reads as true, matching the 1 or 0 written by the binders.
                tmpSelected = cursor.getInt(cursorIndexOfSelected) != 0;

                item.selected = tmpSelected;

                // A null appIcon stays null rather than becoming 0.
                if (cursor.isNull(cursorIndexOfSortOrder)) {
                    tmpSortOrder = null;
                } else {
                    tmpSortOrder = cursor.getInt(cursorIndexOfSortOrder);
                }
                item.sortOrder = tmpSortOrder;

                final long tmpUpdatedAt;
                tmpUpdatedAt = cursor.getLong(cursorIndexOfUpdatedAt);

                item.updatedAt = tmpUpdatedAt;
                list.add(item);
            }
        } finally {
            // The cursor is closed even if a read throws.
            cursor.close();
            statement.i();
        }
        return list;
    }


    public ArrayList queryContentList() {
        final String query = "Select * from contentTbl";


        final a0_2 statement;
        statement = a0_2.d(query, 0);
        ((w_2) this.database).b();


        final Cursor cursor;
        cursor = h5.a_2.n((w_2) this.database, statement);

        ArrayList list;
        try {
            final int cursorIndexOfUrl;
            cursorIndexOfUrl = e_2.v(cursor, "url");

            final int cursorIndexOfTimestamp;
            // The id column becomes timestamp, matching the binders that write timestamp as the
            // id.
            cursorIndexOfTimestamp = e_2.v(cursor, "id");

            list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {

                final ContentModel item;

                final String tmpUrl;

                tmpUrl = cursor.isNull(cursorIndexOfUrl) ? null : cursor.getString(cursorIndexOfUrl);


                item = new ContentModel(tmpUrl);
                final long tmpTimestamp;
                tmpTimestamp = cursor.getLong(cursorIndexOfTimestamp);

                item.timestamp = tmpTimestamp;

                list.add(item);
            }
        } finally {
            cursor.close();
            statement.i();
        }
        return list;


    }

    public ArrayList queryRestrictedApps() {
        final String query = "Select * from restrictedApps";

        final a0_2 statement = a0_2.d(query, 0);
        ((w_2) this.database).b();


        final Cursor cursor = h5.a_2.n((w_2) this.database, statement);

        try {
            final int cursorIndexOfName = e_2.v(cursor, "appName");
            final int cursorIndexOfPackageName = e_2.v(cursor, "packageName");
            final int cursorIndexOfAllowed = e_2.v(cursor, "isWifiRestricted");
            final int cursorIndexOfBlocked = e_2.v(cursor, "isCellularRestricted");
            // id becomes lastChecked; isWifiRestricted fills allowed and isCellularRestricted
            // fills blocked.
            final int cursorIndexOfLastChecked = e_2.v(cursor, "id");

            ArrayList list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                final RestrictedWifiModel item;
                final String tmpAppName;
                tmpAppName = cursor.isNull(cursorIndexOfName) ? null : cursor.getString(cursorIndexOfName);

                final String tmpPackageName;
                tmpPackageName = cursor.isNull(cursorIndexOfPackageName) ? null : cursor.getString(cursorIndexOfPackageName);

                item = new RestrictedWifiModel(tmpAppName, tmpPackageName);

                final boolean tmpAllowed;
                tmpAllowed = cursor.getInt(cursorIndexOfAllowed) != 0;

                item.allowed = tmpAllowed;

                final boolean tmpBlocked;
                tmpBlocked = cursor.getInt(cursorIndexOfBlocked) != 0;

                item.blocked = tmpBlocked;

                final long tmpLastChecked;
                tmpLastChecked = cursor.getLong(cursorIndexOfLastChecked);

                item.lastChecked = tmpLastChecked;
                list.add(item);
            }
            // The finally block still runs before this list is returned.
            return list;
        } finally {
            cursor.close();
            statement.i();
        }


    }

    /**
     * Request-queue role: database is a sequence counter, pending the set of live requests, queue
     * and networkQueue the two priority queues, dispatchers room for four workers, delivery built
     * on a main-looper Handler.
     */
    public LocalDataStore(x5_2 cache, sn network) {
        nw handlerDelivery;
        handlerDelivery = new nw(new Handler(Looper.getMainLooper()));
        this.database = new AtomicInteger();
        this.pending = new HashSet();
        this.queue = new PriorityBlockingQueue();
        this.networkQueue = new PriorityBlockingQueue();
        this.waitingList = new ArrayList();
        this.finishedRequests = new ArrayList();
        this.cache = cache;
        this.network = network;
        this.dispatchers = new h5_2[4];
        this.delivery = handlerDelivery;
    }

    /**
     * Order matters: the request is in pending and has its sequence number before it reaches
     * queue, where a started dispatcher can take it.
     */
    public void addRequest(l5_2 request) {
        request.z = this;
        // Locks on the set itself, so any other access to pending must lock the same object.
        synchronized (pending) {
            ((Set) pending).add(request);
        }
        // Numbers start at 1 and rise by one per request, e.g. the third request added gets 3.
        request.y = ((AtomicInteger) database).incrementAndGet();
        request.d("add-to-queue");
        notifyFinished();
        ((PriorityBlockingQueue) queue).add(request);
    }

    public void notifyFinished() {
        synchronized (finishedRequests) {
            Iterator it = ((List) finishedRequests).iterator();
            // fails as soon as any listener is registered
            if (it.hasNext()) {
                a0.c0_2.x(it.next());
                throw null;
            }
        }
    }

    /**
     * Calling this again first flags and interrupts the running dispatchers, then starts new ones.
     */
    public void startDispatchers() {
        b5_2 previousCacheDispatcher = (b5_2) this.cacheDispatcher;
        if (previousCacheDispatcher != null) {
            previousCacheDispatcher.v = true;
            previousCacheDispatcher.interrupt();
        }
        h5_2[] networkDispatchers = (h5_2[]) this.dispatchers;
        // The bound 4 matches the array size set in the constructor; changing one needs the other.
        for (int i = 0; i < 4; i++) {
            h5_2 networkDispatcher = networkDispatchers[i];
            if (networkDispatcher != null) {
                networkDispatcher.v = true;
                networkDispatcher.interrupt();
            }
        }
        // The cache dispatcher gets both queues; the four network dispatchers share only
        // networkQueue.
        b5_2 newCacheDispatcher = new b5_2((PriorityBlockingQueue) this.queue, (PriorityBlockingQueue) this.networkQueue, (x5_2) this.cache, (nw) this.delivery);
        this.cacheDispatcher = newCacheDispatcher;
        newCacheDispatcher.start();
        for (int index = 0; index < 4; index++) {
            h5_2 newNetworkDispatcher = new h5_2((PriorityBlockingQueue) this.networkQueue, (g5_2) this.network, (x5_2) this.cache, (nw) this.delivery);
            ((h5_2[]) this.dispatchers)[index] = newNetworkDispatcher;
            newNetworkDispatcher.start();
        }
    }

    /**
     * cache holds this instance itself. networkQueue, network, dispatchers, cacheDispatcher,
     * waitingList and finishedRequests must all be set before the last line reads them.
     */
    public LocalDataStore(bw component, Context context, String text, e3_2 config) {
        this.cache = this;
        this.networkQueue = component;
        this.database = context;
        this.pending = config;
        this.queue = text;
        zd1 contextProvider = td1.a(context);
        this.network = contextProvider;
        this.dispatchers = td1.a(config);
        // Reads back the component stored above, so that assignment must come first.
        zd1 componentProvider = ((bw) this.networkQueue).g;
        this.cacheDispatcher = rd1.b(new t40(componentProvider, 20));
        this.waitingList = rd1.b(h5.a_2.g);
        zd1 sharedProvider = rd1.b(b6.a_2.i);
        this.finishedRequests = sharedProvider;
        this.delivery = rd1.b(new p90(contextProvider, ((bw) this.networkQueue).h, (zd1) this.dispatchers, ((bw) this.networkQueue).y, (zd1) this.cacheDispatcher, (zd1) this.waitingList, f_2.g, sharedProvider, 2));
    }

    public LocalDataStore(uq0 taskFactory, ur requestInfo, ApplicationInfo applicationInfo, String identifier, ArrayList items, PackageInfo packageInfo, od1 provider, h0_2 extras, String tag, qm0 signalSource, hp0 settings) {
        this.database = taskFactory;
        this.pending = requestInfo;
        this.queue = applicationInfo;
        this.networkQueue = identifier;
        this.cache = items;
        this.network = packageInfo;
        this.dispatchers = provider;
        this.cacheDispatcher = tag;
        this.waitingList = signalSource;
        this.finishedRequests = extras;
        this.delivery = settings;
    }



    /**
     * pending through dispatchers insert into webSearchTbl, webHistoryTbl, restrictedApps,
     * appsManager, kidsSummaryTbl and contentTbl; cacheDispatcher deletes from contentTbl,
     * waitingList updates restrictedApps, finishedRequests updates appsManager and delivery
     * updates contentTbl.
     */
    public LocalDataStore(DataBaseUtil dataBase) {
        this.database = dataBase;
        this.pending = new EntityInsertAdapter(dataBase,0);
        this.queue = new EntityInsertAdapter(dataBase,1);
        this.networkQueue = new EntityInsertAdapter(dataBase,2);
        this.cache = new EntityInsertAdapter(dataBase,3);
        this.network = new EntityInsertAdapter(dataBase,4);
        this.dispatchers = new EntityInsertAdapter(dataBase,5);
        this.cacheDispatcher = new EntityModifyAdapter(dataBase,1);
        this.waitingList = new EntityModifyAdapter(dataBase,2);
        this.finishedRequests = new EntityModifyAdapter(dataBase,3);
        this.delivery = new EntityModifyAdapter(dataBase,0);

    }

    /**
     * Copies a c0_2's fields a to k in the same order build() passes them to the c0_2 constructor.
     * Any q1_2 that is not a c0_2 throws ClassCastException.
     */
    public LocalDataStore(q1_2 session) {
        c0_2 sessionData;
        sessionData = (c0_2) session;
        this.database = sessionData.a;
        this.pending = sessionData.b;
        this.queue = sessionData.c;
        this.networkQueue = sessionData.d;
        this.cache = sessionData.e;
        this.network = sessionData.f;
        this.dispatchers = sessionData.g;
        this.cacheDispatcher = sessionData.h;
        this.waitingList = sessionData.i;
        this.finishedRequests = sessionData.j;
        this.delivery = sessionData.k;
    }

    public LocalDataStore(RelativeLayout relativeLayout, FrameLayout frameLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView, TextView textView2) {
        this.database = relativeLayout;
        this.pending = frameLayout;
        this.queue = recyclerView;
        this.networkQueue = constraintLayout;
        this.cache = linearLayout;
        this.network = linearLayout2;
        this.dispatchers = linearLayout3;
        this.cacheDispatcher = linearLayout4;
        this.waitingList = linearLayout5;
        this.finishedRequests = textView;
        this.delivery = textView2;
    }

    /**
     * Expects the eleven-argument constructor: database must be the uq0, waitingList the qm0 and
     * dispatchers the od1.
     */
    public nq0 fetchSignals() {
        uq0 taskFactory;
        sq0 signalsStage;
        nq0 signals;
        taskFactory = (uq0) this.database;
        signalsStage = sq0.SIGNALS;
        // The signals stage is built first because the request-parcel stage takes it as input.
        signals = b6.a_2.Y(((qm0) this.waitingList).e(new Bundle()), signalsStage, taskFactory).e();
        return ((uq0) this.database).a(sq0.REQUEST_PARCEL, signals, (m01) ((od1) this.dispatchers).g()).i(new f9(this, 3, signals)).e();
    }
}
