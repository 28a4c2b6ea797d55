/*
 * Exposes the three setters of a UI node (measure policy, composition locals, modifier) as shared
 * Function2 objects, so code that applies properties to nodes can hold them as plain function
 * values. Each Set*Function class casts its first argument to ComposeUiNode, forwards the second
 * to one setter and returns Unit, except SetCompositeKeyHash, which only checks its arguments.
 * Companion keeps one instance of each, plus a node constructor from NodeFactories, in static
 * fields that its getters return.
 */
package androidx.compose.ui.node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.NodeFactories;

public interface ComposeUiNode {
    /**
     * Shared singleton, so callers get the same function instances every time.
     */
    Companion COMPANION = Companion.INSTANCE;

    void setMeasurePolicy(MeasurePolicy measurePolicy);

    void setCompositionLocalMap(CompositionLocalMap compositionLocalMap);

    void setModifier(Modifier modifier);

    /**
     * Holds one shared instance of each node function. The getters return them typed, so callers
     * need no casts.
     */
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * getConstructor returns this field as Function0<ComposeUiNode>, so NodeFactories must be
         * that function type for the getter to compile.
         */
        public static final NodeFactories Constructor = NodeFactories.Constructor;
        public static final SetModifierFunction SetModifier = SetModifierFunction.INSTANCE;
        public static final SetResolvedCompositionLocalsFunction SetResolvedCompositionLocals =
                SetResolvedCompositionLocalsFunction.INSTANCE;
        public static final SetMeasurePolicyFunction SetMeasurePolicy = SetMeasurePolicyFunction.INSTANCE;
        public static final SetCompositeKeyHashFunction SetCompositeKeyHash = SetCompositeKeyHashFunction.INSTANCE;

        /**
         * The factory returned here builds a new node.
         */
        public final Function0<ComposeUiNode> getConstructor() {
            return Constructor;
        }

        public final Function2<ComposeUiNode, Integer, Unit> getSetCompositeKeyHash() {
            return SetCompositeKeyHash;
        }

        public final Function2<ComposeUiNode, MeasurePolicy, Unit> getSetMeasurePolicy() {
            return SetMeasurePolicy;
        }

        public final Function2<ComposeUiNode, Modifier, Unit> getSetModifier() {
            return SetModifier;
        }

        public final Function2<ComposeUiNode, CompositionLocalMap, Unit> getSetResolvedCompositionLocals() {
            return SetResolvedCompositionLocals;
        }
    }
}
