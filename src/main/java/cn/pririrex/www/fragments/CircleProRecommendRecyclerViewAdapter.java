/*
 * Pro-recommendation list adapter that puts fixed rows around the parent's post items. The
 * constructor inserts a radio-group placeholder at index 0, adds a broadcast header placeholder at
 * index 1 only when the broadcast text is non-blank, and appends an entry with id "plan" that
 * renders as a new-plan title. getItemViewType picks these rows by position or by that id and
 * passes other entries to the parent, and onCreateViewHolder and onBindViewHolder follow the same
 * split. The radio group reports checks to the owning CircleNewPlanFragment, whose RecyclerView
 * the adapter also scrolls.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleProRecommendInfos;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleProRecommendHeaderBinding;

import java.util.List;

import org.afinal.simplecache.ACache;

public class CircleProRecommendRecyclerViewAdapter extends MyCirclePlanRecyclerViewAdapter {
    /**
     * Types for the broadcast header, the new-plan title and the radio group; they must stay
     * distinct from the parent's item types, which reach the default branches.
     */
    public static final int HEADER = 0;
    public static final int NEW_PLAN_HEADER = -1;

    public static final int RADIO_GROUP = -2;
    private CircleProRecommendInfos.Broadcast broadcast;
    private RecyclerView recyclerView;
    private CircleNewPlanFragment fragment;

    public CircleProRecommendRecyclerViewAdapter(List<CircleBasePostItemInfo> items, CircleProRecommendInfos.Broadcast broadcast, CircleNewPlanFragment fragment) {
        super(items);
        this.broadcast = broadcast;
        mValues.add(0, new CircleBasePostItemInfo());
        if (haveBroadcast(broadcast)) {
            // Index 1 is reserved only when there is broadcast text, matching the haveBroadcast
            // check in getItemViewType.
            mValues.add(1, new CircleBasePostItemInfo());
        }
        CircleBasePostItemInfo newPlanInfo = new CircleBasePostItemInfo();
        // The id "plan" is the marker getItemViewType looks for; it is added after the inserts, so
        // it sits at the end of the list.
        newPlanInfo.set_id("plan");

        mValues.add(newPlanInfo);
        // The fragment's RecyclerView must already exist when the adapter is built.
        recyclerView = fragment.getRecyclerView();
        this.fragment = fragment;
    }

    private boolean haveBroadcast(CircleProRecommendInfos.Broadcast broadcast) {
        // A null broadcast, null text and whitespace-only text all count as no broadcast; e.g. "
        // " trims to length 0.
        return broadcast != null && broadcast.getValue() != null && broadcast.getValue().trim().length() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case HEADER:
                CircleProRecommendHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_pro_recommend_header, parent, false);
                vh = new HeaderViewHolder(binding);
                break;
            case NEW_PLAN_HEADER:
                ViewDataBinding mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_new_plan_title, parent, false);
                View v = mDataBinding.getRoot();
                vh = new NewPlanHeaderVH(v);
                break;
            case RADIO_GROUP:
                RadioGroup inflate = (RadioGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_plan_radio_group, parent, false);
                // The last chosen type is read from the app cache with "sport" as the default;
                // "sport" checks the left button and any other value checks the right one.
                String attentionType = ACache.get(MyApplication.context).getAsString("recommend_type", "sport");
                int order = attentionType.equals("sport") ? R.id.radioGroupLeft : R.id.radioGroupRight;
                inflate.check(order);
                // The listener is attached after check, so setting the initial choice does not
                // call back into the fragment.
                inflate.setOnCheckedChangeListener(fragment);
                vh = new RadioGroupVH(inflate);
                break;
            default:
                vh = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // The broadcast text is prefixed with a run of spaces before binding.
            viewHolder.getBinding().setContent("          " + broadcast.getValue());
            viewHolder.getBinding().executePendingBindings();
        } else {
            // Guests scrolling this far are asked to log in and sent back to the top
            if (position == 14 && !StateManager.getDefaultInstance().isLogin()) {
                CircleCommonMethod.loginDialog(fragment.getActivity());
                // Posting defers the scroll until the current bind pass has finished.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);
                    }
                });
            }
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {

        final int itemViewType;

        // Position 0 is tested first, so its placeholder never reaches the id comparison; the same
        // holds for index 1 when a broadcast exists.
        if (position == 0) {
            itemViewType = RADIO_GROUP;
        } else if (haveBroadcast(broadcast) && position == 1) {
            itemViewType = HEADER;
        } else if (mValues.get(position).get_id().equals("plan")) {
            itemViewType = NEW_PLAN_HEADER;
        } else {
            itemViewType = super.getItemViewType(position);
        }
        return itemViewType;
    }

    /**
     * Plain holders: the radio group and title rows need no binding per position.
     */
    public static class RadioGroupVH extends RecyclerView.ViewHolder {

        public RadioGroupVH(View v) {
            super(v);
        }
    }

    public static class NewPlanHeaderVH extends RecyclerView.ViewHolder {

        public NewPlanHeaderVH(View v) {
            super(v);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private CircleProRecommendHeaderBinding binding;

        public HeaderViewHolder(CircleProRecommendHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CircleProRecommendHeaderBinding getBinding() {
            return binding;
        }


    }
}
