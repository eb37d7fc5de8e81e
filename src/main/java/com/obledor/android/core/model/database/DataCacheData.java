/*
 * Stores objects in the SQLCipher database's cache table under string keys and reads them back as
 * typed values. storeObject turns an object into Gson JSON, wraps that string with Java object
 * serialization into a blob and inserts it with a timestamp. getObjectFromKey reverses both steps
 * for a requested Type and falls back to createInstance when the row, blob or string is missing.
 * The static instantiationEnabled flag decides whether that fallback builds an empty object or
 * yields null. Typed getters and setters fix the key and TypeToken for each cached kind, some
 * prefixing the key with the current username, and the async variants wrap the same calls in
 * RxJava Observables on the computation scheduler.
 */
package com.obledor.android.core.model.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Build;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.network.objects.globalization.CultureSettings;
import com.obledor.android.core.model.network.objects.globalization.CurrencySpec;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.core.model.network.objects.garlaNix.PhoneContact;
import com.obledor.android.core.utils.JSONUtils;
import com.obledor.android.core.utils.LogUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import app.cache.StoreCacheTask;

import net.sqlcipher.database.SQLiteDatabase;

public class DataCacheData {
    /**
     * Read by every fallback in this class: false makes createInstance return null, so getters
     * that replace null (culture list, currency map, loyalty cards, recent contacts) yield empty
     * collections and the others return null; true yields a fresh instance from a parameterless
     * constructor.
     */
    public static boolean instantiationEnabled;


