// Stand-in for the missing part of the UI toolkit: a set of colours.
package androidx.compose.material3;

public interface p {
}
