/*
 * Exercises the generated DAO layer against the database that GDaoManager opens under Robolectric.
 * The tests replace and delete history codes, round-trip every column of a sorting record, and
 * query a store row by user together with its nested goods and unique-code lists. Each test calls
 * session.clear() after writing, which empties greenDAO's session cache, so the reads that follow
 * build their objects from stored rows and not from entities already held in memory.
 */
package com.jalrator.textile.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.jalrator.textile.common.model.HistoryUniqueCode;
import com.jalrator.textile.common.model.SortingRecordModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageGoodsModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageStoreModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageUniqueCodeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private DaoSession session;

    @Before
    public void setUp() {
        // init must come before getInstance. It runs before every test, so each test takes its
        // session from a manager set up with the current Robolectric application.
        GDaoManager.init(RuntimeEnvironment.getApplication());
        session = GDaoManager.getInstance().getDaoSession();
    }

    @Test
    public void historyCodesAreReplacedAndReadBack() {
        HistoryUniqueCodeDao dao = session.getHistoryUniqueCodeDao();
        dao.insertInTx(Arrays.asList(new HistoryUniqueCode(null, "OLD")));

        // The OLD row is written and then wiped by deleteAll, so the loadAll below proves that
        // only the two rows written after the wipe are left.
        dao.deleteAll();
        dao.insertInTx(Arrays.asList(new HistoryUniqueCode(null, "A1"), new HistoryUniqueCode(null, "B2")));
        session.clear();

        List<HistoryUniqueCode> codes = dao.loadAll();
        // The expected list fixes the order A1 then B2, which is the order in which they were
        // inserted.
        assertEquals(Arrays.asList(new HistoryUniqueCode(null, "A1"), new HistoryUniqueCode(null, "B2")), codes);

        // The entity came from loadAll, so it carries its database id. Deleting it leaves B2 as
        // the only row, which gives a count of 1.
        dao.delete(codes.get(0));
        assertEquals("B2", dao.loadAll().get(0).getUniqueCode());
        assertEquals(1, dao.count());
    }

    @Test
    public void sortingRecordKeepsItsColumns() {
        SortingRecordModel record = new SortingRecordModel();
        record.setGoodsUniqueCode("U-9");
        record.setWaveType("1");
        // The full millisecond value, including its last three digits, must come back unchanged
        // from the long column.
        record.setTime(1700000000123L);
        record.setStockNum("12");
        session.getSortingRecordModelDao().insert(record);
        session.clear();

        SortingRecordModel read = session.getSortingRecordModelDao().loadAll().get(0);
        assertEquals("U-9", read.getGoodsUniqueCode());
        assertEquals("1", read.getWaveType());
        assertEquals(1700000000123L, read.getTime());
        assertEquals("12", read.getStockNum());
    }

    @Test
    public void storeModelIsFoundByUserWithItsGoodsList() {
        NoPurchaseIntoStorageStoreModelDao dao = session.getNoPurchaseIntoStorageStoreModelDao();
        // There are two stores for different users. The store helper gives each one a goods item
        // with one checked unique code.
        dao.insertInTx(Arrays.asList(store("u1", 11L, "Shop A", "C-1"), store("u2", 22L, "Shop B", "C-2")));
        session.clear();

        // The filter on the User_id column matches only the u1 row, so exactly one store comes
        // back.
        List<NoPurchaseIntoStorageStoreModel> mine = dao.queryBuilder()
                .where(NoPurchaseIntoStorageStoreModelDao.Properties.User_id.eq("u1"))
                .list();

        assertEquals(1, mine.size());
        NoPurchaseIntoStorageStoreModel read = mine.get(0);
        assertEquals(11L, read.getStoreId());
        assertEquals("Shop A", read.getStoreName());
        // The unchecked flag, warehouse 5 and the "WH" name are fixed arguments in the store
        // helper, so every stored store has them.
        assertFalse(read.getIsCheckAll());
        assertEquals(5L, read.getWarehouseId());
        // Both nested lists are read through a store loaded after clear, so they must have been
        // stored along with it and not kept from the objects that were inserted.
        NoPurchaseIntoStorageGoodsModel goods = read.getNoPurchaseIntoStorageGoodsModelList().get(0);
        assertEquals("C-1", goods.getUniqueCode());
        assertEquals("C-1", goods.getNoPurchaseIntoStorageUniqueCodeModelList().get(0).getUniqueCode());
        assertTrue(goods.getNoPurchaseIntoStorageUniqueCodeModelList().get(0).isCheck());

        // read was loaded by a query and is attached to the session, so it can delete itself. Only
        // its own row goes, and the u2 store is left.
        read.delete();
        assertEquals(1, dao.loadAll().size());
    }

    /**
     * Builds one store with a null id, so the database assigns the key. It holds one goods item
     * whose one unique-code entry is checked, and both use code. The lists are wrapped in
     * ArrayList so they can be changed later.
     */
    private static NoPurchaseIntoStorageStoreModel store(String userId, long storeId, String name, String code) {
        NoPurchaseIntoStorageUniqueCodeModel unit = new NoPurchaseIntoStorageUniqueCodeModel();
        unit.setUniqueCode(code);
        unit.setCheck(true);
        NoPurchaseIntoStorageGoodsModel goods = new NoPurchaseIntoStorageGoodsModel();
        goods.setUniqueCode(code);
        goods.setNoPurchaseIntoStorageUniqueCodeModelList(new ArrayList<>(Arrays.asList(unit)));
        return new NoPurchaseIntoStorageStoreModel(null, storeId, name, false, userId, 5L, "WH",
                new ArrayList<>(Arrays.asList(goods)));
    }
}
