// Stand-in for Realm, whose native library cannot load on a desktop JVM: only the members this app calls.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small in-memory object store. All Realm instances of the process share one store, so a row
 * inserted through one instance is found through another. Nothing survives the process.
 */
public class Realm {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private Realm() {
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Stores a copy of the object; later changes to the argument do not reach the store. */
    public void insert(RealmObject object) {
        RealmObject copy = copyOf(object);
        synchronized (STORE) {
            STORE.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(copy);
        }
    }

    /** Writes reach the store at once, so a transaction only brackets them. */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    /** The store is shared by the process; closing an instance leaves it as it is. */
    public void close() {
    }

    /** A snapshot of the stored rows of a class. */
    static <E extends RealmObject> List<E> rows(Class<E> clazz) {
        synchronized (STORE) {
            List<RealmObject> list = STORE.get(clazz);
            List<E> result = new ArrayList<>();
            if (list != null) {
                for (RealmObject o : list) {
                    result.add(clazz.cast(o));
                }
            }
            return result;
        }
    }

    static void remove(RealmObject object) {
        synchronized (STORE) {
            List<RealmObject> list = STORE.get(object.getClass());
            if (list != null) {
                list.removeIf(o -> o == object);
            }
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    private static RealmObject copyOf(RealmObject object) {
        try {
            java.lang.reflect.Constructor<? extends RealmObject> ctor = object.getClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            RealmObject copy = ctor.newInstance();
            for (Class<?> c = object.getClass(); c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    f.setAccessible(true);
                    f.set(copy, f.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot copy " + object.getClass().getName(), e);
        }
    }
}
