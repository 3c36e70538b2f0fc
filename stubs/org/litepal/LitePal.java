/*
 * Stand-in for the LitePal ORM, which the registries here do not serve: the members this app calls,
 * handed on to Android's SQLite. Each entity gets one table, made when first used, with an id
 * column and a column per public long, int or String field.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteDatabase database;
    private static final Set<Class<?>> madeTables = new HashSet<>();

    public static void initialize(Context context) {
        if (database != null) {
            database.close();
        }
        // The database name is fixed here, whereas LitePal takes it from litepal.xml.
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        madeTables.clear();
    }

    /**
     * The row with that id, or null.
     */
    public static <T> T find(Class<T> type, long id) {
        List<T> rows = where("id = ?", String.valueOf(id)).find(type);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * conditions[0] is the where clause; the rest are its ? values.
     */
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static final class Query {
        private final String[] conditions;

        private Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> type) {
            String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
            List<T> rows = new ArrayList<>();
            // Rows come ordered by id here, whereas LitePal's find adds no ORDER BY unless order()
            // is called.
            try (Cursor cursor = table(type).query(type.getSimpleName(), null, conditions[0], args, null, null, "id")) {
                List<Field> fields = fields(type);
                while (cursor.moveToNext()) {
                    T row = type.getDeclaredConstructor().newInstance();
                    for (Field field : fields) {
                        int column = cursor.getColumnIndexOrThrow(column(field));
                        if (field.getType() == String.class) {
                            field.set(row, cursor.getString(column));
                        } else if (field.getType() == int.class) {
                            field.setInt(row, cursor.getInt(column));
                        } else {
                            field.setLong(row, cursor.getLong(column));
                        }
                    }
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }
    }

    /**
     * Inserts a new row and sets its id on the object, or updates the row that the object has.
     */
    public static boolean save(LitePalSupport entity) {
        try {
            ContentValues values = new ContentValues();
            List<Field> fields = fields(entity.getClass());
            for (Field field : fields) {
                if (!column(field).equals("id")) {
                    Object value = field.get(entity);
                    values.put(field.getName(), value == null ? null : value.toString());
                }
            }
            SQLiteDatabase db = table(entity.getClass());
            long id = fields.get(0).getLong(entity);
            if (id > 0) {
                return db.update(entity.getClass().getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)}) == 1;
            }
            id = db.insert(entity.getClass().getSimpleName(), null, values);
            for (Field field : fields) {
                if (column(field).equals("id")) {
                    field.setLong(entity, id);
                }
            }
            return id > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SQLiteDatabase table(Class<?> type) throws ReflectiveOperationException {
        if (madeTables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + type.getSimpleName()
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(type)) {
                if (!column(field).equals("id")) {
                    sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
                }
            }
            database.execSQL(sql.append(")").toString());
        }
        return database;
    }

    /**
     * LitePalSupport's row id, then the entity's public non-static long, int and String fields.
     */
    private static List<Field> fields(Class<?> type) throws ReflectiveOperationException {
        List<Field> fields = new ArrayList<>();
        Field baseObjId = LitePalSupport.class.getDeclaredField("baseObjId");
        baseObjId.setAccessible(true);
        fields.add(baseObjId);
        // Only public fields become columns here, whereas LitePal maps private fields too.
        for (Field field : type.getFields()) {
            Class<?> kind = field.getType();
            if (!Modifier.isStatic(field.getModifiers()) && (kind == long.class || kind == int.class || kind == String.class)) {
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * The row id and an entity's own id field share the id column.
     */
    private static String column(Field field) {
        return field.getDeclaringClass() == LitePalSupport.class ? "id" : field.getName();
    }
}
