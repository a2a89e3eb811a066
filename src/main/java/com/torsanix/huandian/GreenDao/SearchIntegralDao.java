/*
 * Maps SearchIntegral objects to rows of the SEARCH_INTEGRAL table and back. The layout is two
 * columns: _id at position 0 and SEARCH_KEY at position 1. bindValues fills statement parameters 1
 * and 2 and readEntity reads cursor columns offset+0 and offset+1, so these, Properties and
 * createTable must change together. The greenDAO base class drives these hooks for inserts,
 * updates and queries, and after an insert the new row id is copied into the entity.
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
 * DAO for table "SEARCH_INTEGRAL".
 */
public class SearchIntegralDao extends AbstractDao<SearchIntegral, Long> {

    /**
     * Must match the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "SEARCH_INTEGRAL";

    /**
     * Properties of entity SearchIntegral.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's cursor position; true marks the primary key, stored
         * in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SearchKey = new Property(1, String.class, "searchKey", false, "SEARCH_KEY");
    }

    public SearchIntegralDao(DaoConfig config) {
        super(config);
    }

    public SearchIntegralDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps ids of deleted rows from being reused; nothing stops two rows from
        // holding the same SEARCH_KEY.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_INTEGRAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"SEARCH_KEY\" TEXT);"); // 1: searchKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_INTEGRAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchIntegral entity) {
        // Clearing matters because the statement is reused; otherwise a null searchKey would keep
        // the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite picks the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(2, searchKey);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchIntegral entity) {
        // Same binding for the platform statement type; both overloads must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(2, searchKey);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchIntegral readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; a row (3, "abc") at offset 0 builds SearchIntegral(3L,
        // "abc").
        SearchIntegral entity = new SearchIntegral( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // searchKey
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchIntegral entity, int offset) {
        // Refreshes an existing object in place with the same null handling.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchIntegral entity, long rowId) {
        // Copies the SQLite row id, which equals _id here, into the entity so later updates or
        // deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchIntegral entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchIntegral entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class update stored rows and refresh entities in place.
        return true;
    }

}
