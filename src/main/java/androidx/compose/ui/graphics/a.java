/*
 * Builds graphics-layer modifiers. Method a stores the block in a new BlockGraphicsLayerElement
 * and returns that element alone. Method b fills a GraphicsLayerElement with fixed values plus an
 * elevation, shape and clip chosen against mask, then chains it after modifier.
 */
package androidx.compose.ui.graphics;

import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;

import unnamed.Colors;
import unnamed.Origins;
import unnamed.Shapes;

public abstract class a {
    public static final Modifier a(Modifier.Companion companion, Function1 block) {
        BlockGraphicsLayerElement element = new BlockGraphicsLayerElement();
        element.b = block;
        // Keeps the field store ordered before any later store that publishes the element to
        // another thread.
        VarHandle.storeStoreFence();
        // Throws NullPointerException on a null companion; the companion is otherwise unused, and
        // nothing is chained to it.
        companion.getClass();
        return element;
    }

    // Bits in mask mark arguments left out by the caller, which then take their defaults.
    public static Modifier b(Modifier modifier, float shadowElevation, b shape, boolean clip, int mask) {
        // Example: with bit 0x20 set, elevation is 0 whatever was passed; bit 0x800 selects
        // RectangleShape and bit 0x1000 turns clip off.
        float elevation = (mask & 0x20) != 0 ? 0.0F : shadowElevation;
        long origin = Origins.Zero;
        b layerShape = (mask & 0x800) != 0 ? Shapes.RectangleShape : shape;
        boolean layerClip = (mask & 0x1000) != 0 ? false : clip;
        long shadowColor = Colors.Transparent;
        GraphicsLayerElement element = new GraphicsLayerElement();
        element.b = 1.0F;
        element.c = 1.0F;
        element.d = 1.0F;
        element.e = elevation;
        element.f = 8.0F;
        element.g = origin;
        element.h = layerShape;
        element.i = layerClip;
        element.j = shadowColor;
        element.k = shadowColor;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }
}
