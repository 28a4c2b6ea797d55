/*
 * Callback that receives the new state whenever an enabled flag changes.
 */
package unnamed;

public interface EnabledListener {
    void onEnabledChanged(boolean enabled);
}
