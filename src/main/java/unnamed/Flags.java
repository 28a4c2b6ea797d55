/*
 * Immutable record pairing a TreeNode target with ready and active booleans.
 */
package unnamed;

public final class Flags {
    public final TreeNode target;
    public final boolean ready;
    public final boolean active;

    public Flags(TreeNode target, boolean ready, boolean active) {
        this.target = target;
        this.ready = ready;
        this.active = active;
    }
}
