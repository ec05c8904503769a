/*
 * Modifier-local provider node that supplies a ProviderBinding with id 1, bound to this holder,
 * under ScrollBehaviorKeys.key. The one-entry map is built once in the constructor, and each
 * getProvidedValues call returns that same map.
 */
package app.compose;

import app.locals.LocalMap;
import app.modifier.ModifierLocalKey;
import app.modifier.ModifierLocalNode;
import app.modifier.SingleLocalMap;
import app.ui.ModifierNode;

import kotlin.Pair;

public final class ProviderHolder extends ModifierNode implements ModifierLocalNode {
    public final ProviderBinding binding;
    public final SingleLocalMap providers;

    public ProviderHolder(ProviderBinding binding) {
        this.binding = binding;
        ProviderBinding value = new ProviderBinding(this, 1);
        ModifierLocalKey key = ScrollBehaviorKeys.key;
        this.providers = io.sentry.config.a_2.D(new Pair<>(key, value));
    }

    @Override
    public final LocalMap getProvidedValues() {
        return this.providers;
    }
}
