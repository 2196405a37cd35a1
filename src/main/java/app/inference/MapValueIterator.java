/*
 * Iterator adapter that yields the value of each map entry produced by the wrapped iterator.
 */
package app.inference;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends TransformedIterator {
  public MapValueIterator(Iterator it) {
    super(it);
  }

  @Override
  public final Object valueOf(Object obj) {
    return ((Map.Entry) obj).getValue();
  }
}