    // Builds an empty instance of the type through its first non-varargs constructor
    public static <T> T createInstance(Type type) {
        // Any caught failure, or a class with no parameterless constructor, ends at the final
        // return null, so callers must accept null even when the flag is true.
        if (instantiationEnabled) {
            try {
                Class<?> theClass;
                // Both branches reduce a generic type to its raw class, e.g.
                // ArrayList<CultureSettings> becomes java.util.ArrayList; getTypeName is used only
                // from API 28, where Type gains that method, and older releases parse the raw
                // type's toString instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && type instanceof ParameterizedType) {
                    theClass = Class.forName(((ParameterizedType) type).getRawType().getTypeName());
                } else if (type instanceof ParameterizedType) {
                    String typeClassString = ((ParameterizedType) type).getRawType().toString();
                    // Type.toString() prefixes the class name with "class "
                    typeClassString = typeClassString.replace("class ", "");
                    theClass = Class.forName(typeClassString);
                } else {
                    // A Type that is neither parameterized nor a Class, such as a generic array
                    // type, throws ClassCastException here, which the catch below does not list,
                    // so it reaches the caller.
                    theClass = Class.forName(((Class<?>) type).getName());
                }
                Constructor<?> constructors[] = theClass.getDeclaredConstructors();

                // The constructor without parameters makes the default instance; the order of the
                // declared constructors is not fixed, so the others are skipped.
                for (Constructor constructor : constructors) {
                    if (constructor.isVarArgs() || constructor.getParameterTypes().length > 0)
                        continue;
                    // setAccessible(true) is what lets a private parameterless constructor run; if
                    // newInstance throws, the reset below is skipped and the method returns null.
                    constructor.setAccessible(true);
                    T instance = (T) constructor.newInstance();
                    constructor.setAccessible(false);
                    return instance;
                }
            } catch (IllegalAccessException | InstantiationException | InvocationTargetException |
                     ClassNotFoundException ignored) {
            }
        }
        return null;
    }

    public static <T> T getObjectFromKey(String key, Type type) {
        // String.valueOf turns a null key into the text "null", which is then looked up like any
        // other key; only the first matching row is read.
        Cursor cursor = SessionInformation.getSingleton().getDatabaseHelper().getDatabaseSafe().query(DatabaseConsts.TABLE_DATA_CACHE,
                new String[]{DatabaseConsts.DATA_CACHE_OBJECT},
                DatabaseConsts.DATA_CACHE_KEY + " = ?",
                new String[]{String.valueOf(key)}, null, null, null);

        // Every path closes the cursor before returning, including the one where Gson later
        // throws, since the close happens before fromJson.
        if (cursor.moveToFirst()) {
            if (cursor.getBlob(0) != null) {
                byte[] bytes = cursor.getBlob(0);
                ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                ObjectInputStream ois = null;
                String objectAsString = null;
                try {
                    ois = new ObjectInputStream(bis);
                    // The blob holds a Java-serialized String containing JSON, as written by
                    // storeObject; String.valueOf also gives text for any other serialized object.
                    objectAsString = String.valueOf(ois.readObject());
                } catch (IOException | ClassNotFoundException e) {
                    // unreadable entries fall back to a default instance below
                } finally {
                    try {
                        bis.close();
                    } catch (IOException ex) {
                        LogUtils.e("DataCacheData", ex.getMessage());
                    }
                    try {
                        if (ois != null) {
                            ois.close();
                        }
                    } catch (IOException ex) {
                        LogUtils.e("DataCacheData", ex.getMessage());
                    }
                }

                cursor.close();
                // A stored null arrives as the text "null" because Gson's toJson(null) writes
                // that, e.g. after storeLoyaltyCards(null); both that and an unreadable blob yield
                // the default instance instead of a parsed value.
                if (objectAsString == null || objectAsString.equals("null")) {
                    return createInstance(type);
                }
                // Malformed JSON, or JSON that does not fit the given type, makes Gson throw here;
                // the typed getters catch that and return null.
                return JSONUtils.gsonConstructor().fromJson(objectAsString, type);
            }
            cursor.close();
        } else {
            cursor.close();
        }
        // Reached when no row has the key or its blob column is null, which is what storeObject
        // writes when serialization fails.
        return createInstance(type);
    }

    public static boolean storeObject(String key, Object object) {
        SQLiteDatabase db = SessionInformation.getSingleton().getDatabaseHelper().getDatabase();

        ContentValues values = new ContentValues();
        values.put(DatabaseConsts.DATA_CACHE_KEY, key);

        // Only what Gson can map survives the round trip, and a null object becomes the text
        // "null".
        String objectAsString = JSONUtils.gsonConstructor().toJson(object);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutput out = null;
        byte[] blobData = null;
        try {
            // Wrapping the JSON string in Java serialization gives the bytes the stream header
            // that getObjectFromKey's ObjectInputStream needs to read them back.
            out = new ObjectOutputStream(bos);
            out.writeObject(objectAsString);
            blobData = bos.toByteArray();
        } catch (IOException e) {
            // the entry is stored without a blob
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                LogUtils.e("DataCacheData", ex.getMessage());
            }
            try {
                bos.close();
            } catch (IOException ex) {
                LogUtils.e("DataCacheData", ex.getMessage());
            }
        }

        values.put(DatabaseConsts.DATA_CACHE_OBJECT, blobData);
        values.put(DatabaseConsts.DATA_CACHE_TIMESTAMP, System.currentTimeMillis());
        // CONFLICT_REPLACE deletes any row that violates a unique constraint before inserting, so
        // if the key column is unique a second store under the same key overwrites the first and
        // refreshes its timestamp; the insert's return value is not inspected.
        db.insertWithOnConflict(DatabaseConsts.TABLE_DATA_CACHE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return true;
    }

    public static Observable<Boolean> storeObjectAsync(String key, Object object) {
        // Observable.create is cold, so StoreCacheTask runs only once subscribed, and subscribeOn
        // moves that work onto the computation scheduler.
        return observableFromCallable(new StoreCacheTask(key, object))
                .subscribeOn(Schedulers.computation());
    }

    public static CultureSettings getCultureSettingsByIsoCode(String isoCode) {
        try {
            // Null from getCultureSettingsList means a read error and is passed on, while an empty
            // list falls through to getDefaultCultureSettings, which reads the same key again and
            // also returns null.
            ArrayList<CultureSettings> cultureSettingsList = getCultureSettingsList();

            if (cultureSettingsList == null) {
                return null;
            }

            for (CultureSettings cultureSettings1 : cultureSettingsList) {
                // Matching ignores case, so "en" finds an entry stored as "EN"; an entry with a
                // null ISO code throws here and the catch sends the lookup straight to the
                // default.
                if (cultureSettings1.getiSOCode().equalsIgnoreCase(isoCode)) {
                    return cultureSettings1;
                }
            }

        } catch (Exception ignored) {
        }

        return getDefaultCultureSettings();
    }

    public static Observable<Boolean> storeFavouritesIdWidgetsList(ArrayList<String> favouritesIdWidgetsList) {
        // A null list is stored as an empty list rather than JSON "null", so later reads parse []
        // instead of falling back to createInstance.
        if (favouritesIdWidgetsList == null) {
            return storeObjectAsync(DatabaseConsts.DATA_CACHE_FAVOURITES_ID_WIDGETS_LIST, new ArrayList<>());
        }

        return storeObjectAsync(DatabaseConsts.DATA_CACHE_FAVOURITES_ID_WIDGETS_LIST, favouritesIdWidgetsList);
    }

    public static <T> Observable<T> observableFromCallable(final Callable<T> callable) {
        return Observable.create(
                (ObservableEmitter<T> emitter) -> {
                    try {
                        // An Observable cannot carry null, so a null result (a missing entry while
                        // instantiationEnabled is false) completes without a value.
                        T result = callable.call();
                        if (result != null) {
                            emitter.onNext(result);
                        }
                        emitter.onComplete();
                    } catch (Exception e) {
                        LogUtils.e("DataCacheData", "Error reading from the database", e);
                    }
                });
    }

    public static Boolean storeBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap) {
        // Same null-to-empty rule as the widget lists, but the write runs synchronously on the
        // calling thread.
        if (biometricSettingsItemMap == null) {
            return storeObject(DatabaseConsts.DATA_CACHE_BIOMETRIC_SETTINGS_ITEM_MAP, new HashMap<CredentialType, BiometricSettingsItem>());
        }

        return storeObject(DatabaseConsts.DATA_CACHE_BIOMETRIC_SETTINGS_ITEM_MAP, biometricSettingsItemMap);
    }

    public static HashMap<CredentialType, BiometricSettingsItem> getBiometricSettingsItemMap() {
        try {
            Type biometricSettingsItemMapType = new TypeToken<HashMap<CredentialType, BiometricSettingsItem>>() {
            }.getType();
            // Unlike the culture and currency getters, a null from getObjectFromKey is returned as
            // it is.
            return getObjectFromKey(DatabaseConsts.DATA_CACHE_BIOMETRIC_SETTINGS_ITEM_MAP, biometricSettingsItemMapType);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static Callable<Object> getObjectFromKeyCallable(String key, Type type) {
        // The lookup runs only when call() is invoked, which lets observableFromCallable defer it
        // to its subscriber's scheduler.
        return () -> getObjectFromKey(key, type);
    }

    public static Observable<Object> getObjectFromKeyAsync(String key, Type type) {
        return observableFromCallable(getObjectFromKeyCallable(key, type))
                .subscribeOn(Schedulers.computation());
    }

    public static Boolean storeLoyaltyCardCategories(ArrayList<LoyaltyCardCategory> loyaltyCardCategories) {
        if (loyaltyCardCategories == null) {
            // Keys are per user: for username "user1" this writes
            // "user1_loyaltyCardCategoriesList", so getLoyaltyCardCategories must run under the
            // same username to find it.
            return storeObject(String.format("%s_%s", CustomLogin.getUsername(), DatabaseConsts.DATA_CACHE_LOYALTY_CARD_CATEGORIES_LIST), new ArrayList<LoyaltyCardCategory>());
        }

        return storeObject(String.format("%s_%s", CustomLogin.getUsername(), DatabaseConsts.DATA_CACHE_LOYALTY_CARD_CATEGORIES_LIST), loyaltyCardCategories);
    }

    public static ArrayList<CultureSettings> getCultureSettingsList() {
        try {
            Type cultureSettingsListType = new TypeToken<ArrayList<CultureSettings>>() {
            }.getType();
            ArrayList<CultureSettings> cultureSettingsArrayList = getObjectFromKey(DatabaseConsts.DATA_CACHE_CULTURE_SETTINGS, cultureSettingsListType);

            // Null here means the entry was missing while instantiationEnabled is false and
            // becomes an empty list, while the catch returns null, so callers can tell a read
            // error from no data.
            if (cultureSettingsArrayList == null) {
                return new ArrayList<>();
            }

            return cultureSettingsArrayList;
        } catch (Exception ignored) {
            return null;
        }
    }

    public static CultureSettings getDefaultCultureSettings() {
        try {
            ArrayList<CultureSettings> cultureSettingsList = getCultureSettingsList();

            if (cultureSettingsList == null) {
                return null;
            }

            for (CultureSettings cultureSettings : cultureSettingsList) {
                // The first entry flagged default wins; if none is flagged, or the list is empty,
                // the method returns null.
                if (cultureSettings.get_default()) {
                    return cultureSettings;
                }
            }

        } catch (Exception ignored) {
        }

        return null;
    }

    public static Boolean storeLoyaltyCards(ArrayList<LoyaltyCard> loyaltyCards) {
        // No null check: a null list is stored as JSON "null", and getLoyaltyCards then returns an
        // empty list whichever way instantiationEnabled is set.
        return storeObject(String.format("%s_%s", CustomLogin.getUsername(), DatabaseConsts.DATA_CACHE_LOYALTY_CARDS_LIST), loyaltyCards);
    }

    public static Observable<Boolean> storeProductsIdWidgetsList(ArrayList<String> productsIdWidgetsList) {
        if (productsIdWidgetsList == null) {
            return storeObjectAsync(DatabaseConsts.DATA_CACHE_PRODUCTS_ID_WIDGETS_LIST, new ArrayList<>());
        }

        return storeObjectAsync(DatabaseConsts.DATA_CACHE_PRODUCTS_ID_WIDGETS_LIST, productsIdWidgetsList);
    }

    public static HashMap<String, CurrencySpec> getCurrencySettings() {
        try {
            Type currencySettingsListType = new TypeToken<HashMap<String, CurrencySpec>>() {
            }.getType();
            // Same rule as getCultureSettingsList: a missing entry becomes an empty map and a read
            // error returns null.
            HashMap<String, CurrencySpec> currencySettingsHashMap = getObjectFromKey(DatabaseConsts.DATA_CACHE_CURRENCY_SETTINGS, currencySettingsListType);

            if (currencySettingsHashMap == null) {
                return new HashMap<>();
            }

            return currencySettingsHashMap;
        } catch (Exception ignored) {
            return null;
        }
    }

    public static ArrayList<LoyaltyCardCategory> getLoyaltyCardCategories() {
        try {
            Type loyaltyCardCategoriesType = new TypeToken<ArrayList<LoyaltyCardCategory>>() {
            }.getType();
            // Read under the same username prefix that storeLoyaltyCardCategories writes; a
            // missing entry gives null or an empty list depending on instantiationEnabled.
            return getObjectFromKey(String.format("%s_%s", CustomLogin.getUsername(), DatabaseConsts.DATA_CACHE_LOYALTY_CARD_CATEGORIES_LIST), loyaltyCardCategoriesType);
        } catch (Exception ignored) {
        }

        return null;
    }

    public static ArrayList<LoyaltyCard> getLoyaltyCards() {
        try {
            Type loyaltyCardsListType = new TypeToken<ArrayList<LoyaltyCard>>() {
            }.getType();
            ArrayList<LoyaltyCard> genericAccountProducts = getObjectFromKey(String.format("%s_%s", CustomLogin.getUsername(), DatabaseConsts.DATA_CACHE_LOYALTY_CARDS_LIST), loyaltyCardsListType);
            if (genericAccountProducts == null) {
                return new ArrayList<>();
            }
            return genericAccountProducts;
        } catch (Exception ignored) {
        }

        return null;
    }

    public static ArrayList<PhoneContact> getRecentPhoneContacts() {
        try {
            Type genericListType = new TypeToken<ArrayList<PhoneContact>>() {
            }.getType();
            // Per-user key, built the same way as the loyalty lists, with the same null-to-empty
            // rule.
            ArrayList<PhoneContact> phoneContacts = getObjectFromKey(String.format("%s_%s", CustomLogin.getUsername(), DatabaseConsts.DATA_CACHE_RECENT_PHONE_CONTACT_LIST), genericListType);
            if (phoneContacts == null) {
                return new ArrayList<>();
            }
            return phoneContacts;
        } catch (Exception ignored) {
        }

        return null;
    }

    @Deprecated
    public static Object getObjectFromKey(String key) {
        // With Object.class Gson builds generic values, such as LinkedTreeMap for JSON objects and
        // Double for numbers, rather than the class that was stored.
        return getObjectFromKey(key, Object.class);
    }

    public static HashMap<String, String> getServiceCustomEndpoints() {
        try {
            Type serviceCustomEndpointsType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            // Returned unchanged: a missing entry yields null or an empty HashMap depending on
            // instantiationEnabled.
            return getObjectFromKey(DatabaseConsts.DATA_CACHE_SERVICE_CUSTOM_ENDPOINTS_HASHMAP, serviceCustomEndpointsType);
        } catch (Exception ignored) {
        }

        return null;
    }


}
