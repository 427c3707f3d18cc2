/*
 * Tests KeyedCache, whose entries are both keyed in a map and linked as nodes in a list with head
 * and tail. put never overwrites an existing value. getEntry returns the node linked before the
 * given key. remove relinks the neighbours and moves head and tail as nodes leave.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class KeyedCacheTest {

    @Test
    public void putKeepsTheValueOfAnExistingKey() {
        KeyedCache<String, Integer> cache = new KeyedCache<>();
        // put returns the value already held, so null means the key was new.
        assertNull(cache.put("a", 1));
        // Unlike Map.put, the second put returns the old value 1 and leaves 1 stored.
        assertEquals(Integer.valueOf(1), cache.put("a", 2));
        assertEquals(Integer.valueOf(1), cache.getNode("a").value);
    }

    @Test
    public void getEntryGivesTheEntryLinkedBefore() {
        KeyedCache<String, Integer> cache = new KeyedCache<>();
        cache.put("a", 1);
        cache.put("b", 2);
        // The first node has no predecessor, so getEntry gives null, as it does for an unknown
        // key.
        assertNull(cache.getEntry("a"));
        assertEquals("a", cache.getEntry("b").getKey());
        assertNull(cache.getEntry("missing"));
    }

    @Test
    public void removeUnlinksTheNodeAndDropsItsKey() {
        KeyedCache<String, Integer> cache = new KeyedCache<>();
        cache.put("a", 1);
        cache.put("b", 2);
        cache.put("c", 3);

        assertEquals(Integer.valueOf(2), cache.remove("b"));
        assertFalse(cache.contains("b"));
        // With b removed, c's predecessor is now a, and head.next points straight at c.
        assertEquals("a", cache.getEntry("c").getKey());
        assertSame(cache.getNode("c"), cache.head.next);
        // Removing a key that is already gone returns null.
        assertNull(cache.remove("b"));

        cache.remove("c");
        // With one node left, head and tail are the same node; removing it empties both.
        assertSame(cache.head, cache.tail);
        cache.remove("a");
        assertNull(cache.head);
        assertNull(cache.tail);
    }
}
