/*
 * Maps entity objects to rows of one SQLite table by reflection. The constructor collects the
 * Column fields of the entity class and its superclasses and creates the table. Reads turn cursor
 * rows back into objects through readValue, and writes flatten objects into ContentValues through
 * toContentValues. sqlType, toContentValues and readValue must agree on how each Java type is
 * stored. Every call asks the manager for its writable database, and filter values are bound as
 * selection arguments.
 */
package com.obravia.android.orm.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obravia.android.orm.annotation.Column;
import com.obravia.android.orm.annotation.PrimaryKey;
import com.obravia.android.orm.query.filter.EqualsFilter;
import com.obravia.android.orm.util.OrderBy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Table of the entity class T (the type argument of the subclass): one column per {@link Column}
 * field of T and its superclasses, named after the field. The table is created when the
 * repository is made. Values always go to SQLite as arguments.
 */
public abstract class BaseRepository<T extends BaseEntity> {

    /**
     * Shared manager; each database call asks it for the writable database, so the repository
     * keeps no database handle of its own.
     */
    private final BaseDatabaseManager mManager;
    private final Class<T> mEntityClass;
    private final String mTable;
    /**
     * Fields of the entity class come first, then those of each superclass, in the order
     * reflection returns them; this order is also the column order of CREATE TABLE.
     */
    private final List<Field> mColumns = new ArrayList<>();
    /**
     * Stays null when no Column field carries PrimaryKey; if several do, the last one scanned
     * wins, which is a superclass field over a subclass field.
     */
    private Field mPrimaryKey;

