/*
 * A single-method scroll callback that takes three ints: first, visible and total.
 */
package unnamed;

public interface ScrollListener {
	void onScrolled(int first, int visible, int total);
}
