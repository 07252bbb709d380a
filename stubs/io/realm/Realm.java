// Stand-in for io.realm.Realm (served only with native code the JVM cannot load): a small
// in-memory store, per class, that keeps objects in insertion order and replaces an object with
// the same @PrimaryKey value. Transactions run at once on the calling thread; the store lives as
// long as the process.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();

    private boolean mClosed;

    private Realm() {
    }

    /**
     * This stub ignores the context and needs no call to init. Realm throws from
     * getDefaultInstance until init has run.
     */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            transaction.execute(this);
        }
    }

    /**
     * Runs at once on the calling thread. Realm runs an async transaction on a background thread.
     */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    /**
     * This stub accepts a call outside a transaction. Realm throws IllegalStateException there.
     */
    public void insertOrUpdate(RealmObject object) {
        synchronized (STORE) {
            List<RealmObject> objects = STORE.get(object.getClass());
            if (objects == null) {
                objects = new ArrayList<>();
                STORE.put(object.getClass(), objects);
            }
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object value = fieldValue(object, key.getName());
                for (int i = 0; i < objects.size(); i++) {
                    if (Objects.equals(value, fieldValue(objects.get(i), key.getName()))) {
                        objects.set(i, object);
                        return;
                    }
                }
            }
            objects.add(object);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (STORE) {
            List<RealmObject> objects = STORE.get(clazz);
            return new RealmQuery<>(objects == null
                    ? new ArrayList<E>() : new ArrayList<>((List<E>) (List<?>) objects));
        }
    }

    public boolean isClosed() {
        return mClosed;
    }

    /**
     * This stub only sets the flag, and later queries and writes still work. Realm throws on use
     * after close.
     */
    public void close() {
        mClosed = true;
    }

    static boolean delete(List<? extends RealmObject> objects) {
        boolean deleted = false;
        synchronized (STORE) {
            for (RealmObject object : objects) {
                List<RealmObject> stored = STORE.get(object.getClass());
                if (stored != null) {
                    for (int i = stored.size() - 1; i >= 0; i--) {
                        if (stored.get(i) == object) {
                            stored.remove(i);
                            deleted = true;
                        }
                    }
                }
            }
        }
        return deleted;
    }

    static Object fieldValue(RealmObject object, String fieldName) {
        try {
            return RealmQuery.field(object.getClass(), fieldName).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    public interface Transaction {

        void execute(Realm realm);
    }
}
