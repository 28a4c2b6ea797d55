/*
 * Supplies a current value, or a ValueResult looked up by tick.
 */
package unnamed;

public interface ValueProvider {
    Object getValue();

    ValueResult getValueAt(long tick);
}
