/*
 * Immutable holder exposing a single Delegate as a DelegateHolder.
 */
package unnamed;

public final class Wrapper implements DelegateHolder {
    public final Delegate delegate;

    public Wrapper(Delegate delegate) {
        this.delegate = delegate;
    }
}
