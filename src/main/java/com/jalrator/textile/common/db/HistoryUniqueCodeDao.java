/*
 * Maps HistoryUniqueCode objects to a two-column table holding an auto-incremented id and a
 * nullable text code. Writes go through bindValues, which fills statement slots 1 and 2 from the
 * entity. Reads go through readKey and the readEntity pair, which take columns from a cursor
 * starting at a given offset. After an insert, updateKeyAfterInsert stores the new row id in the
 * entity, and getKey and hasKey then report it.
 */
package com.jalrator.textile.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jalrator.textile.common.model.HistoryUniqueCode;

/**
 * DAO for table "HISTORY_UNIQUE_CODE", in the form greenDAO's generator writes.
 */
public class HistoryUniqueCodeDao extends AbstractDao<HistoryUniqueCode, Long> {

    public static final String TABLENAME = "HISTORY_UNIQUE_CODE";

    /**
     * Properties of entity HistoryUniqueCode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal matches the cursor position used in readEntity and is one less than the bind
         * slot: Id is ordinal 0, read at offset + 0 and bound at slot 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UniqueCode = new Property(1, String.class, "uniqueCode", false, "UNIQUE_CODE");
    }


    public HistoryUniqueCodeDao(DaoConfig config) {
        super(config);
    }

    public HistoryUniqueCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "HISTORY_UNIQUE_CODE" and does nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_UNIQUE_CODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UNIQUE_CODE\" TEXT);"); // 1: uniqueCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_UNIQUE_CODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryUniqueCode entity) {
        // A statement can be reused for many entities, so earlier bindings are cleared first.
        // Without this, a null field would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so SQLite stores NULL and AUTOINCREMENT assigns the
        // next key; a set id writes exactly that key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uniqueCode = entity.getUniqueCode();
        // A null code is left unbound and stored as NULL; readEntity turns that NULL back into
        // null.
        if (uniqueCode != null) {
            stmt.bindString(2, uniqueCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryUniqueCode entity) {
        // Binds the same slots as the DatabaseStatement overload, for the platform
        // SQLiteStatement; both overloads must bind the same slots in the same order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uniqueCode = entity.getUniqueCode();
        if (uniqueCode != null) {
            stmt.bindString(2, uniqueCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; with offset 0 the key is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryUniqueCode readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and each nullable column is checked with
        // isNull before it is read, so NULL stays null rather than becoming 0 or an empty value.
        HistoryUniqueCode entity = new HistoryUniqueCode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // uniqueCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryUniqueCode entity, int offset) {
        // Refills an existing entity in place and overwrites both fields, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUniqueCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(HistoryUniqueCode entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so an entity inserted with a
        // null id has hasKey true afterward.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryUniqueCode entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryUniqueCode entity) {
        // A null id marks an entity with no row yet. Unlike getKey, this dereferences the entity,
        // so a null entity throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
