/*
 * Specializes the soccer bet list adapter for basketball. It supplies the basketball row layout
 * and six checkbox ids, and sets the win and lose values and positions. It routes the parent's
 * spf, rqspf and dxf selection arrays into the plan item's sf, rfsf and dxf fields. Checkbox
 * clicks go through selectionExcecute, which compares the clicked box with its partner in the same
 * pair. The Parcelable creator rebuilds an instance through the Parcel constructor.
 */
package cn.pririrex.www.adapters;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import cn.pririrex.www.entities.SoccerBetOddsInfo;
import cn.pririrex.www.entities.SoccerBetOddsItemInfo;
import cn.pririrex.www.entities.SoccerBetPlanInfo;
import cn.pririrex.www.entities.SoccerBetPlanItemInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class BasketBallBetListAdapter extends SoccerBetListAdapter {

    /**
     * There are three pairs, in order win/lose, JCWin/JCLose and dxfLarge/dxfSmall.
     * selectionExcecute treats the two boxes of each pair as opposites.
     */
    private static final int[] BASKETBALL_CHECKBOXIDS = {R.id.win, R.id.lose, R.id.JCWin, R.id.JCLose,
            R.id.dxfLarge, R.id.dxfSmall
    };


    public BasketBallBetListAdapter(List<SoccerBetOddsInfo> data, Activity activity) {
        super(data, activity);

    }

    public BasketBallBetListAdapter(List<SoccerBetOddsInfo> data, Activity activity, SoccerBetPlanInfo soccerBetPlanInfo) {
        super(data, activity, soccerBetPlanInfo);
    }

    public BasketBallBetListAdapter(Parcel in){
        super(in);
    }

    @Override
    protected int getListItemLayoutResId() {
        return R.layout.item_jclq_bet;
    }

    @Override
    protected int[] getCheckboxids() {
        return BASKETBALL_CHECKBOXIDS;
    }

    /**
     * Lose sits at position 0 and win at position 1. They pair with the value strings "2" for lose
     * and "1" for win returned by the methods below.
     */
    @Override
    protected int getLosePosition() {
        return 0;
    }

    @Override
    protected String getWinValue() {
        return "1";
    }

    @Override
    protected int getWinPosition() {
        return 1;
    }

    @Override
    protected String getLoseValue() {
        return "2";
    }

    @Override
    @NonNull
    protected String[] generateStrings() {
        // Two empty strings; the result is never null, as the annotation requires.
        return new String[]{"", ""};
    }

    @Override
    protected boolean getIsFootball() {
        // Tells the parent that these rows are not football rows.
        return false;
    }

    @Override
    protected double[] getRqspfOdds(SoccerBetOddsItemInfo itemInfo) {
        // For basketball, the parent's rqspf odds slot is filled with the item's rfsf odds.
        return itemInfo.getRfsfOdds();
    }

    @Override
    protected double[] getSfOdds(SoccerBetOddsItemInfo itemInfo) {
        return itemInfo.getSfOdds();
    }

    @Override
    protected void setSelectData(SoccerBetPlanItemInfo planItemInfo, String[] spf, String[] rqspf, String[] dxf){
        // The parent's spf array goes into sf and its rqspf array into rfsf. The soccer-only
        // fields are set to null, so a basketball plan item carries only sf, rfsf and dxf
        // selections.
        planItemInfo.setSf(spf);
        planItemInfo.setRfsf(rqspf);
        planItemInfo.setSpf(null);
        planItemInfo.setRqspf(null);
        planItemInfo.setDxf(dxf);
    }

    @Override
    protected int getType() {
        return 2;
    }

    @Override
    protected String[] getSelectionsArray(SoccerBetPlanItemInfo planItemInfo) {
        return planItemInfo.getSf();
    }

    @Override
    protected String[] getRqSelectionsArray(SoccerBetPlanItemInfo planItemInfo) {
        // Reads back the rfsf array, the same field that setSelectData writes from the parent's
        // rqspf argument.
        return planItemInfo.getRfsf();
    }

    @Override
    @NonNull
    protected String getWinAndLoseString(boolean isWin) {
        // Each label ends in a space that is part of the returned string.
        return isWin ? "主胜 " : "主负 ";
    }

    @Override
    protected void selectionExcecute(AQuery aQuery, int buttonId, String[] spf, String[] rqspf, String[] dxf, int id) {
        // Does nothing unless the button being handled is the one identified by id.
        if (buttonId != id) {
            return;
        }
        // Each case checks the partner box of the clicked one and calls refreshCheckBox only when
        // that partner is already checked. For example, clicking dxfSmall while dxfLarge is ticked
        // triggers a refresh. An id outside the six does nothing.
        switch (buttonId) {
            case R.id.lose:
                if (aQuery.id(R.id.win).getCheckBox().isChecked()) {
                    refreshCheckBox(buttonId, aQuery, spf, rqspf, dxf);
                }
                break;
            case R.id.win:
                if (aQuery.id(R.id.lose).getCheckBox().isChecked()) {
                    refreshCheckBox(buttonId, aQuery, spf, rqspf, dxf);
                }
                break;
            case R.id.JCLose:
                if (aQuery.id(R.id.JCWin).getCheckBox().isChecked()) {
                    refreshCheckBox(buttonId, aQuery, spf, rqspf, dxf);
                }
                break;
            case R.id.JCWin:
                if (aQuery.id(R.id.JCLose).getCheckBox().isChecked()) {
                    refreshCheckBox(buttonId, aQuery, spf, rqspf, dxf);
                }
                break;

            case R.id.dxfLarge:
                if (aQuery.id(R.id.dxfSmall).getCheckBox().isChecked()) {
                    refreshCheckBox(buttonId, aQuery, spf, rqspf, dxf);
                }
                break;
            case R.id.dxfSmall:
                if (aQuery.id(R.id.dxfLarge).getCheckBox().isChecked()) {
                    refreshCheckBox(buttonId, aQuery, spf, rqspf, dxf);
                }
                break;
        }

    }

    /**
     * Creator required by Parcelable: createFromParcel goes through the Parcel constructor, and
     * newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<BasketBallBetListAdapter> CREATOR
            = new Parcelable.Creator<BasketBallBetListAdapter>() {
        public BasketBallBetListAdapter createFromParcel(Parcel in) {
            return new BasketBallBetListAdapter(in);
        }

        public BasketBallBetListAdapter[] newArray(int size) {
            return new BasketBallBetListAdapter[size];
        }
    };
}
