package com.obravia.android.orm.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obravia.android.orm.annotation.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Owns the SQLite database and one repository per entity class. Each repository creates its
 * table; a new database version drops the tables, which the repositories then create again.
 */
public abstract class BaseDatabaseManager extends SQLiteOpenHelper {

    private final Map<Class<?>, BaseRepository<?>> mRepositories = new HashMap<>();

    /**
     * @param name the database file, or null for a database in memory
     */
    protected BaseDatabaseManager(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /**
     * The repository of the entity class, made on first use from its {@link Entity} annotation.
     */
    public synchronized BaseRepository<?> getRepository(Class<?> entityClass) {
        BaseRepository<?> repository = mRepositories.get(entityClass);
        if (repository == null) {
            Entity entity = entityClass.getAnnotation(Entity.class);
            try {
                repository = entity.repositoryClass().getConstructor(BaseDatabaseManager.class).newInstance(this);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create the repository of " + entityClass.getName(), e);
            }
            mRepositories.put(entityClass, repository);
        }
        return repository;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The repositories create their tables.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        List<String> tables = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        try {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
        }
    }
}