    public BaseRepository(BaseDatabaseManager manager) {
        mManager = manager;
        mEntityClass = findEntityClass();
        mTable = mEntityClass.getSimpleName();
        // Walks up to Object, whose superclass is null, so inherited Column fields are stored too.
        for (Class<?> type = mEntityClass; type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    // Lets private fields be read and written by get/set later.
                    field.setAccessible(true);
                    mColumns.add(field);
                    // PrimaryKey counts only on a field that also has Column.
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        mPrimaryKey = field;
                    }
                }
            }
        }
        // getWritableDatabase opens the database, and on a new version runs onUpgrade, which drops
        // every table, before this CREATE runs; IF NOT EXISTS keeps an existing table and its
        // rows.
        mManager.getWritableDatabase().execSQL(createTableSql());
    }

    public Cursor cursorFindAll() {
        return getDatabase().query(quote(mTable), null, null, null, null, null, null);
    }

    /**
     * The clause quotes the column, e.g. "name" DESC.
     */
    public Cursor cursorFindAll(OrderBy orderBy) {
        return getDatabase().query(quote(mTable), null, null, null, null, null, orderBy.getClause());
    }

    public Cursor cursorFindByFilter(EqualsFilter filter) {
        return getDatabase().query(quote(mTable), null, filter.getSelection(), filter.getSelectionArgs(),
                null, null, null);
    }

    public Vector<T> findByFilter(EqualsFilter filter) {
        // The cursor is closed by getObjectListFromCursor.
        return new Vector<>(getObjectListFromCursor(cursorFindByFilter(filter)));
    }

    /**
     * Reads every row of the cursor and closes it.
     */
    public List<T> getObjectListFromCursor(Cursor cursor) {
        List<T> list = new ArrayList<>(cursor.getCount());
        try {
            // Rewinds to before the first row, so a cursor that was already moved is still read
            // from the start.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                list.add(getObjectFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Reads the row the cursor is on.
     */
    public T getObjectFromCursor(Cursor cursor) {
        // createEntity is a hook, so a subclass can choose the object per row.
        T entity = createEntity(cursor);
        try {
            for (Field field : mColumns) {
                int index = cursor.getColumnIndex(field.getName());
                // A column missing from the cursor, or holding NULL, leaves the field at the value
                // the constructor gave it.
                if (index >= 0 && !cursor.isNull(index)) {
                    field.set(entity, readValue(cursor, index, field.getType()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return entity;
    }

    /**
     * Makes the object for a row, by default with the entity's no-argument constructor.
     */
    protected T createEntity(Cursor cursor) {
        try {
            // Needs a no-argument constructor; setAccessible lets it be private. Any failure is
            // wrapped in IllegalStateException.
            Constructor<T> constructor = mEntityClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + mEntityClass.getName(), e);
        }
    }

    /**
     * Adds a row; a generated key is written back to the entity.
     */
    public void insert(T entity) {
        // A generated key is left out of the values so that SQLite assigns it; insertOrThrow
        // throws SQLException instead of returning -1.
        long rowId = getDatabase().insertOrThrow(quote(mTable), null, toContentValues(entity, isGenerated()));
        if (isGenerated()) {
            try {
                // Field.set does not narrow a Long, so non-long keys get an int: row id 42 becomes
                // Integer 42.
                if (mPrimaryKey.getType() == long.class || mPrimaryKey.getType() == Long.class) {
                    mPrimaryKey.set(entity, rowId);
                } else {
                    mPrimaryKey.set(entity, (int) rowId);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Writes the entity to the row with its primary key.
     */
    public void update(T entity) {
        Object key;
        try {
            key = mPrimaryKey.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // The key is bound as text, e.g. key 7 gives "id" = ? with argument "7".
        EqualsFilter filter = new EqualsFilter(mPrimaryKey.getName(), key);
        // The key column is skipped, so only the other columns are rewritten.
        getDatabase().update(quote(mTable), toContentValues(entity, true), filter.getSelection(),
                filter.getSelectionArgs());
    }

    public void deleteByFilter(EqualsFilter filter) {
        getDatabase().delete(quote(mTable), filter.getSelection(), filter.getSelectionArgs());
    }

    public void deleteAll() {
        // With no WHERE clause every row is removed, but the table stays.
        getDatabase().delete(quote(mTable), null, null);
    }

    private SQLiteDatabase getDatabase() {
        return mManager.getWritableDatabase();
    }

    private boolean isGenerated() {
        // True only when there is a key field and its generate() is set.
        return mPrimaryKey != null && mPrimaryKey.getAnnotation(PrimaryKey.class).generate();
    }

    private ContentValues toContentValues(T entity, boolean skipPrimaryKey) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : mColumns) {
                // Compared by identity; the key is left out entirely, not even written as NULL.
                if (skipPrimaryKey && field == mPrimaryKey) {
                    continue;
                }
                Object value = field.get(entity);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Boolean) {
                    // Stored as 1 or 0 to fit the INTEGER column; readValue treats any nonzero
                    // value as true.
                    values.put(name, (Boolean) value ? 1L : 0L);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else if (value instanceof byte[]) {
                    values.put(name, (byte[]) value);
                } else if (value instanceof Enum) {
                    // Stored by constant name and read back by Enum.valueOf, which throws for a
                    // name the enum no longer has.
                    values.put(name, ((Enum<?>) value).name());
                } else {
                    throw new IllegalArgumentException("Unsupported column type: " + field);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            // Cursor has no byte getter, so the int is narrowed.
            return (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == byte[].class) {
            return cursor.getBlob(index);
        } else if (type.isEnum()) {
            return Enum.valueOf((Class<Enum>) type, cursor.getString(index));
        }
        throw new IllegalArgumentException("Unsupported column type: " + type);
    }

    private static String sqlType(Class<?> type) {
        // Enums are checked here, before the primitive and Number tests, so they become TEXT.
        if (type == String.class || type.isEnum()) {
            return "TEXT";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        } else if (type == byte[].class) {
            return "BLOB";
        } else if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) {
            return "INTEGER";
        }
        throw new IllegalArgumentException("Unsupported column type: " + type);
    }

    private String createTableSql() {
        // E.g. a class Note with fields @PrimaryKey(generate = true) long id, then String text,
        // gives CREATE TABLE IF NOT EXISTS "Note" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "text"
        // TEXT).
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(mTable)).append(" (");
        for (int i = 0; i < mColumns.size(); i++) {
            Field field = mColumns.get(i);
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            if (field == mPrimaryKey) {
                sql.append(isGenerated() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        return sql.append(')').toString();
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    @SuppressWarnings("unchecked")
    private Class<T> findEntityClass() {
        Class<?> type = getClass();
        // Climbs from the runtime class to the one whose direct superclass is BaseRepository<...>,
        // so a subclass of a concrete repository still finds the entity class.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)
                || ((ParameterizedType) type.getGenericSuperclass()).getRawType() != BaseRepository.class) {
            type = type.getSuperclass();
        }
        Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        // A parameterized argument such as Box<Item> is reduced to its raw class Box.
        if (argument instanceof ParameterizedType) {
            argument = ((ParameterizedType) argument).getRawType();
        }
        return (Class<T>) argument;
    }
}
