/*
 * Gives the spice service an in-memory cache for each result class. For each cache key, a
 * persister keeps the result serialized as Gson JSON and the time it was saved. Saving stores
 * both. Loading checks the saved time against the allowed age and, if the entry is still valid,
 * builds a fresh object from the JSON, so callers never get the stored instance back. The data
 * lives only in the persisters' maps, so it is gone once the process ends.
 */
package com.obledor.android.ebankitdemo.tizenWatchModule.spiceModule;

import android.app.Application;

import com.google.gson.Gson;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.ObjectPersister;
import com.octo.android.robospice.persistence.ObjectPersisterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache persister factory for the spice service: each result is kept in memory as its Gson JSON,
 * with the time it was saved, and read back as a new object of the request's result class.
 */
public class MemoryGsonObjectPersisterFactory extends ObjectPersisterFactory {

    /**
     * One Gson is shared by every persister this factory creates. Gson instances are thread safe,
     * so concurrent loads can use it.
     */
    private final Gson gson = new Gson();

    public MemoryGsonObjectPersisterFactory(Application application) {
        super(application);
    }

    @Override
    public <DATA> ObjectPersister<DATA> createObjectPersister(Class<DATA> clazz) {
        return new MemoryGsonObjectPersister<>(getApplication(), clazz);
    }

    /**
     * This is an inner (non-static) class so each persister can reach the factory's shared Gson.
     */
    private class MemoryGsonObjectPersister<T> extends ObjectPersister<T> {

        /**
         * Both maps are keyed by the same cache key. A key counts as cached only while it has a
         * creation time, so the save and remove methods must keep the two maps in step.
         */
        private final Map<Object, String> jsonByKey = new ConcurrentHashMap<>();
        private final Map<Object, Long> creationDateByKey = new ConcurrentHashMap<>();

        MemoryGsonObjectPersister(Application application, Class<T> clazz) {
            super(application, clazz);
        }

        @Override
        public T loadDataFromCache(Object cacheKey, long maxTimeInCacheBeforeExpiry) {
            if (!isDataInCache(cacheKey, maxTimeInCacheBeforeExpiry)) {
                return null;
            }
            // Deserializes a new object on every call, so changes a caller makes to the returned
            // data never reach the cached JSON.
            return gson.fromJson(jsonByKey.get(cacheKey), getHandledClass());
        }

        @Override
        public List<T> loadAllDataFromCache() {
            List<T> allData = new ArrayList<>();
            // Skips the age check, so every stored entry is returned no matter how old it is.
            for (String json : jsonByKey.values()) {
                allData.add(gson.fromJson(json, getHandledClass()));
            }
            return allData;
        }

        @Override
        public List<Object> getAllCacheKeys() {
            return new ArrayList<>(jsonByKey.keySet());
        }

        @Override
        public T saveDataToCacheAndReturnData(T data, Object cacheKey) {
            // The JSON is stored before the time, so isDataInCache sees a key only once its JSON
            // is present. ConcurrentHashMap rejects a null key here.
            jsonByKey.put(cacheKey, gson.toJson(data));
            creationDateByKey.put(cacheKey, System.currentTimeMillis());
            return data;
        }

        @Override
        public boolean removeDataFromCache(Object cacheKey) {
            // The time is dropped first, so the key stops counting as cached before its JSON is
            // removed. The return value reflects only the JSON map.
            creationDateByKey.remove(cacheKey);
            return jsonByKey.remove(cacheKey) != null;
        }

        @Override
        public void removeAllDataFromCache() {
            jsonByKey.clear();
            creationDateByKey.clear();
        }

        @Override
        public long getCreationDateInCache(Object cacheKey) {
            Long creationDate = creationDateByKey.get(cacheKey);
            // Returns 0 for a key that was never saved or has been removed.
            return creationDate != null ? creationDate : 0;
        }

        @Override
        public boolean isDataInCache(Object cacheKey, long maxTimeInCacheBeforeExpiry) {
            Long creationDate = creationDateByKey.get(cacheKey);
            if (creationDate == null) {
                return false;
            }
            // Example: an entry saved at 10000 ms and checked at 12500 ms with a maximum of 3000
            // ms gives 2500 <= 3000, so it is still valid. Checked at 13500 ms, the age is 3500
            // and it has expired. ALWAYS_RETURNED skips the age check.
            return maxTimeInCacheBeforeExpiry == DurationInMillis.ALWAYS_RETURNED
                    || System.currentTimeMillis() - creationDate <= maxTimeInCacheBeforeExpiry;
        }
    }
}
