/*
 * Binds one live match row in a multi-view-type recycler list, reading each match from a shared
 * list by adapter position. bindViewHolder first fills the common fields (header line, team names,
 * logos, ranks) through bindMatchBase. It then switches on the integer match state to fill the
 * score view bf and the state badge, and finally sets the card badges and the row click.
 * Subclasses supply the state labels, minute, handicap text, score text, link, placeholders and
 * card counts through the abstract getters. The concrete getters read straight from
 * MatchLiveBaseInfo.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

public abstract class MatchLiveBaseBinder<T extends MatchLiveBaseInfo> extends DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * Backing list shared with whoever built the binder; every getter indexes it by adapter
     * position, so positions must stay within its bounds.
     */
    protected List<T> data;

    public MatchLiveBaseBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<T> data) {
        super(dataBindAdapter);
        this.data = data;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself;
        // getLayoutID is the hook a subclass can override to use another layout with the same view
        // ids.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutID(), parent, false);
        return new RecyclerViewBaseAdapter.ViewHolder(view);
    }

    public int getLayoutID() {
        return R.layout.layout_match_live;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        AQuery aQuery;
        aQuery = bindMatchBase(holder, position);
        // Every branch sets the bf text, colour and typeface and the state text, colour and
        // background, so a recycled row never keeps another match's state. Codes -14/-5, -13/-3,
        // -12, -11/-2, -10/-4 and 0 show a fixed grey label with the handicap text. Codes 1 to 4,
        // 50 and any code not listed show the bold red score and a white running badge.
        switch (getMatchState(position)) {
            case -14:
            case -5:
                setMatchStateLetGoal(aQuery, position, "推迟");//  推迟
                break;
            case -13:
            case -3:
                setMatchStateLetGoal(aQuery, position, "中断");//  中断
                break;
            case -12:
                setMatchStateLetGoal(aQuery, position, "腰斩");//  腰斩
                break;
            case -11:
            case -2:
                setMatchStateLetGoal(aQuery, position, "待定");//  待定
                break;
            case -10:
            case -4:
                setMatchStateLetGoal(aQuery, position, "取消");//  取消
                break;
            case -1:
                // Code -1 shows the score in non-bold type and puts getScore's text in the grey
                // badge instead of a minute.
                setBf(aQuery, position, false);
                ((AQuery) aQuery.id(R.id.state)).text(getScore(position));
                ((AQuery) aQuery.id(R.id.state)).textColorId(R.color.textGrey);
                ((AQuery) aQuery.id(R.id.state)).background(R.drawable.shape_match_live_state_bg);
                break;
            case 0:
                setMatchStateLetGoal(aQuery, position, "未开始");//  未开始
                break;
            case 1:
                setBf(aQuery, position, true);
                setMatchState(aQuery, position, get1(position));
                break;
            case 2:
                setBf(aQuery, position, true);
                setMatchState(aQuery, position, get2(position));
                break;
            case 3:
                setBf(aQuery, position, true);
                setMatchState(aQuery, position, get3(position));
                break;
            case 4:
                setBf(aQuery, position, true);
                setMatchState(aQuery, position, get4(position));
                break;
            // Code 50 passes the fixed label 中场 (half-time), which setMatchState shows without a
            // minute.
            case 50:
                setBf(aQuery, position, true);
                setMatchState(aQuery, position, "中场"); //中场
                break;
            default:
                setBf(aQuery, position, true);
                setMatchState(aQuery, position, get5(position));
                break;
        }
        // Cards and the click listener are set after the switch, so they are applied whatever
        // branch was taken.
        setCard(aQuery, position);
        setOnClicked(position, aQuery);
    }

    protected void setOnClicked(final int position, final AQuery aQuery) {
        // A new listener on each bind replaces the one from the row's previous use, so the
        // captured position matches the current data; getLink is called at click time, not at bind
        // time.
        aQuery.id(R.id.match_live_root).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aQuery.getContext().startActivity(new Intent(aQuery.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", getLink(position)));
            }
        });
    }

    /**
     * 公共部分,包括队伍名、队徽、排名、比赛描述
     *
     * @param holder
     * @param position
     * @return
     */
    @NonNull
    protected AQuery bindMatchBase(UltimateRecyclerviewViewHolder holder, int position) {
        // Wraps the row's root view; each aQuery.id call selects a child by id and the following
        // setter acts on it, which is why every step re-selects before setting.
        AQuery aQuery = new AQuery(holder.itemView);
        ((AQuery) aQuery.id(R.id.comp_time)).text(getMatchTime(position));

        // Logo URLs go through Common.AnalyseImageURL before loading; Glide shows the subclass
        // placeholder until the image arrives and, on a recycled ImageView, replaces the earlier
        // request.
        final String awayUrl = Common.AnalyseImageURL(getAwayLogo(position));
        final String homeUrl = Common.AnalyseImageURL(getHomeLogo(position));
        Glide.with(aQuery.getContext()).load(awayUrl).placeholder(getAwayPlaceHolder()).into(aQuery.id(R.id.vc_icon).getImageView());
        Glide.with(aQuery.getContext()).load(homeUrl).placeholder(getHomePlaceHolder()).into(aQuery.id(R.id.hc_icon).getImageView());

        ((AQuery) aQuery.id(R.id.vc_name)).text(getAwayName(position));
        ((AQuery) aQuery.id(R.id.hc_name)).text(getHomeName(position));

        ((AQuery) aQuery.id(R.id.home_order)).text(getHomeOrder(position));
        ((AQuery) aQuery.id(R.id.away_order)).text(getAwayOrder(position));

        return aQuery;
    }

    /**
     * Used for states with no live score: bf shows the label in plain grey text and the state
     * badge shows the handicap from getLetGoal on the grey background. The typeface is reset
     * because a recycled row may have been bolded by setBf.
     */
    public void setMatchStateLetGoal(AQuery aQuery, int position, String state) {
        aQuery.id(R.id.bf).getTextView().setTypeface(Typeface.DEFAULT);
        ((AQuery) aQuery.id(R.id.bf)).text(state);
        ((AQuery) aQuery.id(R.id.state)).background(R.drawable.shape_match_live_state_bg);
        ((AQuery) aQuery.id(R.id.state)).text(getLetGoal(position));
        ((AQuery) aQuery.id(R.id.bf)).textColorId(R.color.textGrey);
        ((AQuery) aQuery.id(R.id.state)).textColorId(R.color.textGrey);
    }

    /**
     * 设置比分
     */
    public void setBf(AQuery aQuery, int position, boolean isBold) {
        ((AQuery) aQuery.id(R.id.bf)).text(getHomeScore(position) + " : " + getAwayScore(position));
        ((AQuery) aQuery.id(R.id.bf)).textColorId(R.color.textNewRed);
        // Both typefaces are set explicitly since the TextView may come back from recycling
        // bolded; for example, home 2 and away 1 renders "2 : 1" in red.
        if (isBold) {
            aQuery.id(R.id.bf).getTextView().setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            aQuery.id(R.id.bf).getTextView().setTypeface(Typeface.DEFAULT);
        }
    }

    public void setState2(AQuery aQuery, String text) {
        ((AQuery) aQuery.id(R.id.state2)).text(text);
    }

    /**
     * 设置比赛状态(上半场、下半场)
     *
     * @param aQuery
     * @param state
     */
    public void setMatchState(AQuery aQuery, int position, String state) {
        ((AQuery) aQuery.id(R.id.state)).background(R.drawable.shape_match_live_state);
        String m = getMinute(position);
        /**
         * 分钟数为 " " 时留空
         */
        m = " ".equals(m) ? "" : m;
        // Example: label L with minute "37" gives "L37", and with minute " " it gives just "L";
        // the half-time label drops any minute.
        String finalText = state + m;
        if (state.equals("中场")) {
            finalText = state;
        }
        ((AQuery) aQuery.id(R.id.state)).text(finalText);
        ((AQuery) aQuery.id(R.id.state)).textColorId(android.R.color.white);
    }

    /**
     * Each of the four counts hides its badge when zero or negative and shows it otherwise; the
     * text is written either way, so 2 home red cards shows a visible "2".
     */
    public void setCard(AQuery aQuery, int position) {
        ((AQuery) aQuery.id(R.id.homeRedCard)).visibility(getHomeRedCard(position) > 0 ? View.VISIBLE : View.GONE);
        ((AQuery) aQuery.id(R.id.homeRedCard)).text(getHomeRedCard(position) + "");

        ((AQuery) aQuery.id(R.id.homeYellowCard)).visibility(getHomeYellowCard(position) > 0 ? View.VISIBLE : View.GONE);
        ((AQuery) aQuery.id(R.id.homeYellowCard)).text(getHomeYellowCard(position) + "");

        ((AQuery) aQuery.id(R.id.awayRedCard)).visibility(getAwayRedCard(position) > 0 ? View.VISIBLE : View.GONE);
        ((AQuery) aQuery.id(R.id.awayRedCard)).text(getAwayRedCard(position) + "");

        ((AQuery) aQuery.id(R.id.awayYellowCard)).visibility(getAwayYellowCard(position) > 0 ? View.VISIBLE : View.GONE);
        ((AQuery) aQuery.id(R.id.awayYellowCard)).text(getAwayYellowCard(position) + "");

    }

    /**
     * Builds the header as display time, league and a trimmed match time, joined by two spaces.
     * The match time keeps characters 5 to 15; if it is laid out as yyyy-MM-dd HH:mm:ss, that is
     * the MM-dd HH:mm part. A null match time leaves that part empty, while a null display time or
     * league is printed as "null" by the concatenation.
     */
    public String getMatchTime(int pos) {
        MatchLiveBaseInfo info = data.get(pos);
        String matchTime = "";
        if (info.getMatchTime() != null) {
            matchTime = info.getMatchTime().substring(5, 16);
        }
        String liveTime = info.getDisplayTime() + "  " + info.getLeague() + "  " + matchTime;
        return liveTime;
    }

    /**
     * The away side is stored as the guest in MatchLiveBaseInfo, so the away getters read the
     * guest fields.
     */
    public String getAwayLogo(int pos) {
        return data.get(pos).getGuestLogo();
    }

    public String getHomeLogo(int pos) {
        return data.get(pos).getHomeLogo();
    }

    public String getHomeName(int pos) {
        return data.get(pos).getHome();
    }

    public String getAwayName(int pos) {
        return data.get(pos).getGuest();
    }

    /**
     * Ranks are passed through as strings and shown unchanged in home_order and away_order.
     */
    public String getHomeOrder(int pos) {
        return data.get(pos).getHomeRank();
    }

    public String getAwayOrder(int pos) {
        return data.get(pos).getGuestRank();
    }

    /**
     * Raw integer code that bindViewHolder switches on.
     */
    public int getMatchState(int pos) {
        return data.get(pos).getMatchState();
    }

    /**
     * 主场比分
     *
     * @param pos
     * @return
     */
    public int getHomeScore(int pos) {
        return data.get(pos).getHomeScore();
    }

    public int getAwayScore(int pos) {
        return data.get(pos).getGuestScore();
    }

    public String getIssues(int pos) {
        return data.get(pos).getIssue();
    }

    /**
     * Labels for running states 1 to 4 and, through get5, for any code the switch doesn't list;
     * setMatchState appends getMinute to them.
     */
    public abstract String get1(int position);

    public abstract String get2(int position);

    public abstract String get3(int position);

    public abstract String get4(int position);

    public abstract String get5(int position);


    /**
     * A single space means no minute and is shown as nothing.
     */
    public abstract String getMinute(int position);

    /**
     * Shown in the state badge for every non-running state handled by setMatchStateLetGoal.
     */
    public abstract String getLetGoal(int position);

    /**
     * Text for the state badge when the code is -1.
     */
    public abstract String getScore(int position);

    /**
     * Passed as the webview_params extra to BrowserWebviewActivity when the row is clicked.
     */
    public abstract String getLink(int position);

    /**
     * Drawable ids shown in the logo views while Glide loads.
     */
    public abstract int getHomePlaceHolder();

    public abstract int getAwayPlaceHolder();

    /**
     * Card counts for setCard; a count above zero shows the badge.
     */
    public abstract int getHomeRedCard(int position);

    public abstract int getHomeYellowCard(int position);

    public abstract int getAwayRedCard(int position);

    public abstract int getAwayYellowCard(int position);
}
