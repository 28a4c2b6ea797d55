// Stand-in for the missing part of the UI toolkit: a state that can be read.
package androidx.compose.runtime;

public interface u {
    Object getValue();
}
