package app.inference;

import app.bridge.CursorUtil;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import util.FieldEncoding;

/**
 * View of the mappings in a multimap, as {@link Map.Entry} instances.
 */
public final class EntrySetView extends ResultBinding {
  /**
   * Shared with the multimap, so every change through this view reaches the backing map.
   */
  public final MapMultimap map;

  public EntrySetView(MapMultimap multimap) {
    super();
    this.map = multimap;
  }

  public final void clearMap() {
    this.map.clear();
  }

  @Override
  public final void clear() {
    clearMap();
  }

  @Override
  public final boolean contains(Object o) {
    // An entry matches only by key and its whole value collection.
    Collection collection = this.map.backingMap.entrySet();
    collection.getClass();
    // Null or a foreign type counts as absent instead of throwing.
    try {
      return collection.contains(o);
    } catch (NullPointerException | ClassCastException e) {
      return false;
    }
  }

  public final boolean removeAllFrom(Collection collection) {
    collection.getClass();
    try {
      // Falls back to per-element remove when bulk removal is unsupported; true if any element
      // removed something.
      return CursorUtil.removeAllImpl(this, collection);
    } catch (UnsupportedOperationException e) {
      Iterator it = collection.iterator();
      boolean z = false;
      while (it.hasNext()) {
        z |= remove(it.next());
      }
      return z;
    }
  }

  public final boolean retainAllFrom(Collection collection) {
    collection.getClass();
    try {
      return super.retainAll(collection);
    } catch (UnsupportedOperationException e) {
      // Below 3, size is size+1; otherwise size/0.75 rounded up, so 4 gives 6; from 2^30 it is
      // Integer.MAX_VALUE.
      int size = collection.size();
      if (size < 3) {
        if (size < 0) {
          throw new IllegalArgumentException(
              FieldEncoding.format("expectedSize cannot be negative but was: ", size));
        }
        size++;
      } else {
        size = size < 1073741824 ? (int) Math.ceil(size / 0.75d) : Integer.MAX_VALUE;
      }
      HashSet hashSet = new HashSet(size);
      for (Object obj : collection) {
        // Only keys of matching entries are kept; retaining by key drops every other key's
        // collection.
        if (contains(obj) && (obj instanceof Map.Entry)) {
          hashSet.add(((Map.Entry) obj).getKey());
        }
      }
      MultimapOwner owner = this.map.owner;
      // Created lazily and cached on the owner, so later calls reuse it.
      KeySetView view = owner.keySetView;
      if (view == null) {
        Map map = owner.backingMap;
        KeySetView keySetView = new KeySetView(owner, map);
        owner.keySetView = keySetView;
        view = keySetView;
      }
      return view.retainAll(hashSet);
    }
  }

  public final int sizeOf() {
    return this.map.backingMap.size();
  }

  @Override
  public final boolean isEmpty() {
    return this.map.isEmpty();
  }

  @Override
  public final Iterator iterator() {
    return new MultimapIterator(this.map);
  }

  @Override
  public final boolean remove(Object o) {
    if (!contains(o)) {
      return false;
    }
    // contains matched, so o is an entry and the cast holds.
    Map.Entry entry = (Map.Entry) o;
    entry.getClass();
    MultimapOwner multimapOwner = this.map.owner;
    Object key = entry.getKey();
    Map map = multimapOwner.backingMap;
    map.getClass();

    Collection collection;
    try {
      // Removes the key's whole collection; clearing it empties any view still holding it.
      collection = (Collection) map.remove(key);
    } catch (ClassCastException | NullPointerException e) {
      collection = null;
    }
    Collection collection2 = collection;
    if (collection2 != null) {
      collection2.size();
      collection2.clear();
    }
    // Reaching here means contains matched, so a change is reported.
    return true;
  }

  @Override
  public final boolean removeAll(Collection collection) {
    return removeAllFrom(collection);
  }

  @Override
  public final boolean retainAll(Collection collection) {
    return retainAllFrom(collection);
  }

  @Override
  public final int size() {
    return sizeOf();
  }
}
