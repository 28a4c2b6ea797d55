/*
 * A shared two-argument function that casts its first argument to ComposeUiNode and unboxes the
 * second as an int. It throws on wrong types or a null node, and otherwise returns Unit with no
 * other effect.
 */
package androidx.compose.ui.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ByteValueBase;

public final class SetCompositeKeyHashFunction extends ByteValueBase implements Function2 {
    public static final SetCompositeKeyHashFunction INSTANCE = new SetCompositeKeyHashFunction(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeUiNode node = (ComposeUiNode) obj;
        ((Number) obj2).intValue();
        node.getClass();
        return Unit.INSTANCE;
    }

    public SetCompositeKeyHashFunction(int arity) {
        super(arity);
    }
}
