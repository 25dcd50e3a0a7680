// Stand-in for LitePal, which no registry serves: only the members this app calls.
package org.litepal;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-memory table per model class. Conditions take the simple form "column = ?", joined by
 * "and", with one argument per "?"; a column is the model's field of that name, case ignored.
 */
public class LitePal {
    private static final Map<Class<?>, List<LitePalSupport>> TABLES = new HashMap<>();

    /** Deletes the rows of the class that meet the conditions (all rows without conditions). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (TABLES) {
            List<LitePalSupport> rows = TABLES.get(modelClass);
            if (rows == null) {
                return 0;
            }
            int before = rows.size();
            rows.removeIf(row -> matches(row, conditions));
            return before - rows.size();
        }
    }

    /** Adds the row to its table; saving a row already there keeps one copy. */
    public static boolean save(LitePalSupport row) {
        synchronized (TABLES) {
            List<LitePalSupport> rows = TABLES.computeIfAbsent(row.getClass(), k -> new ArrayList<>());
            for (LitePalSupport r : rows) {
                if (r == row) {
                    return true;
                }
            }
            rows.add(row);
            return true;
        }
    }

    private static boolean matches(Object row, String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            return true;
        }
        String[] clauses = conditions[0].split("(?i)\\s+and\\s+");
        for (int i = 0; i < clauses.length; i++) {
            String[] parts = clauses[i].split("=");
            if (parts.length != 2 || !parts[1].trim().equals("?") || i + 1 >= conditions.length) {
                throw new IllegalArgumentException("unsupported condition: " + conditions[0]);
            }
            Object value = value(row, parts[0].trim());
            if (value == null ? conditions[i + 1] != null : !String.valueOf(value).equals(conditions[i + 1])) {
                return false;
            }
        }
        return true;
    }

    private static Object value(Object row, String column) {
        for (Class<?> c = row.getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase(column)) {
                    f.setAccessible(true);
                    try {
                        return f.get(row);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("no column " + column + " in " + row.getClass().getSimpleName());
    }
}
