// Stand-in for the missing part of the UI toolkit: the changed-flags helper of the composer.
package androidx.compose.runtime;

public final class n {
    /** Nothing recomposes here, so the flags are handed on as they are. */
    public static int a(int flags) {
        return flags;
    }
}
