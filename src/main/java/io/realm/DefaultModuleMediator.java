/*
 * Routes each Realm operation for six model classes to the matching generated proxy class. It does
 * this by comparing the incoming Class, or the class of the incoming object, against each model
 * class in turn. Object-based entry points first step from a managed proxy instance up to the
 * model class it extends. Every dispatcher ends in an exception for a class outside the six, and
 * several first run the inherited checkClass or checkClassName. MODEL_CLASSES and each if-chain
 * name the same six classes, so adding a model means extending the set and every chain together.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class holds no instance fields, only the static MODEL_CLASSES set. Every method works from
 * its arguments plus the checks and exception helpers inherited from RealmProxyMediator, so one
 * instance can serve any number of calls.
 */
@RealmModule
class DefaultModuleMediator extends RealmProxyMediator {

    /**
     * Built once during class initialization and shared by every call to getModelClasses. It holds
     * exactly the six model classes that the dispatch chains below recognise.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 6 matches the six classes added next, so the set is sized for
        // its final contents.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(6);
        modelClasses.add(com.lanretix.android.newspass.db.RealmTabPromotion.class);
        modelClasses.add(com.lanretix.android.newspass.db.RealmTabNotice.class);
        modelClasses.add(com.lanretix.android.newspass.db.RealmSearchHistory.class);
        modelClasses.add(com.lanretix.android.newspass.db.RealmNoticeHistory.class);
        modelClasses.add(com.lanretix.android.newspass.db.RealmNGArticle.class);
        modelClasses.add(com.lanretix.android.newspass.db.RealmArticleHistory.class);
        // Wrapping the set as unmodifiable means a caller of getModelClasses gets
        // UnsupportedOperationException if it tries to add or remove a class, so the shared set
        // stays equal to the six listed here.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Finds the model class, then hands the object to that class's proxy copyOrUpdate. Along with
     * it go the result of realm.getSchema().d for the same class, cast to the proxy's nested a_2
     * type, and the caller's update flag, cache and import flags unchanged. The proxy's result is
     * cast back to E through clazz.cast.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed objects are proxy subclasses, so use the model class they extend.
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Each test uses equals, not isAssignableFrom, so only the exact model class matches. Any
        // other class, including a subclass of a model that is not one of its proxies, reaches the
        // exception at the end.
        if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy.copyOrUpdate(realm, (com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy.a_2) realm.getSchema().d(com.lanretix.android.newspass.db.RealmTabPromotion.class), (com.lanretix.android.newspass.db.RealmTabPromotion) obj, update, cache, flags));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy.copyOrUpdate(realm, (com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy.a_2) realm.getSchema().d(com.lanretix.android.newspass.db.RealmTabNotice.class), (com.lanretix.android.newspass.db.RealmTabNotice) obj, update, cache, flags));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy.copyOrUpdate(realm, (com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy.a_2) realm.getSchema().d(com.lanretix.android.newspass.db.RealmSearchHistory.class), (com.lanretix.android.newspass.db.RealmSearchHistory) obj, update, cache, flags));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy.copyOrUpdate(realm, (com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy.a_2) realm.getSchema().d(com.lanretix.android.newspass.db.RealmNoticeHistory.class), (com.lanretix.android.newspass.db.RealmNoticeHistory) obj, update, cache, flags));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmNGArticleRealmProxy.copyOrUpdate(realm, (com_lanretix_android_newspass_db_RealmNGArticleRealmProxy.a_2) realm.getSchema().d(com.lanretix.android.newspass.db.RealmNGArticle.class), (com.lanretix.android.newspass.db.RealmNGArticle) obj, update, cache, flags));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy.copyOrUpdate(realm, (com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy.a_2) realm.getSchema().d(com.lanretix.android.newspass.db.RealmArticleHistory.class), (com.lanretix.android.newspass.db.RealmArticleHistory) obj, update, cache, flags));
        } else {
            // This branch is reached when the object is neither one of the six model classes nor a
            // direct proxy subclass of one. The call fails here instead of returning null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column information for one model class from the given OsSchemaInfo by delegating
     * to that class's proxy. Unlike the object-based methods, the caller passes the model Class
     * itself, so no superclass step is needed.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        // The inherited check runs before any branch. The else branch below still covers a class
        // that gets past it but is not one of the six.
        checkClass(clazz);

        // For example, clazz = RealmNGArticle.class fails the first four equals tests and matches
        // the fifth, so the NGArticle proxy builds the column info.
        if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
            return com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
            return com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
            return com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
            return com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
            return com_lanretix_android_newspass_db_RealmNGArticleRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
            return com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy.createColumnInfo(osSchemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a detached copy of a managed object through the matching proxy, copying related
     * objects down to maxDepth. The cache map is passed through, so the proxy can record copies it
     * has already made.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate and insert, this method does not test for RealmObjectProxy first: it
        // always takes the superclass of the runtime class. The argument is expected to be a
        // managed proxy instance. For an object whose runtime class is a model class itself, the
        // superclass matches none of the six and the call throws.
        @SuppressWarnings("unchecked") Class<E> superclass = (Class<E>) realmObject.getClass().getSuperclass();

        if (superclass.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
            // The 0 passed before maxDepth is the starting depth. The proxy counts up from it, so
            // the object passed here is at depth 0 of the copy.
            return (E) superclass.cast(com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy.createDetachedCopy((com.lanretix.android.newspass.db.RealmTabPromotion) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
            return (E) superclass.cast(com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy.createDetachedCopy((com.lanretix.android.newspass.db.RealmTabNotice) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
            return (E) superclass.cast(com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy.createDetachedCopy((com.lanretix.android.newspass.db.RealmSearchHistory) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
            return (E) superclass.cast(com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy.createDetachedCopy((com.lanretix.android.newspass.db.RealmNoticeHistory) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
            return (E) superclass.cast(com_lanretix_android_newspass_db_RealmNGArticleRealmProxy.createDetachedCopy((com.lanretix.android.newspass.db.RealmNGArticle) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
            return (E) superclass.cast(com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy.createDetachedCopy((com.lanretix.android.newspass.db.RealmArticleHistory) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(superclass);
        }
    }

    /**
     * Creates or updates an object of the given class from a JSONObject by delegating to that
     * class's proxy. The update flag is forwarded unchanged, and any JSONException from the proxy
     * propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        // The proxy result is passed through clazz.cast before the unchecked cast to E, so a
        // result of the wrong type would fail here with ClassCastException rather than later at
        // the caller.
        if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmNGArticleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an object from a streaming JsonReader through the matching proxy. There is no update
     * flag on this path, and IOException from reading the stream propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmNGArticleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
            return (E) clazz.cast(com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a simple model name back to its Class. It is the inverse of getSimpleClassNameImpl, so
     * the strings in both methods must stay identical.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The inherited name check runs before matching. The equals chain that follows is exact
        // and case-sensitive.
        checkClassName(className);

        // For example, "RealmNGArticle" returns RealmNGArticle.class. A fully qualified name such
        // as one with the package prefix, or "realmngarticle", matches no branch and throws.
        if (className.equals("RealmTabPromotion")) {
            return com.lanretix.android.newspass.db.RealmTabPromotion.class;
        } else if (className.equals("RealmTabNotice")) {
            return com.lanretix.android.newspass.db.RealmTabNotice.class;
        } else if (className.equals("RealmSearchHistory")) {
            return com.lanretix.android.newspass.db.RealmSearchHistory.class;
        } else if (className.equals("RealmNoticeHistory")) {
            return com.lanretix.android.newspass.db.RealmNoticeHistory.class;
        } else if (className.equals("RealmNGArticle")) {
            return com.lanretix.android.newspass.db.RealmNGArticle.class;
        } else if (className.equals("RealmArticleHistory")) {
            return com.lanretix.android.newspass.db.RealmArticleHistory.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Returns a fresh map on each call, keyed by model class, with the expected object schema each
     * proxy reports for its model. Callers can modify the returned map without affecting later
     * calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 6 matches the six entries put below.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(6);
        infoMap.put(com.lanretix.android.newspass.db.RealmTabPromotion.class, com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lanretix.android.newspass.db.RealmTabNotice.class, com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lanretix.android.newspass.db.RealmSearchHistory.class, com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lanretix.android.newspass.db.RealmNoticeHistory.class, com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lanretix.android.newspass.db.RealmNGArticle.class, com_lanretix_android_newspass_db_RealmNGArticleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.lanretix.android.newspass.db.RealmArticleHistory.class, com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the simple model name for a class, without the package. These strings are the keys
     * that getClazzImpl accepts, so renaming one here requires the same change there.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
            return "RealmTabPromotion";
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
            return "RealmTabNotice";
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
            return "RealmSearchHistory";
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
            return "RealmNoticeHistory";
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
            return "RealmNGArticle";
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
            return "RealmArticleHistory";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a model class has a primary key. It answers from a fixed list of class
     * literals rather than from the schema.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom accepts the model class and any subclass of it, so a proxy class also
        // gets true. RealmSearchHistory is not in the list, so it and its proxy return false. An
        // unrecognised class also returns false here instead of throwing as the other lookups do.
        return com.lanretix.android.newspass.db.RealmTabPromotion.class.isAssignableFrom(clazz) || com.lanretix.android.newspass.db.RealmTabNotice.class.isAssignableFrom(clazz) || com.lanretix.android.newspass.db.RealmNoticeHistory.class.isAssignableFrom(clazz) || com.lanretix.android.newspass.db.RealmNGArticle.class.isAssignableFrom(clazz) || com.lanretix.android.newspass.db.RealmArticleHistory.class.isAssignableFrom(clazz);
    }

    /**
     * Always returns true; nothing in this class reads the value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Inserts one object through the matching proxy's insert and returns the long that the proxy
     * returns. The caller's cache map is passed through, so the proxy can look up and record
     * objects already handled in the same operation.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxy subclasses, so use the model class they extend.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // After the RealmObjectProxy step, both a managed proxy and a plain model instance resolve
        // to the model class, so one equals chain handles both.
        if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
            return com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy.insert(realm, (com.lanretix.android.newspass.db.RealmTabPromotion) object, cache);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
            return com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy.insert(realm, (com.lanretix.android.newspass.db.RealmTabNotice) object, cache);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
            return com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy.insert(realm, (com.lanretix.android.newspass.db.RealmSearchHistory) object, cache);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
            return com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy.insert(realm, (com.lanretix.android.newspass.db.RealmNoticeHistory) object, cache);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
            return com_lanretix_android_newspass_db_RealmNGArticleRealmProxy.insert(realm, (com.lanretix.android.newspass.db.RealmNGArticle) object, cache);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
            return com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy.insert(realm, (com.lanretix.android.newspass.db.RealmArticleHistory) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same dispatch as the single-object insert, but calls each proxy's insertOrUpdate. The
     * proxy's long result and the shared cache are passed straight back and through.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxy subclasses, so use the model class they extend.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
            return com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy.insertOrUpdate(realm, (com.lanretix.android.newspass.db.RealmTabPromotion) object, cache);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
            return com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy.insertOrUpdate(realm, (com.lanretix.android.newspass.db.RealmTabNotice) object, cache);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
            return com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy.insertOrUpdate(realm, (com.lanretix.android.newspass.db.RealmSearchHistory) object, cache);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
            return com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy.insertOrUpdate(realm, (com.lanretix.android.newspass.db.RealmNoticeHistory) object, cache);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
            return com_lanretix_android_newspass_db_RealmNGArticleRealmProxy.insertOrUpdate(realm, (com.lanretix.android.newspass.db.RealmNGArticle) object, cache);
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
            return com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy.insertOrUpdate(realm, (com.lanretix.android.newspass.db.RealmArticleHistory) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection by dispatching on the first element's class. The proxy chosen for
     * that class also receives the rest of the elements.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A single cache sized to the collection is shared by the first-element call and the bulk
        // call below, so both see what the other has already recorded.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything below: nothing is inserted and no exception is
        // thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz type
            object = iterator.next();
            // Managed objects are proxy subclasses, so use the model class they extend.
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());


            // The first element is handled alone because it had to be read from the iterator to
            // choose the class. It goes through the same single-object proxy call as insert(Realm,
            // RealmModel, Map).
            if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
                com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy.insert(realm, (com.lanretix.android.newspass.db.RealmTabPromotion) object, cache);
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
                com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy.insert(realm, (com.lanretix.android.newspass.db.RealmTabNotice) object, cache);
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
                com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy.insert(realm, (com.lanretix.android.newspass.db.RealmSearchHistory) object, cache);
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
                com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy.insert(realm, (com.lanretix.android.newspass.db.RealmNoticeHistory) object, cache);
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
                com_lanretix_android_newspass_db_RealmNGArticleRealmProxy.insert(realm, (com.lanretix.android.newspass.db.RealmNGArticle) object, cache);
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
                com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy.insert(realm, (com.lanretix.android.newspass.db.RealmArticleHistory) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator is already past the first element, so the proxy receives only the
            // remaining elements and the first is not inserted twice. All of them go to the proxy
            // chosen from the first element's class; their own classes are not checked here. For a
            // collection of one, this check fails and no bulk call is made.
            if (iterator.hasNext()) {
                if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
                    com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
                    com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
                    com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
                    com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
                    com_lanretix_android_newspass_db_RealmNGArticleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
                    com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same shape as the collection insert above, but every proxy call is insertOrUpdate.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is again shared between the first-element call and the bulk call that follows.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns without any proxy call.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz type
            object = iterator.next();
            // Managed objects are proxy subclasses, so use the model class they extend.
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());


            if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
                com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy.insertOrUpdate(realm, (com.lanretix.android.newspass.db.RealmTabPromotion) object, cache);
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
                com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy.insertOrUpdate(realm, (com.lanretix.android.newspass.db.RealmTabNotice) object, cache);
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
                com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy.insertOrUpdate(realm, (com.lanretix.android.newspass.db.RealmSearchHistory) object, cache);
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
                com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy.insertOrUpdate(realm, (com.lanretix.android.newspass.db.RealmNoticeHistory) object, cache);
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
                com_lanretix_android_newspass_db_RealmNGArticleRealmProxy.insertOrUpdate(realm, (com.lanretix.android.newspass.db.RealmNGArticle) object, cache);
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
                com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy.insertOrUpdate(realm, (com.lanretix.android.newspass.db.RealmArticleHistory) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The remaining elements, if any, go to the proxy selected by the first element's
            // class, using the same cache.
            if (iterator.hasNext()) {
                if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
                    com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
                    com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
                    com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
                    com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
                    com_lanretix_android_newspass_db_RealmNGArticleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
                    com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Constructs a new proxy instance for the given model class. The realm, row, column info,
     * default-value flag and excluded fields are placed in the shared object context during
     * construction rather than passed to the constructor.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and kept in a local variable, so the finally block
        // below clears the same instance that was set.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any constructor runs, so every
            // proxy constructor below is invoked while these five values are set. The casts on
            // baseRealm, columnInfo and excludeFields are unchecked; a wrong type fails here with
            // ClassCastException.
            objectContext.set((BaseRealm) baseRealm, row, (ColumnInfo) columnInfo, acceptDefaultValue, (List<String>) excludeFields);
            // If this check throws, the finally block still clears the context that was just set.
            checkClass(clazz);

            // Each branch builds its proxy with a no-argument constructor. The values for the new
            // object are the ones set into objectContext above, not constructor arguments.
            if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
                return (E) clazz.cast(new com_lanretix_android_newspass_db_RealmTabPromotionRealmProxy());
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
                return (E) clazz.cast(new com_lanretix_android_newspass_db_RealmTabNoticeRealmProxy());
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
                return (E) clazz.cast(new com_lanretix_android_newspass_db_RealmSearchHistoryRealmProxy());
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
                return (E) clazz.cast(new com_lanretix_android_newspass_db_RealmNoticeHistoryRealmProxy());
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
                return (E) clazz.cast(new com_lanretix_android_newspass_db_RealmNGArticleRealmProxy());
            } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
                return (E) clazz.cast(new com_lanretix_android_newspass_db_RealmArticleHistoryRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, whether returning a proxy or throwing, so values set for this
            // call do not remain in the context afterwards.
            objectContext.clear();
        }
    }

    /**
     * Never returns normally. Each of the six classes throws the not-embedded exception, which
     * matches isEmbedded reporting false for all of them, and any other class throws the
     * missing-proxy exception. The target's class is taken as its superclass, so a managed proxy
     * is expected here.
     */
    @Override
    public void updateEmbeddedObject(Realm realm, RealmModel unmanagedSource, RealmModel managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) managedTarget.getClass().getSuperclass();

