/*
 * Builds, inside composition, the DrawRunner for an interaction source, choosing by id: 0
 * (INDICATOR) yields a ScrollIndicatorPainter and any other id (EMPTY) yields
 * NoIndication.INSTANCE. For id 0 it remembers two boolean states and launches an effect for each,
 * whose collector reads the source into that state. A third state comes from collectIsFocused, and
 * all three feed a remembered painter. Every startGroup is paired with an endGroup so the
 * composer's group nesting stays balanced between passes.
 */
package app.compose;

import app.interaction.HoverStateCollector;
import app.interaction.InteractionSource;
import app.interaction.PressStateCollector;
import app.runtime.Composer;
import app.runtime.ComposerKeys;
import app.runtime.Effects;
import app.runtime.ReadOnlyState;
import app.runtime.StateFactory;
import app.runtime.StatePolicy;
import app.ui.binding.TextBindingAdapters;

import kotlin.jvm.functions.Function2;

public final class ProviderFactory implements ModifierProvider {
    public static final ProviderFactory INDICATOR;
    public static final ProviderFactory EMPTY;
    public final int id;

    static {
        final ProviderFactory factory = new ProviderFactory(0);
        INDICATOR = factory;
        final ProviderFactory factory1 = new ProviderFactory(1);
        EMPTY = factory1;
    }

    public ProviderFactory(int id) {
        this.id = id;
    }

    @Override
    public final DrawRunner create(InteractionSource source, Composer composer) {
        Composer updater = composer;
        switch (this.id) {
            case 0: {
                updater.startGroup(1683566979);
                updater.startGroup(-1692965168);
                updater.startGroup(-492369756);
                // rememberedValue gives the ComposerKeys.EMPTY sentinel on first composition, so
                // the state is created and stored once, and later passes get the same instance
                // back.
                Object value = updater.rememberedValue();
                StatePolicy policy = ComposerKeys.EMPTY;
                StatePolicy placeholder = StatePolicy.STRUCTURAL;
                if (value == policy) {
                    value = StateFactory.stateOf(Boolean.FALSE, placeholder);
                    updater.updateRememberedValue(value);
                }
                updater.endGroup(false);
                ReadOnlyState dragging = (ReadOnlyState) value;
                updater.startGroup(727844388);
                // The non-short-circuit | runs both changed calls, so both inputs are recorded
                // each pass, and the collector is rebuilt when either one differs.
                boolean changed1 = updater.changed(source) | updater.changed(dragging);
                Object collector = updater.rememberedValue();
                if (changed1 || collector == policy) {
                    collector = new PressStateCollector(source, dragging, null);
                    updater.updateRememberedValue(collector);
                }
                Function2 function = (Function2) collector;
                updater.endGroup(false);
                // The effect gets source as its key and the remembered PressStateCollector as its
                // body.
                Effects.launchedEffect(source, function, updater);
                updater.endGroup(false);
                updater.startGroup(1206586544);
                updater.startGroup(-492369756);
                Object obj4 = updater.rememberedValue();
                if (obj4 == policy) {
                    obj4 = StateFactory.stateOf(Boolean.FALSE, placeholder);
                    updater.updateRememberedValue(obj4);
                }
                updater.endGroup(false);
                ReadOnlyState scrolling = (ReadOnlyState) obj4;
                updater.startGroup(1135049322);
                boolean changed2 = updater.changed(source) | updater.changed(scrolling);
                Object obj5 = updater.rememberedValue();
                if (changed2 || obj5 == policy) {
                    // Same pattern as above, but this state is filled by a HoverStateCollector.
                    obj5 = new HoverStateCollector(source, scrolling, null);
                    updater.updateRememberedValue(obj5);
                }
                Function2 function2 = (Function2) obj5;
                updater.endGroup(false);
                Effects.launchedEffect(source, function2, updater);
                updater.endGroup(false);
                // This state is obtained fresh from collectIsFocused and is not wrapped in a
                // remember group here.
                ReadOnlyState animating = TextBindingAdapters.collectIsFocused(source, updater, 0);
                updater.startGroup(1157296644);
                // Only a source change rebuilds the painter; the remembered states keep their
                // identity, so the painter sees their updates without being recreated.
                boolean slotUpdated = updater.changed(source);
                Object obj8 = updater.rememberedValue();
                if (slotUpdated || obj8 == policy) {
                    obj8 = new ScrollIndicatorPainter(dragging, scrolling, animating);
                    updater.updateRememberedValue(obj8);
                }
                updater.endGroup(false);
                ScrollIndicatorPainter painter = (ScrollIndicatorPainter) obj8;
                updater.endGroup(false);
                return painter;
            }
            default: {
                // Other ids return the shared NoIndication instance inside a single group.
                updater.startGroup(285654452);
                NoIndication local11 = NoIndication.INSTANCE;
                updater.endGroup(false);
                return local11;
            }
        }
    }
}
