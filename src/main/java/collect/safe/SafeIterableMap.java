/*
 * Implements an insertion-ordered map as a doubly linked list of entries with linear-time key
 * lookup, and lets entries be removed while iterators are open. Every iterator the map hands out
 * is registered in a weak-keyed map, and remove() notifies each of them before unlinking the node
 * so they can step past it. The ascending and descending iterators are bounded by the end nodes
 * present when they were created. The forward iterator follows live links and also sees later
 * appends. Publicly, new keys go in only through putIfAbsent, which never replaces a value.
 */
package collect.safe;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
   /**
    * Oldest node, or null when empty; head and tail are either both null or both set.
    */
   Node head;
   private SafeIterableMap.Node tail;
   // Live iterators that must be told when a node is removed.
   private WeakHashMap iterators;
   /**
    * Kept up to date by append and remove, so size() needs no walk.
    */
   private int count;

   public SafeIterableMap() {
      // Weak keys let an iterator that callers drop be collected without unregistering; the
      // Boolean values are never read here.
      this.iterators = new WeakHashMap();
      this.count = 0;
   }

   public Entry eldest() {
      return this.head;
   }

   /**
    * Scans from the head using the stored key's equals and returns null when no key matches.
    */
   protected Node find(Object key) {
      for (Node node = this.head; node != null; node = node.next) {
         if (node.key.equals(key)) {
            return node;
         }
      }

      return null;
   }

   /**
    * This iterator keeps no end bound, so entries appended during iteration are still visited.
    */
   public SafeIterableMap.ForwardIterator forwardIterator() {
      SafeIterableMap.ForwardIterator iterator = new SafeIterableMap.ForwardIterator();
      this.iterators.put(iterator, false);
      return iterator;
   }

   /**
    * Runs from the current tail to the current head, so entries appended later are not visited.
    */
   public Iterator descendingIterator() {
      SafeIterableMap.DescendingIterator iterator = new SafeIterableMap.DescendingIterator(this.tail, this.head);
      this.iterators.put(iterator, false);
      return iterator;
   }

   public Entry newest() {
      return this.tail;
   }

   /**
    * Equal only to another SafeIterableMap of the same size whose entries match pairwise in
    * insertion order. The walk uses fresh ascending iterators, which get registered like any
    * other.
    */
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SafeIterableMap)) {
         return false;
      } else {
         SafeIterableMap map = (SafeIterableMap)other;
         if (this.size() != map.size()) {
            return false;
         } else {
            Iterator mine = this.iterator();
            Iterator theirs = map.iterator();

            while(true) {
               while(mine.hasNext() && theirs.hasNext()) {
                  Entry entry = (Entry)mine.next();
                  Object otherEntry = theirs.next();
                  if (entry == null && otherEntry != null) {
                     return false;
                  }

                  if (entry != null && !entry.equals(otherEntry)) {
                     return false;
                  }
               }

               return mine.hasNext() || theirs.hasNext() ? false : true;
            }
         }
      }
   }

   /**
    * Puts the new node after the tail, or makes it the only node of an empty map, and counts it.
    * It does not look for an existing key; putIfAbsent does that before calling it.
    */
   protected Node append(Object key, Object value) {
      Node node = new Node(key, value);
      ++this.count;
      if (this.tail == null) {
         this.head = node;
         this.tail = this.head;
         return node;
      } else {
         this.tail.next = node;
         node.prev = this.tail;
         this.tail = node;
         return node;
      }
   }

   /**
    * An existing key keeps its value, which is returned; otherwise the pair is appended and null
    * is returned.
    */
   public Object putIfAbsent(Object key, Object value) {
      Node node = this.find(key);
      if (node != null) {
         return node.value;
      } else {
         this.append(key, value);
         return null;
      }
   }

   /**
    * Sums the entry hashes, so order does not matter and an empty map hashes to 0.
    */
   public int hashCode() {
      int hash = 0;

      Entry entry;
      for(Iterator iterator = this.iterator(); iterator.hasNext(); hash += entry.hashCode()) {
         entry = (Entry)iterator.next();
      }

      return hash;
   }

   /**
    * Notifies every registered iterator before clearing the node's links, so iterators can still
    * follow its next and prev pointers. It then joins the neighbours, moving head or tail when the
    * node was at an end, and returns the removed value, or null for an unknown key.
    */
   public Object remove(Object key) {
      Node node = this.find(key);
      if (node == null) {
         return null;
      } else {
         --this.count;
         if (!this.iterators.isEmpty()) {
            Iterator iterator = this.iterators.keySet().iterator();

            while(iterator.hasNext()) {
               ((SafeIterableMap.SupportRemove)iterator.next()).supportRemove(node);
            }
         }

         if (node.prev != null) {
            node.prev.next = node.next;
         } else {
            this.head = node.next;
         }

         if (node.next != null) {
            node.next.prev = node.prev;
         } else {
            this.tail = node.prev;
         }

         node.next = null;
         node.prev = null;
         return node.value;
      }
   }

   public Iterator iterator() {
      SafeIterableMap.AscendingIterator iterator = new SafeIterableMap.AscendingIterator(this.head, this.tail);
      this.iterators.put(iterator, false);
      return iterator;
   }

   public int size() {
      return this.count;
   }

   /**
    * Formats as [k1=v1, k2=v2] in insertion order.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      Iterator iterator = this.iterator();

      while(iterator.hasNext()) {
         builder.append(((Entry)iterator.next()).toString());
         if (iterator.hasNext()) {
            builder.append(", ");
         }
      }

      builder.append("]");
      return builder.toString();
   }

   // Walks from the head and also reaches nodes appended during iteration.
   private class ForwardIterator implements Iterator, SupportRemove {
      private Node current;
      private boolean beforeStart;

      ForwardIterator() {
         this.beforeStart = true;
      }

      /**
       * When the current entry is removed, steps back to its predecessor, whose next link will
       * point past the removed node. With no predecessor it returns to the before-start state, so
       * the next call to next() begins again at the head.
       */
      public void supportRemove(Node removed) {
         if (removed == this.current) {
            this.current = this.current.prev;
            this.beforeStart = this.current == null;
         }
      }

      public Entry next() {
         if (this.beforeStart) {
            this.beforeStart = false;
            this.current = SafeIterableMap.this.head;
         } else {
            this.current = this.current != null ? this.current.next : null;
         }

         return this.current;
      }

      public boolean hasNext() {
         if (this.beforeStart) {
            return SafeIterableMap.this.head != null;
         } else {
            // Reads the live next link, so a node appended after current is still found.
            return this.current != null && this.current.next != null;
         }
      }
   }

   /**
    * Starts at the tail, and prevOf follows prev links toward the head; nextOf follows next links
    * and pulls the head-side end bound inward when that node is removed.
    */
   private static class DescendingIterator extends NodeIterator {
      DescendingIterator(Node start, Node expectedEnd) {
         super(start, expectedEnd);
      }

      Node nextOf(Node node) {
         return node.next;
      }

      Node prevOf(Node node) {
         return node.prev;
      }
   }

   /**
    * Here prevOf follows next links, so iteration runs from the head toward the tail. nextOf
    * follows prev links and moves the end bound back when the end node is removed.
    */
   static class AscendingIterator extends NodeIterator {
      AscendingIterator(Node start, Node expectedEnd) {
         super(start, expectedEnd);
      }

      Node nextOf(Node node) {
         return node.prev;
      }

      Node prevOf(Node node) {
         return node.next;
      }
   }

   // Iterates between two nodes and stays valid when nodes are removed meanwhile.
   private abstract static class NodeIterator implements Iterator, SupportRemove {
      Node nextNode;
      Node expectedEnd;

      NodeIterator(Node start, Node expectedEnd) {
         this.expectedEnd = expectedEnd;
         this.nextNode = start;
      }

      /**
       * Gives the step after nextNode, or null once the end bound has been reached or cleared;
       * this is what stops iteration at the end captured at creation.
       */
      private Node advance() {
         if (this.nextNode != this.expectedEnd && this.expectedEnd != null) {
            return this.prevOf(this.nextNode);
         } else {
            return null;
         }
      }

      /**
       * Runs while the removed node's links are still intact. If the node is both the next and the
       * end, iteration ends; if it is only the end, the bound moves one step toward the start; if
       * it is only the next node, nextNode moves past it. Example: ascending over A, B, C with B
       * next, removing B makes C the next node.
       */
      public void supportRemove(Node removed) {
         if (this.expectedEnd == removed && removed == this.nextNode) {
            this.nextNode = null;
            this.expectedEnd = null;
         }

         if (this.expectedEnd == removed) {
            this.expectedEnd = this.nextOf(this.expectedEnd);
         }

         if (this.nextNode == removed) {
            this.nextNode = this.advance();
         }

      }

      /**
       * Computes the following node right away, so hasNext only checks for null.
       */
      public Entry next() {
         Node result = this.nextNode;
         this.nextNode = this.advance();
         return result;
      }

      public boolean hasNext() {
         return this.nextNode != null;
      }

      abstract Node nextOf(Node node);

      abstract Node prevOf(Node node);
   }

   /**
    * Serves as both the map entry and the list link; key and value are fixed, and only the links
    * change.
    */
   static class Node implements Entry {
      final Object key;
      final Object value;
      SafeIterableMap.Node next;
      SafeIterableMap.Node prev;

      Node(Object key, Object value) {
         this.key = key;
         this.value = value;
      }

      public boolean equals(Object other) {
         if (other == this) {
            return true;
         } else if (!(other instanceof SafeIterableMap.Node)) {
            return false;
         } else {
            SafeIterableMap.Node node = (SafeIterableMap.Node)other;
            return this.key.equals(node.key) && this.value.equals(node.value);
         }
      }

      public Object getKey() {
         return this.key;
      }

      public Object getValue() {
         return this.value;
      }

      /**
       * Key hash XOR value hash, as the Map.Entry contract requires, and consistent with equals on
       * key and value.
       */
      public int hashCode() {
         return this.key.hashCode() ^ this.value.hashCode();
      }

      /**
       * Entries are read-only, so this always throws.
       */
      public Object setValue(Object value) {
         throw new UnsupportedOperationException("An entry modification is not supported");
      }

      public String toString() {
         return this.key + "=" + this.value;
      }
   }

   /**
    * Implemented by every iterator type here; remove() calls it on each registered iterator with
    * the node about to be unlinked.
    */
   interface SupportRemove {
      void supportRemove(SafeIterableMap.Node node);
   }
}
