// Stand-in for the missing part of the UI toolkit: the composition locals that a node resolves.
package androidx.compose.runtime;

public interface CompositionLocalMap {
}
