/*
 * Stand-in for Play Billing's ConsumeParams (the registry does not serve the library): the
 * purchase token to consume.
 */
package billingclient;

public final class GeneratorSequence {
    public String purchaseToken;

    public GeneratorSequence(int kind) {
    }
}
