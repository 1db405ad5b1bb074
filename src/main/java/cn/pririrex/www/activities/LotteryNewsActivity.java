/*
 * Points the shared news list at the industry wiki feed by supplying its first-page URL, a
 * next-page URL ending in the last item's source key, the "lottery_news" cache key, and the screen
 * title.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.APIParams;

public class LotteryNewsActivity extends BaseCommonNewsListActivity {

    @Override
    protected void init() {
        super.init();
        getSupportActionBar().setTitle("彩票情报");
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER + "articles/industry.wiki/first";
    }

    @Override
    public String generateNextPageURL(String lastSourceKey) {
        return APIParams.MAIN_SERVER + "articles/industry.wiki/next" + "/" + lastSourceKey;
    }

    @Override
    public String getCacheKey() {
        return "lottery_news";
    }
}
