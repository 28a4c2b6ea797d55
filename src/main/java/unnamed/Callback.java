/*
 * Callback interface whose dispatch method receives a LayerNode.
 */
package unnamed;

public interface Callback extends BaseCallback {
    void dispatch(LayerNode node);
}
