/*
 * HolderBase subclass carrying one mutable long value.
 */
package unnamed;

public final class LongHolder extends HolderBase {
    public long value;
}
