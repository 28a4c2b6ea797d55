// Stand-in for the missing part of the UI toolkit: the element that configures a graphics layer with a block.
package androidx.compose.ui.graphics;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class BlockGraphicsLayerElement implements Modifier {
    public Function1 b;
}
