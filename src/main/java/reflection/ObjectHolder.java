/*
 * Serializable mutable box for any object; toString shows a null value as "null".
 */
package reflection;

import java.io.Serializable;

public final class ObjectHolder implements Serializable {
    public Object value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
