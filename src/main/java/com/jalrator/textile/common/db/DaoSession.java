/*
 * Gives callers a set of DAOs that share one database and one identity-scope policy. The
 * constructor copies the master's config for each DAO and gives each copy its own identity scope
 * of the requested type. It then builds the DAO on that copy and registers it under its entity
 * class, so the base session's generic methods can find it. clear empties those scopes.
 */
package com.jalrator.textile.common.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.jalrator.textile.common.model.HistoryUniqueCode;
import com.jalrator.textile.common.model.SortingRecordModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageStoreModel;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyUniqueCodeDaoConfig;
    private final DaoConfig sortingRecordModelDaoConfig;
    private final DaoConfig noPurchaseIntoStorageStoreModelDaoConfig;

    private final HistoryUniqueCodeDao historyUniqueCodeDao;
    private final SortingRecordModelDao sortingRecordModelDao;
    private final NoPurchaseIntoStorageStoreModelDao noPurchaseIntoStorageStoreModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The scope is set up on the clone rather than on the master's map entry, so every
        // newSession call starts from the same unscoped master config.
        historyUniqueCodeDaoConfig = daoConfigMap.get(HistoryUniqueCodeDao.class).clone();
        historyUniqueCodeDaoConfig.initIdentityScope(type);

        sortingRecordModelDaoConfig = daoConfigMap.get(SortingRecordModelDao.class).clone();
        sortingRecordModelDaoConfig.initIdentityScope(type);

        noPurchaseIntoStorageStoreModelDaoConfig = daoConfigMap.get(NoPurchaseIntoStorageStoreModelDao.class).clone();
        noPurchaseIntoStorageStoreModelDaoConfig.initIdentityScope(type);

        // Each DAO is built on its own session-scoped config and gets this session, which the
        // store-model DAO passes on to the entities it attaches.
        historyUniqueCodeDao = new HistoryUniqueCodeDao(historyUniqueCodeDaoConfig, this);
        sortingRecordModelDao = new SortingRecordModelDao(sortingRecordModelDaoConfig, this);
        noPurchaseIntoStorageStoreModelDao = new NoPurchaseIntoStorageStoreModelDao(noPurchaseIntoStorageStoreModelDaoConfig, this);

        // Maps an entity class to its DAO; a session call such as insert or load given a
        // HistoryUniqueCode is routed to historyUniqueCodeDao.
        registerDao(HistoryUniqueCode.class, historyUniqueCodeDao);
        registerDao(SortingRecordModel.class, sortingRecordModelDao);
        registerDao(NoPurchaseIntoStorageStoreModel.class, noPurchaseIntoStorageStoreModelDao);
    }

    public void clear() {
        // Forgets cached entities so later loads build fresh objects from the rows; the rows
        // themselves are not touched.
        historyUniqueCodeDaoConfig.clearIdentityScope();
        sortingRecordModelDaoConfig.clearIdentityScope();
        noPurchaseIntoStorageStoreModelDaoConfig.clearIdentityScope();
    }

    public HistoryUniqueCodeDao getHistoryUniqueCodeDao() {
        return historyUniqueCodeDao;
    }

    public SortingRecordModelDao getSortingRecordModelDao() {
        return sortingRecordModelDao;
    }

    public NoPurchaseIntoStorageStoreModelDao getNoPurchaseIntoStorageStoreModelDao() {
        return noPurchaseIntoStorageStoreModelDao;
    }

}
