/*
 * Builds a new HandlerHolder on each create call from three sources: a Config from the first, the
 * second cast to SummaryBindingFactory, and a Store from the third, plus the fixed arguments 29
 * and 0.
 */
package app.core2;

import app.core.HandlerHolder;

public final class ConfigFactory implements ValueFactory {
    public final ValueSource configProvider;
    public final ValueSource clientProvider;
    public final ValueSource storeProvider;

    public ConfigFactory(ValueSource configProvider, ValueSource clientProvider, ValueSource storeProvider) {
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final HandlerHolder create() {
        // clientProvider is cast to SummaryBindingFactory instead of called through ValueSource,
        // so passing any other ValueSource fails with ClassCastException only when create runs.
        return new HandlerHolder(
                (Config) this.configProvider.create(),
                ((SummaryBindingFactory) this.clientProvider).create(),
                (Store) this.storeProvider.create(),
                29,
                0
        );
    }
}
