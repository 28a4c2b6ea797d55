/*
 * Base for function objects that keep their arity as a byte, truncated from the int given, and
 * render their text form through LambdaRenderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class ByteValueBase implements HasArity, Serializable {
    public final byte value;

    public ByteValueBase(int i) {
        this.value = (byte) i;
    }

    @Override
    public final int getArity() {
        return this.value;
    }

    @Override
    public final String toString() {
        RenderSupport.INSTANCE.getClass();
        return LambdaRenderer.render(this);
    }
}
