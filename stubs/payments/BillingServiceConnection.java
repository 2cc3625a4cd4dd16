/*
 * Stand-in for Play Billing's connection to the store service (the registry does not serve the
 * library): holds the setup listener until the connection ends. The stand-in binds no service,
 * so Android never calls it.
 */
package payments;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import billingclient.BillingClientStateListener;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public BillingClientStateListener listener;
    public boolean disconnected;

    public BillingServiceConnection(BillingClientStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
