/*
 * Two-argument function object that captures a modifier, slot index, colors, shape, enabled flag
 * and change bits. When invoked, it passes them to material3 o.k together with the composer
 * supplied as the first argument, then returns Unit.
 */
package unnamed;

public final class ComposeContentLambda extends ByteValueBase implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int slotIndex;
    public final androidx.compose.material3.p colors;
    public final boolean enabled;
    public final androidx.compose.material3.n shape;
    public final int changedBits;

    public ComposeContentLambda(int slotIndex, int flags, int changedBits, androidx.compose.material3.n shape, androidx.compose.material3.p colors, androidx.compose.ui.Modifier modifier) {
        super(2);
        this.modifier = modifier;
        this.slotIndex = slotIndex;
        this.colors = colors;
        // Any nonzero flags value counts as enabled, not only 1.
        this.enabled = flags != 0;
        this.shape = shape;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.f composer = (androidx.compose.runtime.f) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the captured change bits is forced on before they go through runtime n.a; for
        // example 4 becomes 5.
        int changed = androidx.compose.runtime.n.a(this.changedBits | 1);
        androidx.compose.material3.o.k(this.colors, this.modifier, this.shape, this.slotIndex, composer, this.enabled ? 1 : 0, changed);
        return kotlin.Unit.INSTANCE;
    }
}
