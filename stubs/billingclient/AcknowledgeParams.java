/*
 * Stand-in for Play Billing's AcknowledgePurchaseParams (the registry does not serve the
 * library): the purchase token to acknowledge.
 */
package billingclient;

public final class AcknowledgeParams {
    public String purchaseToken;

    public AcknowledgeParams(int kind) {
    }
}
