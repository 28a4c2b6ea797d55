// Stand-in for the missing part of the UI toolkit: a measure policy.
package androidx.compose.ui.layout;

public interface MeasurePolicy {
}
