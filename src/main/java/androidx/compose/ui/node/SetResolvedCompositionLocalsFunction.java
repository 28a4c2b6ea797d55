/*
 * A shared Function2, reached through ComposeUiNode.Companion, that hands a CompositionLocalMap to
 * the node's setCompositionLocalMap and returns Unit.
 */
package androidx.compose.ui.node;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ByteValueBase;

/**
 * Two-argument function that passes its second argument to the node's setCompositionLocalMap.
 */
public final class SetResolvedCompositionLocalsFunction extends ByteValueBase implements Function2 {
    public static final SetResolvedCompositionLocalsFunction INSTANCE = new SetResolvedCompositionLocalsFunction(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ComposeUiNode) obj).setCompositionLocalMap((CompositionLocalMap) obj2);
        return Unit.INSTANCE;
    }

    /**
     * The arity goes to ByteValueBase; INSTANCE passes 2, the number of arguments invoke takes.
     */
    public SetResolvedCompositionLocalsFunction(int arity) {
        super(arity);
    }
}
