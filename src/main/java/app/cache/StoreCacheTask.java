/*
 * Wraps one cache write so it can run on another thread: call passes the key and value to
 * DataCacheData.storeObject and returns its result.
 */
package app.cache;

import com.obledor.android.core.model.database.DataCacheData;

import java.util.concurrent.Callable;

public class StoreCacheTask implements Callable {
    public StoreCacheTask(String cacheKey, Object value) {
        key = cacheKey;
        this.value = value;
    }

    public final String key;
    public final Object value;

    @Override
    public Object call() {
        return DataCacheData.storeObject(key, value);
    }
}
