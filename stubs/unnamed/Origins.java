// Stand-in for the missing part of the UI toolkit: transform origins packed in a long.
package unnamed;

public final class Origins {
    public static final long Zero = 0L;
}
