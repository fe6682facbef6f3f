package unnamed;

import java.io.Serializable;

/**
 * An entry of a module list.
 */
public final class ListEntry implements Serializable {
}
