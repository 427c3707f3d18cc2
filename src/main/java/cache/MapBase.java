package cache;

import java.util.Map;

//A map that keeps its nodes linked in the order they were added
public abstract class MapBase<K, V> {

    //The first and the last linked node
    public Node<K, V> head;
    /**
     * Both are null when no node is linked. The head has no entry and the tail has no next.
     */
    public Node<K, V> tail;

    //A linked node; entry is the node linked before it
    public static class Node<K, V> implements Map.Entry<K, V> {

        public final K key;
        public V value;
        public Node<K, V> entry;
        public Node<K, V> next;

        public Node(K key, V value) {

            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {

            return key;
        }

        @Override
        public V getValue() {

            return value;
        }

        @Override
        public V setValue(V value) {

            V old = this.value;
            this.value = value;
            return old;
        }
    }

    public abstract Node<K, V> getNode(K key);

    public abstract V put(K key, V value);

    //Creates a node and links it after the last one
    public Node<K, V> newNode(K key, V value) {

        Node<K, V> node = new Node<>(key, value);
        // The old tail becomes the node's entry. On an empty list the new node is also the head.
        node.entry = tail;
        if(tail != null) {

            tail.next = node;
        } else {

            head = node;
        }
        tail = node;

        return node;
    }

    //Unlinks the node with the given key and returns its value, or null if there is no such node
    public V remove(K key) {

        Node<K, V> node = getNode(key);
        if(node == null) {

            return null;
        }

        // A node with no entry was the head, so its next node becomes the head. The tail is
        // handled the same way below, and removing the only node leaves both null.
        if(node.entry != null) {

            node.entry.next = node.next;
        } else {

            head = node.next;
        }
        if(node.next != null) {

            node.next.entry = node.entry;
        } else {

            tail = node.entry;
        }

        return node.value;
    }
}
