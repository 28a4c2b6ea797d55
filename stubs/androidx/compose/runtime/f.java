// Stand-in for the missing part of the UI toolkit: the composer.
package androidx.compose.runtime;

public interface f {
}
