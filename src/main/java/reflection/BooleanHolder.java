/*
 * Serializable mutable boolean box; toString prints the bare value, such as false.
 */
package reflection;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
