// Stand-in for the missing part of the UI toolkit: a shape.
package androidx.compose.material3;

public interface n {
}
