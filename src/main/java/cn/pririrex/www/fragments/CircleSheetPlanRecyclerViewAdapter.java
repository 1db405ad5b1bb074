/*
 * Adds two fixed rows above the plan list: a sport/digit radio group and a rank summary header.
 * init inserts two blank items at the front of the backing list so that positions 0 and 1 are
 * taken. getItemViewType maps those positions to the extra view types, and onCreateViewHolder and
 * onBindViewHolder handle those types while passing every other row to the parent adapter. The
 * constructor used decides whether the sport rank is set. That in turn decides the header layout,
 * the checked radio button and the paging mode the fragment reads through isSport.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.entities.CircleSheetPlanInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleSheetDigitRankBinding;
import com.app.vipc.databinding.CircleSheetSportRankBinding;

import java.util.List;

public class CircleSheetPlanRecyclerViewAdapter extends MyCirclePlanRecyclerViewAdapter {

    /**
     * View-type codes for the extra rows; any other type reaching onCreateViewHolder is built by
     * the parent adapter.
     */
    public static final int RANK_HEADER = 0;

    public static final int DIGIT_RANK_HEADER = 100;

    public static final int RADIO_GROUP = -2;
    /**
     * Sport mode: only rank is set, and digitRank stays null.
     */
    public CircleSheetPlanRecyclerViewAdapter(List<CircleBasePostItemInfo> objects, CircleSheetPlanInfo.Sport rank, CircleSheetPlanFragment fragment) {
        super(objects, true, false, false, true);
        this.rank = rank;
        this.fragment = fragment;
        init();
    }

    /**
     * Digit mode: only digitRank is set, so isSport returns false.
     */
    public CircleSheetPlanRecyclerViewAdapter(List<CircleBasePostItemInfo> objects, CircleSheetPlanDigitInfo.Rank rank, CircleSheetPlanFragment fragment) {
        super(objects, true, false, false, true);
        this.digitRank = rank;
        this.fragment = fragment;
        init();
    }

    //sport
    private CircleSheetPlanInfo.Sport rank;
    //digit
    private CircleSheetPlanDigitInfo.Rank digitRank;

    private CircleSheetPlanFragment fragment;

    /**
     * Both constructors call this after the parent has taken the list, so the plans start at index
     * 2; the two blank items only reserve the header positions.
     */
    public void init(){
        //add two holder
        mValues.add(0, new CircleBasePostItemInfo());
        mValues.add(1, new CircleBasePostItemInfo());
    }

    public boolean isSport(){
        // Sport mode means the sport rank is non-null, so a sport adapter built with a null rank
        // behaves as digit mode.
        return rank != null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case RANK_HEADER:
                CircleSheetSportRankBinding rankBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_sheet_sport_rank, parent, false);
                holder = new RankHeaderViewHolder(rankBinding);
                break;
            case DIGIT_RANK_HEADER:
                CircleSheetDigitRankBinding digitRankBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_sheet_digit_rank, parent, false);
                holder = new DigitRankHeaderViewHolder(digitRankBinding);
                break;
            case RADIO_GROUP:
                RadioGroup radioGroup = (RadioGroup)LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.circle_plan_radio_group, parent, false);
                // The checked button follows the adapter mode; because it is checked before the
                // listener is attached, this first check does not call back into the fragment.
                radioGroup.check(rank != null? R.id.radioGroupLeft : R.id.radioGroupRight);
                // The fragment receives later taps and reloads the chosen tab with a new adapter.
                radioGroup.setOnCheckedChangeListener(fragment);
                holder = new RadioGroupVH(radioGroup);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows bind their rank model and flush the binding at once, so the row shows its
        // values in this same pass; other rows go to the parent with their position.
        if(holder instanceof RankHeaderViewHolder){
            RankHeaderViewHolder rankHeaderViewHolder = (RankHeaderViewHolder)holder;
            rankHeaderViewHolder.getBinding().setRank(rank);
            rankHeaderViewHolder.getBinding().executePendingBindings();
        }
        else if(holder instanceof DigitRankHeaderViewHolder){
            DigitRankHeaderViewHolder digitRankViewHolder = (DigitRankHeaderViewHolder)holder;
            digitRankViewHolder.getBinding().setRank(digitRank);
            digitRankViewHolder.getBinding().executePendingBindings();
        }
        else{
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the radio group and position 1 the header for the current mode; for
        // example, in digit mode position 1 returns 100 and position 2 is the first plan.
        if(position == 0){
            return RADIO_GROUP;
        }
        else if(position == 1)
            return isSport()? RANK_HEADER : DIGIT_RANK_HEADER;

        return super.getItemViewType(position);
    }


    /**
     * Keeps the data binding of a sport rank row so that onBindViewHolder can set its rank.
     */
    public static class RankHeaderViewHolder extends RecyclerView.ViewHolder {
        private CircleSheetSportRankBinding binding;

        public RankHeaderViewHolder(CircleSheetSportRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CircleSheetSportRankBinding getBinding(){
            return binding;
        }
    }

    public static class DigitRankHeaderViewHolder extends RecyclerView.ViewHolder {
        private CircleSheetDigitRankBinding binding;

        public DigitRankHeaderViewHolder(CircleSheetDigitRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CircleSheetDigitRankBinding getBinding(){
            return binding;
        }
    }
    /**
     * Plain holder for the radio group; the group's state is set once, when the view is created,
     * not on bind.
     */
    public static class RadioGroupVH extends RecyclerView.ViewHolder {
        public RadioGroupVH(View itemView) {
            super(itemView);
        }
    }
}
