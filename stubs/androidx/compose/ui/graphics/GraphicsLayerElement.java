// Stand-in for the missing part of the UI toolkit: the element that carries a graphics layer's settings.
package androidx.compose.ui.graphics;

import androidx.compose.ui.Modifier;

public final class GraphicsLayerElement implements Modifier {
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;
    public long g;
    public b h;
    public boolean i;
    public long j;
    public long k;
}
