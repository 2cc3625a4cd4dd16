/*
 * Builds a debug line for one step of a scoped lookup, naming the scope through ScopeNames.nameOf
 * plus the qualifier, and exposes it through the Provider get method so it can go wherever a
 * Kotlin Function0 is expected.
 */
package app.di.scope;

import app.component.ComponentProvider;
import app.core.callback.Provider;
import app.di.core.Qualifier;
import app.di.core.Scope;
import app.di.core.ScopeNames;

public final class LookupMessage extends ComponentProvider implements Provider {
    public final int kind;
    public final Scope source;
    public final Qualifier query;


    public LookupMessage(final Scope source, final Qualifier query, final int kind) {
        super(0);
        this.kind = kind;
        this.source=source;
        this.query=query;
    }

    // kind 决定描述的是哪一个查找阶段
    public final String describeLookup() {
        final int kind = this.kind;
        final Qualifier query = this.query;
        final Scope source = this.source;
        // Kind 0 names injected parameters, 1 the scope source, and any other value the other
        // scopes; the qualifier is joined by string concatenation, so a null query prints as null.
        switch (kind) {
            case 0:
                return "- lookup? t:'" + ScopeNames.nameOf(source) + "' - q:'" + query + "' look in injected parameters";

            case 1:
                return "- lookup? t:'" + ScopeNames.nameOf(source) + "' - q:'" + query + "' look at scope source";

            default:
                return "- lookup? t:'" + ScopeNames.nameOf(source) + "' - q:'" + query + "' look in other scopes";
        }
    }

    @Override
    public final Object get() {
        final int kind = this.kind;
        // Every branch returns describeLookup, which builds the text fresh on each call, so kind
        // changes the result only through that method.
        switch (kind) {
            case 0:
                return this.describeLookup();

            case 1:
                return this.describeLookup();

            default:
                return this.describeLookup();
        }
    }
}
