/*
 * Stand-in for Play Billing's ProductDetails.PricingPhases (the registry does not serve the
 * library): a is the list of billingclient.PricingPhase.
 */
package pricing;

import java.util.ArrayList;

public final class PricingPhases {
    public ArrayList a;
}
