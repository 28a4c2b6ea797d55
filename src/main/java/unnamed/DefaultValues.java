/*
 * Exposes a zero default and packs 1.0F, 1.0F during class initialization.
 */
package unnamed;

public abstract class DefaultValues implements DefaultsProvider {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        CommonSupport.packFloats(1.0F, 1.0F);
    }
}
