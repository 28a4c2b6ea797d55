// Stand-in for the missing part of the UI toolkit: colours packed in a long.
package unnamed;

public final class Colors {
    public static final long Transparent = 0L;
}
