/*
 * Lays out a number-lottery list for MainFragmentRecyclerViewAdapter: a banner, recommend items,
 * one section per extracted game with its articles as text rows, then reused CompetitionInfo
 * panels. getRecommendInfos fills the inherited pos list once and must run before getTotalSize
 * counts these rows; getHeaderInfos returns headers in the same order as the HEADER rows, games
 * first, then panels.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class DigitLotteryInfo extends MainFragmentBaseInfo {

    private List<MainFragmentHeaderInfo> headerInfos;
    private List<RecommendInfo> recommend = new ArrayList<>();
    private List<DigitLotteryExtractItemInfo> extract = new ArrayList<>();
    private List<CompetitionInfo.Panel> panel = new ArrayList<>();

    @Override
    public int getTotalSize() {
        return pos.size();
    }

    @Override
    public List<RecommendInfo> getRecommendInfos() {

        // Runs once; with pos empty beforehand, 1 recommend item, one game of 2 articles and one
        // panel of 1 article give BANNER, IMAGE_ITEM, HEADER, TEXT_ITEM, TEXT_ITEM, HEADER, PANEL,
        // so getTotalSize returns 7.
        if (recommendInfos == null) {
            pos.add(MainFragmentRecyclerViewAdapter.Type.BANNER);
            // Same list object as recommend, not a copy, so a change to either shows in both.
            recommendInfos = recommend;
            for (int i = 0; i < recommendInfos.size(); i++) {
                pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
            }

            for (int i = 0; i < extract.size(); i++) {
                pos.add(MainFragmentRecyclerViewAdapter.Type.HEADER);
                for (int j = 0; j < extract.get(i).getArticles().size(); j++) {
                    pos.add(MainFragmentRecyclerViewAdapter.Type.TEXT_ITEM);
                }

            }

            for (CompetitionInfo.Panel p : panel) {
                pos.add(MainFragmentRecyclerViewAdapter.Type.HEADER);
                for (int i = 0; i < p.getArticles().size(); i++) {
                    pos.add(MainFragmentRecyclerViewAdapter.Type.PANEL);
                }
            }

        }
        return recommendInfos;
    }

    public List<MainFragmentHeaderInfo> getHeaderInfos() {
        headerInfos = new ArrayList<>();

        for (DigitLotteryExtractItemInfo itemInfo : extract) {
            // Each game header takes the game's name as title, an icon from getIcon and the game
            // id as id; every extract entry needs a non-null game.
            MainFragmentHeaderInfo headerInfo = addHeaderInfo(itemInfo.getGame().getName());
            headerInfo.setLeftImage(getIcon(itemInfo.getGame()));
            headerInfo.setRightImage(R.drawable.more);
            headerInfo.setId(itemInfo.getGame().get_id());
        }

        for (CompetitionInfo.Panel p : panel) {
            MainFragmentHeaderInfo headerInfo = addHeaderInfo(p.getTitle());
            headerInfo.setRightImage(R.drawable.more);
            headerInfo.setId(p.getQueryId());
        }

        return headerInfos;
    }

    private MainFragmentHeaderInfo addHeaderInfo(String s) {
        MainFragmentHeaderInfo info = new MainFragmentHeaderInfo();
        info.setTitle(s);
        headerInfos.add(info);
        return info;
    }

    public List<RecommendInfo> getRecommend() {
        return recommend;
    }

    public List<CompetitionInfo.Panel> getPanel() {
        return panel;
    }

    public List<DigitLotteryExtractItemInfo> getExtract() {
        return extract;
    }


    /**
     * Maps five known game ids to drawables and returns 0 for any other id; a null id throws
     * NullPointerException, as a switch on a null String does.
     */
    protected int getIcon(LotteryItemInfo lotteryItemInfo) {
        int b = 0;
        switch (lotteryItemInfo.get_id()) {

            case "fc3d":
                b = R.drawable.number_lottery_3d;
                break;
            case "pl3":

                b = R.drawable.number_lottery_pailie3;

                break;
            case "ssq":

                b = R.drawable.number_lottery_double_color_ball;
                break;
            case "dlt":
                b = R.drawable.number_lottery_happy;
                break;
            case "other":
                b = R.drawable.number_lottery_others;
                break;

        }
        return b;

    }
}
