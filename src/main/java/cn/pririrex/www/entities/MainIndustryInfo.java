/*
 * Variant of CompetitionInfo with no match row and no expert items: a banner, recommend items,
 * each non-empty panel as image rows, then each non-empty extract panel as EXTRACT rows. Panel
 * articles become RecommendInfo objects appended to recommendInfos, so every IMAGE_ITEM row has a
 * matching entry. getHeaderInfos skips empty panels the same way, keeping headers in HEADER-row
 * order.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class MainIndustryInfo extends CompetitionInfo {

    private List<Panel> extract = new ArrayList<>();

    @Override
    public List<RecommendInfo> getRecommendInfos() {

        // With pos empty beforehand, 2 recommend items, panel A of 3 articles, an empty panel B
        // and extract panel C of 1 article give BANNER, 2 IMAGE_ITEM, HEADER, 3 IMAGE_ITEM,
        // HEADER, EXTRACT: 9 rows, 5 recommend infos, headers A then C.
        if (recommendInfos == null) {
            recommendInfos = new ArrayList<>();
            recommendInfos.addAll(recommend);
            pos.add(MainFragmentRecyclerViewAdapter.Type.BANNER);

            for (int i = 0; i < recommendInfos.size(); i++) {
                pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
            }
            for (Panel p : panel) {
                if (p.getArticles().size() > 0) {
                    pos.add(MainFragmentRecyclerViewAdapter.Type.HEADER);
                    for (int i = 0; i < p.getArticles().size(); i++) {
                        pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
                        // Each article becomes a new RecommendInfo placed after the recommend
                        // items, in the same order as its rows.
                        RecommendInfo recommendInfo = new RecommendInfo();
                        Panel.Articles articles = p.getArticles().get(i);

                        recommendInfo.set_id(articles.get_id());
                        recommendInfo.setPart(articles.getPart());
                        recommendInfo.setThumbnail(articles.getThumbnail());
                        recommendInfo.setCommentCount(articles.getCommentCount());
                        recommendInfo.setSubmitTime(articles.getSubmitTime());
                        recommendInfo.setIntroduction(articles.getIntroduction());
                        recommendInfo.setTitle(articles.getTitle());
                        recommendInfos.add(recommendInfo);
                    }
                }
            }


            // Extract articles get EXTRACT rows but are not added to recommendInfos.
            for (Panel p : extract) {
                if (p.getArticles().size() > 0) {
                    pos.add(MainFragmentRecyclerViewAdapter.Type.HEADER);
                    for (int i = 0; i < p.getArticles().size(); i++) {
                        pos.add(MainFragmentRecyclerViewAdapter.Type.EXTRACT);
                    }
                }
            }


        }
        return recommendInfos;
    }


    public List<Panel> getExtract() {
        return extract;
    }

    @Override
    public List<MainFragmentHeaderInfo> getHeaderInfos() {

        headerInfos = new ArrayList<>();

        // Same non-empty check as in getRecommendInfos; dropping it here alone would shift every
        // later header.
        for (Panel p : panel) {
            if (p.getArticles().size() > 0) {
                MainFragmentHeaderInfo info = addHeaderInfo(p.getTitle());
                info.setRightImage(R.drawable.more);
                info.setId(p.getQueryId());
            }
        }


        for (Panel p : extract) {
            if (p.getArticles().size() > 0) {
                MainFragmentHeaderInfo info = addHeaderInfo(p.getTitle());
                info.setRightImage(R.drawable.more);
                info.setId(p.getQueryId());
            }
        }

        return headerInfos;
    }
}
