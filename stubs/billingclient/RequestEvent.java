/*
 * Stand-in for Play Billing's BillingResult (the registry does not serve the library); also
 * replaces app.store.BillingOutcome, the same class under another name. The constant results
 * are in app.store.BillingOutcomes.
 */
package billingclient;

public final class RequestEvent {
    public final int responseCode;
    public final String debugMessage;

    public RequestEvent(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
