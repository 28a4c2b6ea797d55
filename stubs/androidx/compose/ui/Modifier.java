// Stand-in for the missing part of the UI toolkit: the modifier chain that elements are added to.
package androidx.compose.ui;

public interface Modifier {
    /** Chains other after this modifier; nothing lays the chain out here. */
    default Modifier then(Modifier other) {
        return new Chain(this, other);
    }

    final class Companion {
    }

    record Chain(Modifier outer, Modifier inner) implements Modifier {
    }
}
