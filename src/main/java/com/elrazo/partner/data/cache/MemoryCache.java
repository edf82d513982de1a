/*
 * An injected LRU cache of objects keyed by string; with the default sizeOf, its 2 * 1024 * 1024
 * limit counts entries, not bytes.
 */
package com.elrazo.partner.data.cache;

import androidx.collection.LruCache;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MemoryCache extends LruCache<String, Object>{
    @Inject
    public MemoryCache() {
        super(1024 * 1024 * 2);
    }

    public Object getCacheForType(String type) {
        return get(type);
    }
}
