/*
 * A shared Function2, reached through ComposeUiNode.Companion, that sets a node's modifier and
 * returns Unit.
 */
package androidx.compose.ui.node;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ByteValueBase;

/**
 * Two-argument function that passes the Modifier to the node's setModifier.
 */
public final class SetModifierFunction extends ByteValueBase implements Function2 {
    public static final SetModifierFunction INSTANCE = new SetModifierFunction(2);

    /**
     * A wrong argument type throws ClassCastException, and a null node throws NullPointerException
     * before any setter runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ComposeUiNode) obj).setModifier((Modifier) obj2);
        return Unit.INSTANCE;
    }

    public SetModifierFunction(int arity) {
        super(arity);
    }
}
