/*
 * Gives queue operations set semantics by forwarding everything to one LinkedHashSet. Elements
 * stay unique and leave in the order they were first added. Queue methods take the head from the
 * set's iterator, and set and collection methods pass straight through.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.Set;

/**
 * Hybrid class that behaves as both a Queue and a Set.
 * Keeps elements unique while maintaining FIFO behavior.
 */
public class LinkedSetQueue implements Queue, Set {
    /**
     * Insertion order is what makes the iterator's first element the queue head; re-adding an
     * element that is already present keeps its original place.
     */
    private final Set delegate = new LinkedHashSet<>();


    @Override
    public boolean add(Object o) {
        // Returns false for a duplicate, so offering an element that is already queued neither
        // requeues it nor moves it to the back.
        return delegate.add(o);
    }

    @Override
    public boolean addAll(Collection c) {
        return delegate.addAll(c);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean contains(Object o) {
        return delegate.contains(o);
    }

    @Override
    public boolean containsAll(Collection c) {
        return delegate.containsAll(c);
    }

    @Override
    public Object element() {
        // Throws NoSuchElementException on an empty queue, unlike peek.
        return delegate.iterator().next(); // Similar à getFirst()
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash code are those of the underlying set, so this queue equals any Set
        // holding the same elements, whatever their order.
        return delegate.equals(obj);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }

    @Override
    public boolean offer(Object o) {
        return add(o);
    }

    @Override
    public Object peek() {
        Iterator it = delegate.iterator();
        return it.hasNext() ? it.next() : null;
    }

    @Override
    public Object poll() {
        Iterator it = delegate.iterator();
        if (!it.hasNext()) return null;
        Object item = it.next();
        it.remove(); // Retire aussi du set
        return item;
    }

    @Override
    public Object remove() {
        // Works like poll but throws NoSuchElementException instead of returning null when the
        // queue is empty.
        Iterator it = delegate.iterator();
        Object item = it.next();
        it.remove();
        return item;
    }

    @Override
    public boolean remove(Object o) {
        return delegate.remove(o);
    }

    @Override
    public boolean removeAll(Collection c) {
        return delegate.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection c) {
        return delegate.retainAll(c);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object[] toArray() {
        return delegate.toArray();
    }

    @Override
    public Object[] toArray(Object[] a) {
        return delegate.toArray(a);
    }
}
