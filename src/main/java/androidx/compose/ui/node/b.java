package androidx.compose.ui.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ByteValueBase;

/**
 * Two-argument function that passes its second argument to the node's a.
 */
public final class b extends ByteValueBase implements Function2 {
    public static final b e = new b(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((e) obj).a((androidx.compose.ui.layout.b) obj2);
        return Unit.INSTANCE;
    }

    public b(int arity) {
        super(arity);
    }
}
