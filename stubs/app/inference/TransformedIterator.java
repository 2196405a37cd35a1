// Stand-in for Guava's package-private com.google.common.collect.TransformedIterator (as ML Kit
// shades it): an iterator that hands each element of the backing iterator through valueOf.
package app.inference;

import java.util.Iterator;

public abstract class TransformedIterator implements Iterator {
    public final Iterator backingIterator;

    public TransformedIterator(Iterator backingIterator) {
        this.backingIterator = backingIterator;
    }

    public abstract Object valueOf(Object from);

    @Override
    public final boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        return valueOf(this.backingIterator.next());
    }

    @Override
    public final void remove() {
        this.backingIterator.remove();
    }
}
