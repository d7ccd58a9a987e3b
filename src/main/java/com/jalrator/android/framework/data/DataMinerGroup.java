package com.jalrator.android.framework.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Several requests run one after the other as one: each MinerCreator builds its miner (it gets the
 * one before, null for the first); when all have succeeded the group's observer gets
 * onDataSuccess(group), the first failure goes to its onDataError. A creator may return null (no
 * request at that index). Loading and error options of the group apply to every miner.
 */
public class DataMinerGroup extends DataMiner<Object> {

    public interface MinerCreator {
        DataMiner createMiner(DataMiner previous, DataMiner.DataMinerObserver observer);
    }

    private final List<MinerCreator> creators = new ArrayList<>();
    private final List<DataMiner> miners = new ArrayList<>();

    public DataMinerGroup(DataMinerObserver observer) {
        super(observer);
    }

    public DataMinerGroup add(MinerCreator creator) {
        creators.add(creator);
        return this;
    }

    public DataMiner getMiner(int index) {
        return miners.get(index);
    }

    /**
     * The parsed answer of the miner at index (null when that creator made none).
     */
    public Object getResponse(int index) {
        DataMiner miner = miners.get(index);
        return miner == null ? null : miner.getResponse();
    }

    @Override
    public void execute() {
        miners.clear();
        next(null);
    }

    private void next(DataMiner previous) {
        if (miners.size() == creators.size()) {
            deliverSuccess();
            return;
        }
        DataMiner miner = creators.get(miners.size()).createMiner(previous, new DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                next(dataMiner);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMinerError error) {
                return observer != null && observer.onDataError(DataMinerGroup.this, error);
            }
        });
        miners.add(miner);
        if (miner == null) {
            next(previous);
        } else {
            miner.setShowLoading(showLoading).setShowError(showError).execute();
        }
    }
}
