/*
 * Stateless serializable type offering one shared INSTANCE for reuse.
 */
package reflection;

import java.io.Serializable;

public final class NoReceiver implements Serializable {
    public static final NoReceiver INSTANCE = new NoReceiver();
}
