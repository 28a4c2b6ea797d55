// Stand-in for the missing part of the UI toolkit: a composition context.
package androidx.compose.runtime;

public interface k {
}
