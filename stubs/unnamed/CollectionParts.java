// Stand-in for the missing part of the UI toolkit's collections that TaskRunner calls.
package unnamed;

/** A growable array: content holds size elements. */
final class ObjectVector {
    Object[] content;
    int size;

    ObjectVector(Object[] content) {
        this.content = content;
    }

    void add(Object element) {
        if (size == content.length) {
            content = java.util.Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = element;
    }

    Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }

    boolean isNotEmpty() {
        return size != 0;
    }
}

/** An open-addressing table with room for twice the expected keys, so a free slot always remains. */
final class HashTable {
    final Object[] keys;
    final Object[] values;

    HashTable(int expected) {
        int capacity = Integer.highestOneBit(Math.max(1, expected) * 2) * 2;
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    /** The slot holding key, or the complement of the slot to insert it at. */
    int findSlot(Object key) {
        int mask = keys.length - 1;
        int slot = (key == null ? 0 : key.hashCode() * 0x9E3779B9) & mask;
        while (keys[slot] != null) {
            if (keys[slot].equals(key)) {
                return slot;
            }
            slot = (slot + 1) & mask;
        }
        return ~slot;
    }
}

/** A set whose metadata holds a control byte a slot: a clear high bit marks a used slot. */
final class ObjectSet {
    private static final long ALL_EMPTY = 0x8080808080808080L;
    final Object[] elements = new Object[8];
    final long[] metadata = {ALL_EMPTY, ALL_EMPTY};

    void clear() {
        java.util.Arrays.fill(elements, null);
        java.util.Arrays.fill(metadata, ALL_EMPTY);
    }
}

record CompositeKey(Object id, Object tag) {
}

final class KeyedItem {
    Object id;
    Object tag;
}

final class ItemGroup {
    java.util.ArrayList items;
}

final class ItemIndex {
    HashTable table;
}

interface ReadOnlyMarker {
}

interface MutableListMarker {
}

/** Size packed as two floats, width in the high half. */
final class PackedSize {
    long packed;

    static boolean isEmpty(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32)) <= 0F || Float.intBitsToFloat((int) packed) <= 0F;
    }
}
