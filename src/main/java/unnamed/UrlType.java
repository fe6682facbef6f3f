/*
 * Two link-kind constants; the class holds only these static fields.
 */
package unnamed;

/**
 * Kinds of link inside served pages.
 */
public final class UrlType {
	public static final int ACTION = 1;
	public static final int ACTIONGROUP = 2;
}
