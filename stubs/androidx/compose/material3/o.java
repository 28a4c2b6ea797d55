// Stand-in for the missing part of the UI toolkit: the composable that ComposeContentLambda calls.
package androidx.compose.material3;

import androidx.compose.ui.Modifier;

public final class o {
    /** No renderer composes or draws here, so nothing is emitted. */
    public static void k(p colors, Modifier modifier, n shape, int slotIndex, androidx.compose.runtime.f composer, int enabled, int changed) {
    }
}
