/*
 * Maps SortingRecordModel objects to a five-column table holding id, goods unique code, wave type,
 * time and stock number. bindValues fills statement slots 1 to 5 from the entity. The readEntity
 * pair builds a new entity or refills an existing one from cursor columns starting at an offset.
 * updateKeyAfterInsert copies the new row id into the entity so getKey and hasKey see it. Time is
 * the only non-key value that can never be NULL, and the stock number is stored as text.
 */
package com.jalrator.textile.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jalrator.textile.common.model.SortingRecordModel;

/**
 * DAO for table "SORTING_RECORD_MODEL", in the form greenDAO's generator writes.
 */
public class SortingRecordModelDao extends AbstractDao<SortingRecordModel, Long> {

    public static final String TABLENAME = "SORTING_RECORD_MODEL";

    /**
     * Properties of entity SortingRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset + n and bound at slot n + 1; Time, for example, is
         * ordinal 3, read at offset + 3 and bound at slot 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodsUniqueCode = new Property(1, String.class, "goodsUniqueCode", false, "GOODS_UNIQUE_CODE");
        public final static Property WaveType = new Property(2, String.class, "waveType", false, "WAVE_TYPE");
        /**
         * Primitive long: the TIME column is NOT NULL, and bindValues binds it without a null
         * check.
         */
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        /**
         * Declared as String, so ordering by StockNum in a query compares text, and "10" sorts
         * before "9".
         */
        public final static Property StockNum = new Property(4, String.class, "stockNum", false, "STOCK_NUM");
    }


    public SortingRecordModelDao(DaoConfig config) {
        super(config);
    }

    public SortingRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TIME carries NOT NULL; an insert that leaves any other slot unbound stores NULL
        // there.
        db.execSQL("CREATE TABLE " + constraint + "\"SORTING_RECORD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_UNIQUE_CODE\" TEXT," + // 1: goodsUniqueCode
                "\"WAVE_TYPE\" TEXT," + // 2: waveType
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"STOCK_NUM\" TEXT);"); // 4: stockNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SORTING_RECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SortingRecordModel entity) {
        // Bindings are reset because a statement can be reused across entities; an unbound slot
        // would otherwise keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so SQLite assigns the next AUTOINCREMENT key; a set id
        // writes that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goodsUniqueCode = entity.getGoodsUniqueCode();
        if (goodsUniqueCode != null) {
            stmt.bindString(2, goodsUniqueCode);
        }

        String waveType = entity.getWaveType();
        if (waveType != null) {
            stmt.bindString(3, waveType);
        }
        stmt.bindLong(4, entity.getTime());

        String stockNum = entity.getStockNum();
        if (stockNum != null) {
            stmt.bindString(5, stockNum);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SortingRecordModel entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; both must bind
        // the same slots in the same order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goodsUniqueCode = entity.getGoodsUniqueCode();
        if (goodsUniqueCode != null) {
            stmt.bindString(2, goodsUniqueCode);
        }

        String waveType = entity.getWaveType();
        if (waveType != null) {
            stmt.bindString(3, waveType);
        }
        stmt.bindLong(4, entity.getTime());

        String stockNum = entity.getStockNum();
        if (stockNum != null) {
            stmt.bindString(5, stockNum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway through a row; with offset 0 the key is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SortingRecordModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow columns 0 to 4. TIME is read directly with getLong since
        // the column cannot be NULL.
        SortingRecordModel entity = new SortingRecordModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsUniqueCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // waveType
            cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // stockNum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SortingRecordModel entity, int offset) {
        // Overwrites every field of an existing entity from the row, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsUniqueCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWaveType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setStockNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(SortingRecordModel entity, long rowId) {
        // The new row id becomes the entity id; after two inserts into a never-used table, the
        // second entity has id 2.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SortingRecordModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SortingRecordModel entity) {
        // Throws on a null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
