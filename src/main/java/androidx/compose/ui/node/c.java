package androidx.compose.ui.node;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ByteValueBase;

/**
 * Two-argument function that passes the Modifier to the node's e.
 */
public final class c extends ByteValueBase implements Function2 {
    public static final c e = new c(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((e) obj).e((Modifier) obj2);
        return Unit.INSTANCE;
    }

    public c(int arity) {
        super(arity);
    }
}
