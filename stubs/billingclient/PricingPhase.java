/*
 * Stand-in for Play Billing's ProductDetails.PricingPhase (the registry does not serve the
 * library): a is the formatted price.
 */
package billingclient;

public final class PricingPhase {
    public String a;
}
