// Stand-in for the missing part of the UI toolkit: the screen density.
package unnamed;

public interface Density {
}
