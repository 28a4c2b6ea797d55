package androidx.compose.ui.node;

import androidx.compose.runtime.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ByteValueBase;

/**
 * Two-argument function that passes its second argument to the node's d.
 */
public final class d extends ByteValueBase implements Function2 {
    public static final d e = new d(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((e) obj).d((k) obj2);
        return Unit.INSTANCE;
    }

    public d(int arity) {
        super(arity);
    }
}
