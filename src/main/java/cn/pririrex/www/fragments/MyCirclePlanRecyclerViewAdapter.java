/*
 * RecyclerView adapter for circle posts in which every row starts from the same
 * circle_post_item_layout. getItemViewType maps each post to a view type, and onCreateViewHolder
 * inflates the matching view stub: football plan (JCZQ), basketball plan (JCLQ), chat image grid,
 * or whatever CircleNewDigitPlanBindHandler builds. onBindViewHolder routes by holder class rather
 * than by view type. Static data-binding adapters style odds, scores, handicap text and the user
 * title in these layouts.
 */
package cn.pririrex.www.fragments;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.adapters.CircleNewDigitPlanBindHandler;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.views.CirclePostItemBaseViewHolder;

import com.app.vipc.R;
import com.app.vipc.databinding.CirclePostItemLayoutBinding;
import com.app.vipc.databinding.ItemJclqBetDisplayBinding;
import com.app.vipc.databinding.ItemJczqBetDisplayBinding;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class MyCirclePlanRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * init returns the caller's list itself, so addData also grows that list. A null list gives a
     * count of zero, but addData would then throw a NullPointerException.
     */
    protected final List<CircleBasePostItemInfo> mValues;
    /**
     * The one-argument constructor leaves the header shown and the date, delete and bonus parts
     * hidden.
     */
    private boolean headerVisible = true;
    private boolean dateVisible;
    private boolean deleteVisible;
    private boolean bonusVisible;

    public static final int JCZQ = 1;
    public static final int JCLQ = 2;

    protected CircleNewDigitPlanBindHandler digitPlanBindHandler;
    protected MyCircleChatItemBindHandler chatBindHandler;


    public MyCirclePlanRecyclerViewAdapter(List<CircleBasePostItemInfo> items) {
        mValues = init(items);
    }

    public MyCirclePlanRecyclerViewAdapter(List<CircleBasePostItemInfo> items,boolean dateVisible,boolean headerVisible,boolean deleteVisible,boolean bonusVisible) {
        mValues = init(items);
        this.dateVisible = dateVisible;
        this.headerVisible = headerVisible;
        this.deleteVisible = deleteVisible;
        this.bonusVisible = bonusVisible;
    }

    /**
     * Called from both constructors so that both bind handlers exist before RecyclerView asks for
     * any holder.
     */
    private List<CircleBasePostItemInfo> init(List<CircleBasePostItemInfo> items) {
        digitPlanBindHandler = new CircleNewDigitPlanBindHandler();
        chatBindHandler = new MyCircleChatItemBindHandler();
        return items;
    }

    /**
     * notifyDataSetChanged redraws every row, not just the appended ones.
     */
    public void addData(List<CircleBasePostItemInfo> data) {
        mValues.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Returns "" for a null or empty list; otherwise returns the id of the last post.
     */
    public String getLastId() {
        if (mValues == null || mValues.isEmpty()) {
            return "";
        }
        return mValues.get(mValues.size() - 1).get_id();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // A new binding is inflated for every holder, so the isInflated checks below see
        // uninflated stubs.
        final ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.circle_post_item_layout, parent, false);
        final CirclePostItemLayoutBinding binding = (CirclePostItemLayoutBinding) viewDataBinding;

        // The visibility flags are copied onto each binding when it is created.
        binding.setDateVisible(dateVisible);
        binding.setHeaderVisible(headerVisible);
        binding.setDeleteVisible(deleteVisible);
        binding.setBonusVisible(bonusVisible);

        // The detail subclass gets non-clickable rows. The same instanceof test below tells the
        // chat handler to build the three-row grid.
        if (this instanceof CirclePostDetailRecyclerViewAdapter) {
            binding.getRoot().setClickable(false);
        }

        switch (viewType) {
            case JCZQ:
                // If the stub were already inflated, the switch breaks and the method returns null
                // at its end.
                if (!binding.ShareFootballPlanLayout.isInflated()) {
                    View view = binding.ShareFootballPlanLayout.getViewStub().inflate();
                    ItemJczqBetDisplayBinding jczqBinding = DataBindingUtil.bind(view);
                    return new JczqViewHolder(binding.getRoot(), binding, jczqBinding);
                }
                break;
            case JCLQ:
                if (!binding.ShareBasketballPlanLayout.isInflated()) {
                    View view = binding.ShareBasketballPlanLayout.getViewStub().inflate();
                    ItemJclqBetDisplayBinding jclqBinding = DataBindingUtil.bind(view);
                    return new JclqViewHolder(binding.getRoot(), binding, jclqBinding);
                }
                break;
            case MyCircleChatItemBindHandler.CHAT:

                return chatBindHandler.onCreateViewHolder(binding, (this instanceof CirclePostDetailRecyclerViewAdapter));
            default:
                // Every view type not listed above is handed to the digit-plan handler, which
                // builds its own holder for that type.
                return digitPlanBindHandler.onCreateViewHolder(binding, viewType);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 becomes CHAT. Type 2 checks basketball before football, so a post carrying both
        // becomes JCLQ. A type-2 post with neither falls through, like any other type, to the
        // digit-plan handler.
        switch (mValues.get(position).getType()) {
            case 1:
                return MyCircleChatItemBindHandler.CHAT;
            case 2:
                CircleBasePostItemInfo info = mValues.get(position);
                if (info.getJclq() != null) {
                    return JCLQ;
                }
                if (info.getJczq() != null) {
                    return JCZQ;
                }
                // neither basketball nor football: handled as a digit plan
            default:
                return digitPlanBindHandler.getItemViewType(mValues.get(position));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Rows shown by the sheet-plan subclass get the binding's content flag set.
        if (this instanceof CircleSheetPlanRecyclerViewAdapter && holder instanceof CirclePostItemBaseViewHolder) {
            CirclePostItemBaseViewHolder viewHolder = (CirclePostItemBaseViewHolder) holder;
            viewHolder.getBinding().setContent(true);
        }
        // Only the first game of a plan is shown, so getGames() must hold at least one entry.
        if (holder instanceof JczqViewHolder) {
            CircleBasePostItemInfo info = mValues.get(position);
            JczqViewHolder jczqViewHolder = (JczqViewHolder) holder;
            jczqViewHolder.getBinding().setInfo(info);
            jczqViewHolder.getBinding().executePendingBindings();

            jczqViewHolder.getJczqBinding().setInfo(info.getJczq().getGames().get(0));
            jczqViewHolder.getJczqBinding().setStatus(info.getJczq().getStatus());
            jczqViewHolder.getJczqBinding().executePendingBindings();
        } else if (holder instanceof JclqViewHolder) {
            CircleBasePostItemInfo info = mValues.get(position);
            JclqViewHolder jclqViewHolder = (JclqViewHolder) holder;
            jclqViewHolder.getBinding().setInfo(info);
            jclqViewHolder.getBinding().executePendingBindings();

            jclqViewHolder.getJclqBinding().setInfo(info.getJclq().getGames().get(0));
            jclqViewHolder.getJclqBinding().setStatus(info.getJclq().getStatus());
            jclqViewHolder.getJclqBinding().executePendingBindings();
        } else if (holder instanceof MyCircleChatItemBindHandler.ViewHolder) {
            chatBindHandler.onBindViewHolder((MyCircleChatItemBindHandler.ViewHolder) holder
                    , mValues.get(position), position, this);

        } else {
            // Holders not matched above came from the digit-plan handler, which binds by position
            // and post.
            digitPlanBindHandler.onBindViewHolder(holder, position, mValues.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    public static class JczqViewHolder extends CirclePostItemBaseViewHolder {

        private ItemJczqBetDisplayBinding jczqBinding;

        public JczqViewHolder(View view, CirclePostItemLayoutBinding binding, ItemJczqBetDisplayBinding jczqBinding) {
            super(view, binding);
            this.jczqBinding = jczqBinding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return (CirclePostItemLayoutBinding) binding;
        }

        public ItemJczqBetDisplayBinding getJczqBinding() {
            return jczqBinding;
        }
    }

    public static class JclqViewHolder extends CirclePostItemBaseViewHolder {

        private ItemJclqBetDisplayBinding jclqBinding;

        public JclqViewHolder(View view, CirclePostItemLayoutBinding binding, ItemJclqBetDisplayBinding jclqBinding) {
            super(view, binding);
            this.jclqBinding = jclqBinding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return (CirclePostItemLayoutBinding) binding;
        }

        public ItemJclqBetDisplayBinding getJclqBinding() {
            return jclqBinding;
        }
    }

    /**
     * First sets a base style: a grey disabled background when the text ends in "0.0", otherwise
     * white. If the view's tag is one of the data entries, a highlight follows: red for "init",
     * grey for "done", and under "bonus" the win background only when the tag equals bonus. Any
     * other status keeps the base style. Observable.from(...).contains emits a single Boolean when
     * subscribed. Status must be non-null when a match is found, because a switch on a null String
     * throws.
     */
    @BindingAdapter({"bind:data", "bind:status", "bind:bonus"})
    public static void setOddsStyle(final TextView textView, List<String> data, final String status, final String bonus) {
        if (textView.getText().toString().endsWith("0.0")) {
            textView.setBackgroundResource(R.color.disableBg);
            textView.setTextColor(textView.getResources().getColor(R.color.textBlack));
        } else {
            textView.setBackgroundResource(android.R.color.white);
            textView.setTextColor(textView.getResources().getColor(R.color.textBlack));
        }
        if (data != null) {
            final String s = (String) textView.getTag();
            Observable.from(data).contains(s).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        switch (status) {
                            case "init":
                                textView.setBackgroundResource(R.color.red);
                                textView.setTextColor(textView.getResources().getColor(android.R.color.white));
                                break;
                            case "done":
                                textView.setBackgroundResource(R.color.oddStyle);
                                textView.setTextColor(textView.getResources().getColor(R.color.textGrey));
                                break;
                            case "bonus":
                                if (!bonus.equals(s)) {
                                    textView.setBackgroundResource(R.color.oddStyle);
                                    textView.setTextColor(textView.getResources().getColor(R.color.textGrey));
                                } else {
                                    textView.setBackgroundResource(R.drawable.win_bg);
                                    textView.setTextColor(textView.getResources().getColor(R.color.textGrey));
                                }
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * A null or unknown status leaves the view unchanged. With "done" or "bonus", home 2 and guest
     * 1 show as "2:1" in red.
     */
    @BindingAdapter({"bind:homeGoal", "bind:guestGoal", "bind:status"})
    public static void setGoalTextView(TextView textView, int home, int guest, String status) {
        if (status != null) {
            switch (status) {
                case "init":
                    textView.setTextColor(textView.getResources().getColor(R.color.textGrey));
                    textView.setText("VS");
                    break;
                case "done":
                case "bonus":
                    textView.setTextColor(textView.getResources().getColor(R.color.textNewRed));
                    textView.setText(home + ":" + guest);
                    break;
            }
        }
    }

    /**
     * Type 1 keeps the decimal, so 1.5 becomes "+1.5". Other types cast to int, so 1.5 becomes
     * "+1". A value is red only when a "+" was added, otherwise green. The span starts at the
     * name's length, so it colours the space and the number.
     */
    @BindingAdapter({"bind:text_name", "bind:match_concede", "bind:type"})
    public static void setTextColor(TextView textView, String name, double data, int type) {
        int color = textView.getContext().getResources().getColor(R.color.BgGreen3);

        String s;
        switch (type) {
            case 1:
                if (data > 0) {
                    s = "+" + data;
                } else {
                    s = "" + data;
                }
                break;
            default:
                if (data > 0) {
                    s = "+" + (int) data;
                } else {
                    s = "" + (int) data;
                }
                break;
        }
        if (s.contains("+")) {
            color = textView.getContext().getResources().getColor(R.color.textNewRed);
        }

        SpannableString spannableString = new SpannableString(name + " " + s);
        name = name == null ? "" : name;
        spannableString.setSpan(new ForegroundColorSpan(color), name.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Clears the text when the post, its user title or the title object is missing. With a ranking
     * above 3, the description is followed by four spaces and the ranking, and the ranking digits
     * are coloured red. For example, ranking 12 turns the last 2 characters red. A ranking of 3 or
     * less shows the description alone.
     */
    @BindingAdapter({"bind:info"})
    public static void setTextColor(TextView textView, CircleBasePostItemInfo info) {
        if (info == null || info.getUserTitle() == null || info.getUserTitle().getTitle() == null) {
            textView.setText(null);
        } else {
            CircleBasePostItemInfo.Title title = info.getUserTitle().getTitle();
            String end = "";
            end += title.getRanking();
            String str = title.getRanking() > 3 ? title.getDesc() + "    " + title.getRanking() : title.getDesc();
            SpannableString ss = new SpannableString(str);
            if (title.getRanking() > 3) {
                ss.setSpan(new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.red)),
                        ss.length() - end.length(), ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            textView.setText(ss);
        }
    }

}
