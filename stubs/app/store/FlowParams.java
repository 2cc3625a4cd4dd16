/*
 * Stand-in for Play Billing's BillingFlowParams (the registry does not serve the library): what a
 * purchase flow buys and how.
 */
package app.store;

import androidx.activity.result.j_2;

import com.google.android.gms.internal.play_billing.e_2;

import java.util.ArrayList;

public final class FlowParams {
    public boolean packageNameSet;
    public String accountId;
    public String profileId;
    public j_2 updateParams;
    public ArrayList skuDetailsList;
    public boolean personalizedOffer;
    public e_2 productParamsList;

    public FlowParams(int kind) {
    }
}
