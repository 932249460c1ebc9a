// Stand-in for LitePal's org.litepal.LitePal (not served here): the static entry points the app
// calls, over org.litepal.LitePalDB (SQLite, models from assets/litepal.xml).
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.SaveExecutor;

import java.util.Collection;
import java.util.List;

/**
 * Only part of LitePal's static API is here; the real class also has select, limit, count, delete
 * by id, update and more async forms.
 */
public class LitePal {

    public static void initialize(Context context) {
        LitePalDB.initialize(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return find(modelClass, id, false);
    }

    public static <T> T find(Class<T> modelClass, long id, boolean isEager) {
        List<T> list = LitePalDB.query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null, null, null, isEager);
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePalDB.query(modelClass, null, null, "id", null, null, false);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePalDB.query(modelClass, null, null, "id", "1", null, false);
        return list.isEmpty() ? null : list.get(0);
    }

    /** conditions[0] is the where clause, the rest its values. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalDB.delete(modelClass, FluentQuery.clause(conditions), FluentQuery.args(conditions));
    }

    /** Saves every object in one transaction; false and nothing kept when one fails. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        synchronized (LitePalDB.class) {
            android.database.sqlite.SQLiteDatabase db = LitePalDB.db();
            db.beginTransaction();
            try {
                for (T o : collection) {
                    LitePalDB.save(o);
                }
                db.setTransactionSuccessful();
                return true;
            } catch (RuntimeException e) {
                // Returns false without printing the stack trace that LitePal's own saveAll
                // prints.
                return false;
            } finally {
                db.endTransaction();
            }
        }
    }

    public static <T extends LitePalSupport> SaveExecutor saveAllAsync(Collection<T> collection) {
        return new SaveExecutor(() -> saveAll(collection));
    }
}
