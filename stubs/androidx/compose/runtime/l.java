// Stand-in for the missing part of the UI toolkit: a state that can be read and written.
package androidx.compose.runtime;

public interface l extends u {
    void setValue(Object value);
}
