/*
 * Declares one method that takes a packed long, a Density and a DrawCallback and returns a
 * GraphicsLayer.
 */
package androidx.compose.ui.graphics;

import unnamed.Density;
import unnamed.DrawCallback;
import unnamed.GraphicsLayer;

public interface b {
    GraphicsLayer d(long packedValue, Density density, DrawCallback drawCallback);
}
