/*
 * Maps NoPurchaseIntoStorageStoreModel objects to an eight-column table and back. bindValues turns
 * the goods list into a string when writing, and both readEntity methods turn it back into a list.
 * Store id, store name, user id, warehouse name and the list may be NULL. The check-all flag and
 * the warehouse id are bound unconditionally into NOT NULL columns. The two-argument constructor
 * keeps the session so attachEntity can give it to each attached entity, and updateKeyAfterInsert
 * writes the new row id into _id.
 */
package com.jalrator.textile.common.db;

import java.util.ArrayList;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jalrator.textile.common.model.nopurchaseintostorage.GoodsModelConverter;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageGoodsModel;

import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageStoreModel;

/**
 * DAO for table "NO_PURCHASE_INTO_STORAGE_STORE_MODEL", in the form greenDAO's generator writes.
 * The goods list is kept in one TEXT column through GoodsModelConverter.
 */
public class NoPurchaseIntoStorageStoreModelDao extends AbstractDao<NoPurchaseIntoStorageStoreModel, Long> {

    public static final String TABLENAME = "NO_PURCHASE_INTO_STORAGE_STORE_MODEL";

    /**
     * Properties of entity NoPurchaseIntoStorageStoreModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the positions bindValues binds at ordinal + 1 and readEntity reads
         * at offset + ordinal.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property StoreId = new Property(1, Long.class, "storeId", false, "STORE_ID");
        public final static Property StoreName = new Property(2, String.class, "storeName", false, "STORE_NAME");
        /**
         * Declared with primitive classes, as is WarehouseId; these two columns are NOT NULL and
         * are always bound.
         */
        public final static Property IsCheckAll = new Property(3, boolean.class, "isCheckAll", false, "IS_CHECK_ALL");
        public final static Property User_id = new Property(4, String.class, "user_id", false, "USER_ID");
        public final static Property WarehouseId = new Property(5, long.class, "warehouseId", false, "WAREHOUSE_ID");
        public final static Property WarehouseName = new Property(6, String.class, "warehouseName", false, "WAREHOUSE_NAME");
        /**
         * The type here is String, the stored form, not the entity's ArrayList, so a query on this
         * property compares against the converted text.
         */
        public final static Property NoPurchaseIntoStorageGoodsModelList = new Property(7, String.class, "noPurchaseIntoStorageGoodsModelList", false, "NO_PURCHASE_INTO_STORAGE_GOODS_MODEL_LIST");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * One converter serves both directions: list to text in bindValues, and text to list in both
     * readEntity methods.
     */
    private final GoodsModelConverter noPurchaseIntoStorageGoodsModelListConverter = new GoodsModelConverter();

    public NoPurchaseIntoStorageStoreModelDao(DaoConfig config) {
        super(config);
    }

    public NoPurchaseIntoStorageStoreModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_CHECK_ALL and WAREHOUSE_ID are NOT NULL and bindValues always fills them; the other
        // columns accept the NULL that an unbound slot writes.
        db.execSQL("CREATE TABLE " + constraint + "\"NO_PURCHASE_INTO_STORAGE_STORE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"STORE_ID\" INTEGER," + // 1: storeId
                "\"STORE_NAME\" TEXT," + // 2: storeName
                "\"IS_CHECK_ALL\" INTEGER NOT NULL ," + // 3: isCheckAll
                "\"USER_ID\" TEXT," + // 4: user_id
                "\"WAREHOUSE_ID\" INTEGER NOT NULL ," + // 5: warehouseId
                "\"WAREHOUSE_NAME\" TEXT," + // 6: warehouseName
                "\"NO_PURCHASE_INTO_STORAGE_GOODS_MODEL_LIST\" TEXT);"); // 7: noPurchaseIntoStorageGoodsModelList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NO_PURCHASE_INTO_STORAGE_STORE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoPurchaseIntoStorageStoreModel entity) {
        // Bindings are cleared because a reused statement keeps earlier values; without this, a
        // null field here would write the previous entity's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(2, storeId);
        }

        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(3, storeName);
        }
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        stmt.bindLong(4, entity.getIsCheckAll() ? 1L: 0L);

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
        // Bound without a null check, so this slot always gets a value.
        stmt.bindLong(6, entity.getWarehouseId());

        String warehouseName = entity.getWarehouseName();
        if (warehouseName != null) {
            stmt.bindString(7, warehouseName);
        }

        ArrayList<NoPurchaseIntoStorageGoodsModel> noPurchaseIntoStorageGoodsModelList = entity.getNoPurchaseIntoStorageGoodsModelList();
        if (noPurchaseIntoStorageGoodsModelList != null) {
            // Only a non-null list goes through the converter. A null list leaves slot 8 unbound
            // and is stored as NULL, while an empty list is converted like any other.
            stmt.bindString(8, noPurchaseIntoStorageGoodsModelListConverter.convertToDatabaseValue(noPurchaseIntoStorageGoodsModelList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoPurchaseIntoStorageStoreModel entity) {
        // Binds the same slots as the DatabaseStatement overload, for the platform
        // SQLiteStatement; a change to one must be mirrored in the other, or rows written through
        // the two paths differ.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(2, storeId);
        }

        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(3, storeName);
        }
        stmt.bindLong(4, entity.getIsCheckAll() ? 1L: 0L);

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
        stmt.bindLong(6, entity.getWarehouseId());

        String warehouseName = entity.getWarehouseName();
        if (warehouseName != null) {
            stmt.bindString(7, warehouseName);
        }

        ArrayList<NoPurchaseIntoStorageGoodsModel> noPurchaseIntoStorageGoodsModelList = entity.getNoPurchaseIntoStorageGoodsModelList();
        if (noPurchaseIntoStorageGoodsModelList != null) {
            stmt.bindString(8, noPurchaseIntoStorageGoodsModelListConverter.convertToDatabaseValue(noPurchaseIntoStorageGoodsModelList));
        }
    }

    @Override
    protected final void attachEntity(NoPurchaseIntoStorageStoreModel entity) {
        super.attachEntity(entity);
        // The session is set after the base class attaches the entity, so each entity loaded or
        // inserted here holds this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NoPurchaseIntoStorageStoreModel readEntity(Cursor cursor, int offset) {
        // Arguments follow columns 0 to 7. A NULL goods column gives a null list without calling
        // the converter, and IS_CHECK_ALL reads true for any non-zero value, such as 1.
        NoPurchaseIntoStorageStoreModel entity = new NoPurchaseIntoStorageStoreModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // storeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // storeName
            cursor.getShort(offset + 3) != 0, // isCheckAll
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_id
            cursor.getLong(offset + 5), // warehouseId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // warehouseName
            cursor.isNull(offset + 7) ? null : noPurchaseIntoStorageGoodsModelListConverter.convertToEntityProperty(cursor.getString(offset + 7)) // noPurchaseIntoStorageGoodsModelList
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NoPurchaseIntoStorageStoreModel entity, int offset) {
        // Refills an already existing entity from its row and overwrites every field, _id
        // included.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoreId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStoreName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsCheckAll(cursor.getShort(offset + 3) != 0);
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWarehouseId(cursor.getLong(offset + 5));
        entity.setWarehouseName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The isNull check comes first, so the converter is never handed a null string from this
        // method.
        entity.setNoPurchaseIntoStorageGoodsModelList(cursor.isNull(offset + 7) ? null : noPurchaseIntoStorageGoodsModelListConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }

    @Override
    protected final Long updateKeyAfterInsert(NoPurchaseIntoStorageStoreModel entity, long rowId) {
        // The row id from SQLite becomes the entity key; the first insert into a never-used table
        // gets 1.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NoPurchaseIntoStorageStoreModel entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NoPurchaseIntoStorageStoreModel entity) {
        // A null _id marks an entity with no row yet; a null entity throws here, unlike in getKey.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
