/*
 * Serializable mutable int box; toString prints the bare number, such as 42.
 */
package reflection;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
