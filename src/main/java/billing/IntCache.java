/*
 * Process-wide singleton map of int values, keyed by a node id and a string key joined with an
 * underscore. For example, node 12 and key "speed" give "12_speed". Entries stay until clear.
 * getInt returns the default when the key is absent or holds a value that is not an IntValue.
 */
package billing;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class IntCache {
    public static final IntCache INSTANCE = new IntCache();

    private static final HashMap cache = new HashMap();

    private IntCache() {
    }

    @NonNull
    private final String buildKey(long nodeId, String key) {
        return nodeId + "_" + key;
    }

    public final void clear() {
        cache.clear();
    }

    public final int getInt(long nodeId, String key, int defValue) {
        CacheValue result = (CacheValue) cache.get(buildKey(nodeId, key));
        return result instanceof CacheValue.IntValue ? ((CacheValue.IntValue) result).getValue() : defValue;
    }

    public final void putInt(long nodeId, @NonNull String str, int value) {
        cache.put(buildKey(nodeId, str), new CacheValue.IntValue(value));
    }
}