        if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
            // The fully qualified class name is passed as a string, so this message names the
            // model class, not its proxy.
            throw getNotEmbeddedClassException("com.lanretix.android.newspass.db.RealmTabPromotion");
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
            throw getNotEmbeddedClassException("com.lanretix.android.newspass.db.RealmTabNotice");
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
            throw getNotEmbeddedClassException("com.lanretix.android.newspass.db.RealmSearchHistory");
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
            throw getNotEmbeddedClassException("com.lanretix.android.newspass.db.RealmNoticeHistory");
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
            throw getNotEmbeddedClassException("com.lanretix.android.newspass.db.RealmNGArticle");
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
            throw getNotEmbeddedClassException("com.lanretix.android.newspass.db.RealmArticleHistory");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns false for each of the six model classes and throws for any other class. A caller
     * therefore gets an exception, not false, when it passes a class outside this mediator.
     */
    @Override
    public boolean isEmbedded(Class<? extends RealmModel> clazz) {
        // The exact equals test means a proxy class passed here does not match; only the model
        // class itself is accepted.
        if (clazz.equals(com.lanretix.android.newspass.db.RealmTabPromotion.class)) {
            return false;
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmTabNotice.class)) {
            return false;
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmSearchHistory.class)) {
            return false;
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNoticeHistory.class)) {
            return false;
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmNGArticle.class)) {
            return false;
        } else if (clazz.equals(com.lanretix.android.newspass.db.RealmArticleHistory.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the shared unmodifiable set built at class load. The same instance comes back on
     * every call, and it always holds the six model classes.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }
}
