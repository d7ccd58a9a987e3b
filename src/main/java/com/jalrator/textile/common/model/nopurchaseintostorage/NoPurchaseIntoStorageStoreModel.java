/*
 * A greenDAO entity for one store's group of intake goods, together with the warehouse it goes
 * into and the user it belongs to. delete, refresh and update work through the DAO that
 * __setDaoSession injects, and each throws DaoException until that call has attached the entity.
 * The goods lines are held as a list of NoPurchaseIntoStorageGoodsModel objects.
 */
package com.jalrator.textile.common.model.nopurchaseintostorage;

import com.jalrator.textile.common.db.DaoSession;
import com.jalrator.textile.common.db.NoPurchaseIntoStorageStoreModelDao;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

import org.greenrobot.greendao.DaoException;

public class NoPurchaseIntoStorageStoreModel implements BaseModel{

    /**
     * The key is a boxed Long so it can hold null.
     */
    private Long _id;

    /**
     * The store id is boxed and can be null, but getStoreId returns a primitive long and unboxes
     * it. Calling getStoreId while it is null throws NullPointerException.
     */
    private Long storeId;

    private String storeName;
    /**
     * Starts as true. The isCheckAll/setCheckAll pair and the getIsCheckAll/setIsCheckAll pair
     * both read and write this same field.
     */
    private boolean isCheckAll = true;
    private String user_id;
    /**
     * The warehouse id is a primitive long, so it reads as 0 until it is set.
     */
    private long warehouseId;

    private String warehouseName;

    private ArrayList<NoPurchaseIntoStorageGoodsModel> noPurchaseIntoStorageGoodsModelList;

    public  NoPurchaseIntoStorageStoreModel(){

    }
    /**
     * Assigns every stored field. It does not set daoSession or myDao, so an entity built this way
     * is detached until __setDaoSession is called.
     */
    public NoPurchaseIntoStorageStoreModel(Long _id, Long storeId, String storeName, boolean isCheckAll, String user_id, long warehouseId, String warehouseName, ArrayList<NoPurchaseIntoStorageGoodsModel> noPurchaseIntoStorageGoodsModelList) {
        this._id = _id;
        this.storeId = storeId;
        this.storeName = storeName;
        this.isCheckAll = isCheckAll;
        this.user_id = user_id;
        this.warehouseId = warehouseId;
        this.warehouseName = warehouseName;
        this.noPurchaseIntoStorageGoodsModelList = noPurchaseIntoStorageGoodsModelList;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NoPurchaseIntoStorageStoreModelDao myDao;

    public ArrayList<NoPurchaseIntoStorageGoodsModel> getNoPurchaseIntoStorageGoodsModelList() {
        return noPurchaseIntoStorageGoodsModelList;
    }

    public void setNoPurchaseIntoStorageGoodsModelList(ArrayList<NoPurchaseIntoStorageGoodsModel> noPurchaseIntoStorageGoodsModelList) {
        this.noPurchaseIntoStorageGoodsModelList = noPurchaseIntoStorageGoodsModelList;
    }

    public long getStoreId() {
        return storeId;
    }

    /**
     * There are two setStoreId overloads, one taking long and one taking Long. Only the Long
     * version can set the field to null.
     */
    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public boolean isCheckAll() {
        return isCheckAll;
    }

    public void setCheckAll(boolean checkAll) {
        isCheckAll = checkAll;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Accepts null, which later makes getStoreId throw when it unboxes the value.
     */
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public boolean getIsCheckAll() {
        return this.isCheckAll;
    }

    public void setIsCheckAll(boolean isCheckAll) {
        this.isCheckAll = isCheckAll;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this instance's fields from the database row with the same key, overwriting any
        // changes that have not been saved.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values to the row with this entity's key.
        myDao.update(this);
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity again, so later calls to
        // delete, refresh or update throw DaoException.
        myDao = daoSession != null ? daoSession.getNoPurchaseIntoStorageStoreModelDao() : null;
    }
}
