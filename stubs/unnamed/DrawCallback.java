// Stand-in for the missing part of the UI toolkit: a draw callback.
package unnamed;

public interface DrawCallback {
}
