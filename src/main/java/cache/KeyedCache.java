package cache;

import java.util.HashMap;
import java.util.Map;

//A MapBase that also keeps its nodes in a hash table for lookup by key
public class KeyedCache<K, V> extends MapBase<K, V> {
    
    //The hash table of entries
    public HashMap<K, Node<K, V>> entries;
    
    public KeyedCache() {
        
        this.entries = new HashMap<K, Node<K, V>>();
    }
    
    //Checks if this collection contains an entry with the given key
    public boolean contains(K key) {
        
        return entries.containsKey(key);
    }
    
    @Override
    public Node<K, V> getNode(K key) {
        
        return entries.get(key);
    }
    
    /**
     * Existing keys are never overwritten. The old value is returned and the new one dropped; null
     * means a new node was added.
     */
    @Override
    public V put(K key, V value) {
        
        Node<K, V> node = getNode(key);
        if(node != null) {
            
            //Already a node with this key, keep its value
            return node.value;
        }
        
        // newNode comes from MapBase and is expected to link the node there too, so both
        // structures hold it.
        entries.put(key, newNode(key, value));
        
        return null;
    }
    
    @Override
    public V remove(K key) {
        
        // Removes from MapBase first, which may look the node up through getNode, so the hash
        // entry must still be present at that point.
        V removedEntry = super.remove(key);
        
        entries.remove(key);

        return removedEntry;
    }

    //Returns the entry linked from the node with the given key, or null if there is no such node
    public Map.Entry<K, V> getEntry(K key) {
        
        // Returns null for a missing key.
        if(contains(key)) {
            
            return entries.get(key).entry;
        }
        
        return null;
    }
}
