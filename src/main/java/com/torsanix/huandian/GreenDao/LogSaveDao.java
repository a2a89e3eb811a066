/*
 * Maps LogSave objects to rows of the LOG_SAVE table and back. Column order is fixed by
 * Properties: _id at 0, TIME at 1, CONTENT at 2 and TYPE at 3. bindValues writes statement
 * parameters 1 to 4 and readEntity reads cursor columns offset+0 to offset+3, so Properties,
 * createTable and both sides of the mapping must change together. The greenDAO base class calls
 * these hooks for inserts, updates and queries, and after an insert updateKeyAfterInsert copies
 * the new row id into the entity.
 */
package com.torsanix.huandian.GreenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOG_SAVE".
 */
public class LogSaveDao extends AbstractDao<LogSave, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "LOG_SAVE";

    /**
     * Properties of entity LogSave.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in a cursor row; true marks the primary key,
         * stored in SQLite's "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
    }

    public LogSaveDao(DaoConfig config) {
        super(config);
    }

    public LogSaveDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row; a row inserted with a
        // null id gets the next free one.
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_SAVE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"CONTENT\" TEXT," + // 2: content
                "\"TYPE\" TEXT);"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_SAVE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogSave entity) {
        // Statements are reused across entities, so without clearing, a null field would keep the
        // previous entity's value instead of being written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LogSave entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; both
        // must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LogSave readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; a row (5, "10:05", "ok", NULL) at offset 0 builds
        // LogSave(5L, "10:05", "ok", null).
        LogSave entity = new LogSave( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LogSave entity, int offset) {
        // Refreshes an existing object in place instead of building a new one, with the same null
        // handling.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(LogSave entity, long rowId) {
        // Writes the SQLite row id back into the entity, so later updates or deletes of this
        // object find its row; for an INTEGER PRIMARY KEY the row id is the _id value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LogSave entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LogSave entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class update stored rows and refresh entities in place through
        // readEntity(cursor, entity, offset).
        return true;
    }

}
