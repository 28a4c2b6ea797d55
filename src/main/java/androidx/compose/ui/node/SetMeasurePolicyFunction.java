/*
 * A shared Function2, reached through ComposeUiNode.Companion, that sets a node's measure policy
 * and returns Unit.
 */
package androidx.compose.ui.node;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ByteValueBase;

/**
 * Two-argument function that passes its second argument to the node's setMeasurePolicy.
 */
public final class SetMeasurePolicyFunction extends ByteValueBase implements Function2 {
    public static final SetMeasurePolicyFunction INSTANCE = new SetMeasurePolicyFunction(2);

    /**
     * Throws ClassCastException unless obj is a ComposeUiNode and obj2 a MeasurePolicy; a null
     * obj2 passes the cast and reaches the setter as null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ComposeUiNode) obj).setMeasurePolicy((MeasurePolicy) obj2);
        return Unit.INSTANCE;
    }

    public SetMeasurePolicyFunction(int arity) {
        super(arity);
    }
}
