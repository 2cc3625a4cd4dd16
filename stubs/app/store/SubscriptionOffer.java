/*
 * Stand-in for Play Billing's ProductDetails offer (SubscriptionOfferDetails; the registry does
 * not serve the library); also replaces billingclient.OfferDetails, the same class under another
 * name: its token and its pricing phases.
 */
package app.store;

import pricing.PricingPhases;

public final class SubscriptionOffer {
    public String offerToken;
    public PricingPhases pricingPhases;
}
