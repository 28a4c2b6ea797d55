// Stand-in for the missing part of the UI toolkit: Modifier under its other name.
package androidx.compose.ui;

public interface f extends Modifier {
}
