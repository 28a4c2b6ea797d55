// Stand-in for the missing part of the UI toolkit: a graphics layer, which no renderer draws here.
package unnamed;

public final class GraphicsLayer {
}
