/*
 * Stand-in for Play Billing's BillingClientStateListener (the registry does not serve the
 * library): told the result of setting up the billing connection.
 */
package billingclient;

public interface BillingClientStateListener {
    void onBillingSetupFinished(RequestEvent billingResult);
}
