// Part of the stand-in for LitePal (org.litepal, not served here): the database behind LitePal and
// LitePalSupport. Reads assets/litepal.xml (dbname, version, <list><mapping class="..."/></list>),
// makes one table per model from its simple fields (column "id" is the row id, baseObjId), adds
// missing columns on open, and keeps one-to-many lists through a "<owner>_id" column in the
// element's table (a list left null on save keeps its rows). Values always go in as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import android.util.Xml;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LitePalDB {

    /** How one model class maps to its table. */
    public static final class Model {
        final Class<?> type;
        final String table;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        /** One-to-many lists whose elements are models; their rows point back through fkColumn(). */
        final List<Field> lists = new ArrayList<>();
        Field idField;

        Model(Class<?> type) {
            this.type = type;
            this.table = type.getSimpleName().toLowerCase();
            Set<String> seen = new HashSet<>();
            for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    // Only static, transient and synthetic fields are skipped here; LitePal's
                    // @Column annotation (ignore, unique, nullable, defaultValue) is never read,
                    // so such fields still get plain columns.
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    String name = f.getName();
                    if (name.equalsIgnoreCase("id") || name.equalsIgnoreCase("_id")) {
                        if (isInteger(f.getType())) {
                            idField = f;
                        }
                        continue;
                    }
                    // A field holding a single model object, or a list of plain values such as
                    // strings, fits neither branch and is dropped here; LitePal keeps those
                    // through a foreign key or a table of its own.
                    if (sqlType(f.getType()) != null) {
                        // SQLite names ignore case; the first field of a name keeps the column.
                        if (seen.add(name.toLowerCase())) {
                            fields.add(f);
                            columns.add(name);
                        }
                    } else if (elementModel(f) != null) {
                        lists.add(f);
                    }
                }
            }
        }

        String fkColumn() {
            return table + "_id";
        }
    }

    private static Context context;
    private static SQLiteDatabase db;
    private static final Map<Class<?>, Model> models = new HashMap<>();
    private static final Set<Class<?>> known = new LinkedHashSet<>();
    private static final Set<Class<?>> ready = new HashSet<>();

    private LitePalDB() {
    }

    static synchronized void initialize(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static synchronized SQLiteDatabase db() {
        if (db == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            String name = "litepal";
            int version = 1;
            List<String> classes = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(in, "UTF-8");
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("dbname".equals(p.getName())) {
                        name = p.getAttributeValue(null, "value");
                    } else if ("version".equals(p.getName())) {
                        version = Integer.parseInt(p.getAttributeValue(null, "value").trim());
                    } else if ("mapping".equals(p.getName())) {
                        classes.add(p.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            if (!name.endsWith(".db")) {
                name += ".db";
            }
            db = new SQLiteOpenHelper(context, name, null, version) {
                @Override
                public void onCreate(SQLiteDatabase d) {
                }

                // Schema changes here never wait for a version bump: ensure() adds missing columns
                // on every open and never drops any, whereas LitePal alters tables only when the
                // version in litepal.xml goes up.
                @Override
                public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
                }

                @Override
                public void onDowngrade(SQLiteDatabase d, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
            for (String cls : classes) {
                try {
                    known.add(Class.forName(cls.trim()));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("litepal.xml maps a missing class " + cls, e);
                }
            }
            for (Class<?> k : new ArrayList<>(known)) {
                ensure(k);
            }
        }
        return db;
    }

    /** The model of a class, its table made or widened to fit on first use. */
    public static synchronized Model model(Class<?> type) {
        db();
        // LitePal itself only builds tables for the classes litepal.xml maps, so an unmapped class
        // fails there instead of getting a table as it does here.
        if (known.add(type)) {
            // A class missing from litepal.xml: its own table, and its lists' columns in the element tables.
            ready.clear();
        }
        ensure(type);
        return models.get(type);
    }

    private static Model describe(Class<?> type) {
        Model m = models.get(type);
        if (m == null) {
            m = new Model(type);
            models.put(type, m);
        }
        return m;
    }

    private static void ensure(Class<?> type) {
        if (ready.contains(type)) {
            return;
        }
        Model m = describe(type);
        Map<String, String> wanted = new java.util.LinkedHashMap<>();
        for (int i = 0; i < m.fields.size(); i++) {
            wanted.put(m.columns.get(i), sqlType(m.fields.get(i).getType()));
        }
        for (Class<?> owner : known) {
            Model om = describe(owner);
            for (Field f : om.lists) {
                if (elementModel(f) == type) {
                    wanted.put(om.fkColumn(), "integer");
                }
            }
        }
        db.execSQL("create table if not exists " + q(m.table) + " (id integer primary key autoincrement)");
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("pragma table_info(" + q(m.table) + ")", null)) {
            while (c.moveToNext()) {
                have.add(c.getString(1).toLowerCase());
            }
        }
        for (Map.Entry<String, String> e : wanted.entrySet()) {
            if (have.add(e.getKey().toLowerCase())) {
                db.execSQL("alter table " + q(m.table) + " add column " + q(e.getKey()) + " " + e.getValue());
            }
        }
        ready.add(type);
        for (Field f : m.lists) {
            Class<?> el = elementModel(f);
            if (known.add(el)) {
                ready.clear();
            }
            ready.remove(el);
            ensure(el);
        }
    }

    static String q(String name) {
        return "\"" + name + "\"";
    }

    private static boolean isInteger(Class<?> t) {
        return t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class;
    }

    private static String sqlType(Class<?> t) {
        if (isInteger(t) || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "text";
        }
        if (t == byte[].class) {
            return "blob";
        }
        return null;
    }

    /** The model class a collection field holds, or null. */
    static Class<?> elementModel(Field f) {
        if (!Collection.class.isAssignableFrom(f.getType())) {
            return null;
        }
        Type g = f.getGenericType();
        if (g instanceof ParameterizedType) {
            Type[] a = ((ParameterizedType) g).getActualTypeArguments();
            if (a.length == 1 && a[0] instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) a[0])) {
                return (Class<?>) a[0];
            }
        }
        return null;
    }

    /** The column values of a model object. */
    public static ContentValues values(Model m, Object o) {
        ContentValues v = new ContentValues();
        try {
            for (int i = 0; i < m.fields.size(); i++) {
                Field f = m.fields.get(i);
                String col = m.columns.get(i);
                Object x = f.get(o);
                if (x == null) {
                    v.putNull(col);
                } else if (x instanceof Boolean) {
                    v.put(col, (Boolean) x ? 1 : 0);
                } else if (x instanceof Date) {
                    v.put(col, ((Date) x).getTime());
                } else if (x instanceof Character) {
                    v.put(col, x.toString());
                } else if (x instanceof byte[]) {
                    v.put(col, (byte[]) x);
                } else if (x instanceof Integer || x instanceof Long || x instanceof Short) {
                    v.put(col, ((Number) x).longValue());
                } else if (x instanceof Float || x instanceof Double) {
                    v.put(col, ((Number) x).doubleValue());
                } else {
                    v.put(col, x.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    /** Rows of one model as objects; with eager, its one-to-many lists are filled too. */
    public static synchronized <T> List<T> query(Class<T> type, String where, String[] args,
                                                 String orderBy, String limit, String offset, boolean eager) {
        Model m = model(type);
        StringBuilder sql = new StringBuilder("select * from ").append(q(m.table));
        if (where != null && !where.isEmpty()) {
            sql.append(" where ").append(where);
        }
        if (orderBy != null && !orderBy.isEmpty()) {
            sql.append(" order by ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" limit ").append(limit);
            if (offset != null) {
                sql.append(" offset ").append(offset);
            }
        }
        List<T> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql.toString(), args)) {
            while (c.moveToNext()) {
                out.add(read(m, type, c));
            }
        }
        if (eager) {
            for (T o : out) {
                loadLists(m, o);
            }
        }
        return out;
    }

    private static <T> T read(Model m, Class<T> type, Cursor c) {
        try {
            Constructor<T> k = type.getDeclaredConstructor();
            k.setAccessible(true);
            T o = k.newInstance();
            long id = c.getLong(c.getColumnIndexOrThrow("id"));
            ((LitePalSupport) o).assignBaseObjId(id);
            setId(m, o, id);
            for (int i = 0; i < m.fields.size(); i++) {
                Field f = m.fields.get(i);
                int ci = c.getColumnIndex(m.columns.get(i));
                if (ci < 0) {
                    continue;
                }
                Class<?> t = f.getType();
                if (c.isNull(ci)) {
                    if (!t.isPrimitive()) {
                        f.set(o, null);
                    }
                } else if (t == int.class || t == Integer.class) {
                    f.set(o, c.getInt(ci));
                } else if (t == long.class || t == Long.class) {
                    f.set(o, c.getLong(ci));
                } else if (t == short.class || t == Short.class) {
                    f.set(o, c.getShort(ci));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(o, c.getInt(ci) != 0);
                } else if (t == float.class || t == Float.class) {
                    f.set(o, c.getFloat(ci));
                } else if (t == double.class || t == Double.class) {
                    f.set(o, c.getDouble(ci));
                } else if (t == Date.class) {
                    f.set(o, new Date(c.getLong(ci)));
                } else if (t == String.class) {
                    f.set(o, c.getString(ci));
                } else if (t == char.class || t == Character.class) {
                    String s = c.getString(ci);
                    if (!s.isEmpty()) {
                        f.set(o, s.charAt(0));
                    }
                } else if (t == byte[].class) {
                    f.set(o, c.getBlob(ci));
                }
            }
            return o;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type.getName(), e);
        }
    }

    static void setId(Model m, Object o, long id) {
        if (m.idField == null) {
            return;
        }
        try {
            Class<?> t = m.idField.getType();
            if (t == int.class || t == Integer.class) {
                m.idField.set(o, (int) id);
            } else if (t == short.class || t == Short.class) {
                m.idField.set(o, (short) id);
            } else {
                m.idField.set(o, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void loadLists(Model m, Object o) {
        long id = ((LitePalSupport) o).getBaseObjId();
        try {
            for (Field f : m.lists) {
                Class<?> el = elementModel(f);
                List items = query(el, q(m.fkColumn()) + " = ?", new String[]{String.valueOf(id)}, "id", null, null, false);
                Collection target;
                if (f.getType().isAssignableFrom(ArrayList.class)) {
                    target = new ArrayList(items);
                } else {
                    target = (Collection) f.getType().getDeclaredConstructor().newInstance();
                    target.addAll(items);
                }
                f.set(o, target);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Inserts the object, or updates its row when it is saved; then points its listed rows at it. */
    public static synchronized void save(LitePalSupport o) {
        Model m = model(o.getClass());
        ContentValues v = values(m, o);
        if (o.isSaved()) {
            db.update(q(m.table), v, "id = ?", new String[]{String.valueOf(o.getBaseObjId())});
        } else {
            long id = db.insertOrThrow(q(m.table), null, v);
            o.assignBaseObjId(id);
        }
        setId(m, o, o.getBaseObjId());
        linkLists(m, o);
    }

    /** Rows of the lists that are set (not null) point at the owner; rows no longer listed are let go. */
    private static void linkLists(Model m, LitePalSupport o) {
        String ownerId = String.valueOf(o.getBaseObjId());
        try {
            Map<Class<?>, List<Object>> byElement = new HashMap<>();
            for (Field f : m.lists) {
                Collection<?> items = (Collection<?>) f.get(o);
                if (items != null) {
                    Class<?> el = elementModel(f);
                    if (!byElement.containsKey(el)) {
                        byElement.put(el, new ArrayList<>());
                    }
                    byElement.get(el).addAll(items);
                }
            }
            for (Map.Entry<Class<?>, List<Object>> e : byElement.entrySet()) {
                Model em = model(e.getKey());
                ContentValues none = new ContentValues();
                none.putNull(m.fkColumn());
                db.update(q(em.table), none, q(m.fkColumn()) + " = ?", new String[]{ownerId});
                for (Object item : e.getValue()) {
                    LitePalSupport s = (LitePalSupport) item;
                    if (s != null && s.isSaved()) {
                        ContentValues link = new ContentValues();
                        link.put(m.fkColumn(), o.getBaseObjId());
                        db.update(q(em.table), link, "id = ?", new String[]{String.valueOf(s.getBaseObjId())});
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deletes matching rows of a model and the listed rows that point at them; returns the count. */
    public static synchronized int delete(Class<?> type, String where, String[] args) {
        Model m = model(type);
        for (Field f : m.lists) {
            Model em = model(elementModel(f));
            String in = "select id from " + q(m.table) + (where == null || where.isEmpty() ? "" : " where " + where);
            db.execSQL("delete from " + q(em.table) + " where " + q(m.fkColumn()) + " in (" + in + ")",
                    args == null ? new Object[0] : args);
        }
        return db.delete(q(m.table), where == null || where.isEmpty() ? null : where, args);
    }

    public static synchronized int count(Class<?> type, String where, String[] args) {
        Model m = model(type);
        String sql = "select count(*) from " + q(m.table) + (where == null || where.isEmpty() ? "" : " where " + where);
        try (Cursor c = db.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
