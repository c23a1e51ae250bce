package org.dranotra.teaapps.contexts;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A cache of objects by key that templates share, safe for requests that run at once.
 */
public class ObjectCacheContext {

    private final Map<String, Object> mCache = Collections.synchronizedMap(new HashMap<String, Object>());

    public Object getCachedObject(String key) {
        return mCache.get(key);
    }

    public void putCachedObject(String key, Object value) {
        mCache.put(key, value);
    }

    public void deleteCachedObject(String key) {
        mCache.remove(key);
    }
}
