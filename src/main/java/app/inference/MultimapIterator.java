/*
 * Iterates one of three multimap views, chosen by the constructor through kind: mapping entries
 * (0), keys (1), or the values of a single key's collection (2). Each form advances a delegate
 * iterator and keeps in lastReturned what remove needs. Kinds 0 and 1 allow one remove per next
 * and clear the removed value collection. Kind 2 checks before each step that its owner still
 * wraps the same collection, and calls the owner's removeIfEmpty after a removal.
 */
package app.inference;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

public class MultimapIterator implements Iterator {
    public final Iterator delegate;
    public final Object owner;
    /**
     * Set only by the constructor: 0 for the MapMultimap form, 1 for the KeySetView form, 2 for
     * both MultimapCollection forms.
     */
    public final int kind;
    /**
     * Last value collection (kind 0), last map entry (kind 1), or the collection the owner wrapped
     * at construction (kind 2); kinds 0 and 1 reset it to null after a remove.
     */
    public Object lastReturned;

    public MultimapIterator(MapMultimap multimapVar) {
        kind = 0;
        this.owner = multimapVar;
        this.delegate = multimapVar.backingMap.entrySet().iterator();
    }

    public final void checkForComodification() {
        Object obj = this.owner;
        ((MultimapCollection) obj).refresh();
        // After the refresh, a delegate that is not the very object captured at construction means
        // the collection was replaced, and iteration stops with ConcurrentModificationException.
        if (((MultimapCollection) obj).delegate != (Collection) this.lastReturned) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        int i = this.kind;
        Iterator it = this.delegate;
        switch (i) {
            case 0:
                return it.hasNext();
            case 1:
                return it.hasNext();
            default:
                checkForComodification();
                return it.hasNext();
        }
    }

    @Override
    public final Object next() {
        int i = this.kind;
        Iterator it = this.delegate;
        switch (i) {
            case 0:
                Map.Entry entry = (Map.Entry) it.next();
                this.lastReturned = (Collection) entry.getValue();
                MapMultimap map = (MapMultimap) this.owner;
                Object key = entry.getKey();
                MultimapOwner multimapOwner = map.owner;
                Collection collection = (Collection) entry.getValue();
                multimapOwner.getClass();
                // Value collections must be Lists here; any other collection type fails with
                // ClassCastException.
                List list = (List) collection;
                // An ArrayList value (RandomAccess) is wrapped in WrappedRandomAccessList and a
                // LinkedList in WrappedList, and the result pairs the key with that wrapper.
                return new BackupResultCoroutine(
                        key,
                        list instanceof RandomAccess ?
                                new WrappedRandomAccessList(multimapOwner, key, list, null) :
                                new WrappedList(multimapOwner, key, list, null));
            case 1:
                Map.Entry entry2 = (Map.Entry) it.next();
                this.lastReturned = entry2;
                return entry2.getKey();
            default:
                checkForComodification();
                return it.next();
        }
    }

    @Override
    public final void remove() {
        int i = this.kind;
        Object obj = this.owner;
        Iterator it = this.delegate;
        switch (i) {
            case 0:
                // This enforces one remove per next: lastReturned is nulled below, so a second
                // call throws.
                if (((Collection) this.lastReturned) == null) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                it.remove();
                ((MapMultimap) obj).owner.getClass();
                ((Collection) this.lastReturned).size();
                ((Collection) this.lastReturned).clear();
                this.lastReturned = null;
                return;
            case 1:
                if (((Map.Entry) this.lastReturned) == null) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                // The value is read before it.remove() because a map entry's behavior is undefined
                // once its mapping has been removed.
                Collection collection = (Collection) ((Map.Entry) this.lastReturned).getValue();
                it.remove();
                ((KeySetView) obj).backingMap.getClass();
                collection.size();
                collection.clear();
                this.lastReturned = null;
                return;
            default:
                // The element is removed from the value collection first, so removeIfEmpty sees
                // the collection's new size.
                it.remove();
                MultimapCollection multimapCollectionVar = (MultimapCollection) obj;
                multimapCollectionVar.parent.getClass();
                multimapCollectionVar.removeIfEmpty();
                return;
        }
    }

    public MultimapIterator(MultimapCollection multimapCollectionVar) {
        kind = 2;
        this.owner = multimapCollectionVar;
        Collection collection = multimapCollectionVar.delegate;
        this.lastReturned = collection;
        // List delegates get a ListIterator, matching the other kind-2 constructor, which takes
        // one directly.
        this.delegate = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    public MultimapIterator(MultimapCollection multimapCollectionVar, ListIterator listIterator) {
        kind = 2;
        this.owner = multimapCollectionVar;
        this.lastReturned = multimapCollectionVar.delegate;
        this.delegate = listIterator;
    }

    public MultimapIterator(KeySetView keySetView, Iterator it) {
        kind = 1;
        this.owner = keySetView;
        this.delegate = it;
    }
}
