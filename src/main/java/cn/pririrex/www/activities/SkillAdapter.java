/*
 * Supplies a skill list to the recycler base adapter: every position maps to SKILL when the shared
 * list has entries and to NODATA when it is null or empty. The one binder, registered only for
 * SKILL, reads the same list reference the adapter counts.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.binder.NumberSkillItemBinder;
import cn.pririrex.www.entities.LotterySkillInfo;

import java.util.List;

public class SkillAdapter extends RecyclerViewBaseAdapter {

    protected List<LotterySkillInfo> mDataSet;

    public SkillAdapter(List data, Enum skillType) {
        mDataSet = data;
        // Only the SKILL type gets a binder. The binder and the adapter hold the same list, so
        // changes to that list show through both.
        if (skillType == NumberLotterySkillActivity.SkillType.SKILL) {
            putBinder(skillType, new NumberSkillItemBinder(this, mDataSet));
        }
    }

    @Override
    public boolean isBinderSameDataSet() {
        return true;
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        if (mDataSet == null) {
            return NumberLotterySkillActivity.SkillType.NODATA;
        } else if (mDataSet.size() == 0) {
            return NumberLotterySkillActivity.SkillType.NODATA;
        } else {
            return NumberLotterySkillActivity.SkillType.SKILL;
        }
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        return NumberLotterySkillActivity.SkillType.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        return mDataSet.size();
    }
}
