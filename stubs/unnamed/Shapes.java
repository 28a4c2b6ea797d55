// Stand-in for the missing part of the UI toolkit: the shapes of graphics layers.
package unnamed;

import androidx.compose.ui.graphics.b;

public final class Shapes {
    /** No renderer draws here: the shape gives a layer that holds nothing. */
    public static final b RectangleShape = (size, density, drawCallback) -> new GraphicsLayer();
}
