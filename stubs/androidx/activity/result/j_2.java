/*
 * Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams under the name R8 gave
 * it (the registry does not serve the library; not an AndroidX class): v the old purchase token,
 * w_3 the original external transaction id, t and u the replacement modes that a() and c() read.
 */
package androidx.activity.result;

public final class j_2 {
    public String v;
    public int t;
    public int u;
    public String w_3;

    public j_2(Object unused) {
    }

    public int a() {
        return t;
    }

    public int c() {
        return u;
    }
}
