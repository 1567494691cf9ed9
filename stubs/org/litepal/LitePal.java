// Replacement for LitePal (not served): a small SQLite store, one table per saved class, columns from its fields.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike LitePal, this needs no litepal.xml and no list of mapped classes. initialize must run
 * before the first query, because the helper is built from that context. Each table, named by the
 * lowercase simple class name, is created with CREATE TABLE IF NOT EXISTS on first use in the
 * process and is never altered, since the version is fixed at 1 and onUpgrade is empty. Only
 * String, number and boolean fields map. Booleans are stored as 1/0, and findAll returns rows in
 * id order. insert skips id and never writes the new row id back to the model.
 */
public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();
    private static final List<Class<?>> TYPES = Arrays.asList(String.class, int.class, Integer.class, long.class, Long.class,
            double.class, Double.class, float.class, Float.class, boolean.class, Boolean.class);

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = table(modelClass).query(tableName(modelClass), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass)) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (cursor.isNull(column)) continue;
                    Class<?> type = field.getType();
                    if (type == String.class) field.set(model, cursor.getString(column));
                    else if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(column));
                    else if (type == long.class || type == Long.class) field.set(model, cursor.getLong(column));
                    else if (type == double.class || type == Double.class) field.set(model, cursor.getDouble(column));
                    else if (type == float.class || type == Float.class) field.set(model, cursor.getFloat(column));
                    else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getInt(column) != 0);
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    // conditions: 第一个为 where 子句（用 ? 占位），其余为参数
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return table(modelClass).delete(tableName(modelClass), where, args);
    }

    // 供 LitePalSupport.save() 使用；字段 id 对应自增主键
    public static long insert(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                if (field.getName().equals("id")) continue;
                Object value = field.get(model);
                if (value == null) values.putNull(field.getName());
                else values.put(field.getName(), value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return table(model.getClass()).insert(tableName(model.getClass()), null, values);
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    // 类中声明的非静态字段，只取字符串、数字和布尔类型
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !TYPES.contains(field.getType())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    // 首次用到某个类时建表
    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (created.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName(modelClass)
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                if (field.getName().equals("id")) continue;
                Class<?> type = field.getType();
                String column = type == String.class ? "TEXT"
                        : type == double.class || type == Double.class || type == float.class || type == Float.class ? "REAL"
                        : "INTEGER";
                sql.append(", ").append(field.getName()).append(' ').append(column);
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }
}
