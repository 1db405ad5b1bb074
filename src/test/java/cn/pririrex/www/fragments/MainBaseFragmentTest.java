/*
 * Robolectric tests of MainFragment's sporttery, digit and industry tabs against the local server.
 * They reuse openTab, tap and texts from MainRecommendationFragmentTest. The tall screen qualifier
 * lets the lists lay out more rows, so texts can find items that a normal height would leave off
 * screen. The tests check each tab's headers, panels and lists, and the industry list kept in
 * ACache. They show that a failed load falls back to the cached list. They also check that panel
 * rows and game headers start the right screens, which nextStarted picks out of the application's
 * queue of started activities.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.afinal.simplecache.ACache;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.MoreNumberLotteryNewsActivity;
import stubs.server.LocalServer;

import static cn.pririrex.www.fragments.MainRecommendationFragmentTest.openTab;
import static cn.pririrex.www.fragments.MainRecommendationFragmentTest.tap;
import static cn.pririrex.www.fragments.MainRecommendationFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sporttery, digit and industry home tabs, MainFragment's other pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class MainBaseFragmentTest {
    /**
     * Kept so a test can edit the stored home index.
     */
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @Test
    public void theSportteryDigitAndIndustryTabsShowTheirServersHeadersPanelsAndLists() throws Exception {
        MainCompetitionLotteryFragment sporttery = openTab(MainCompetitionLotteryFragment.class, "英超焦点战前瞻");
        assertTrue(LocalApp.runMainLooper(10000, () -> texts(sporttery.getView()).contains("赛事前瞻")));
        assertTrue(texts(sporttery.getView()).containsAll(Arrays.asList(
                "名家专栏", "焦点关注", "竞彩周末推荐", "竞彩工具", "竞彩足球赔率变化", "赛事前瞻", "共 0场 正在比赛", "皇马")));
        MainNumberLotteryFragment digit = openTab(MainNumberLotteryFragment.class, "双色球冷热号统计");
        assertTrue(texts(digit.getView()).containsAll(Arrays.asList("福彩3D", "福彩3D和值走势", "选号技巧", "排列三技巧")));
        MainIndustryFragment industry = openTab(MainIndustryFragment.class, "销售网点调整通知");
        assertTrue(texts(industry.getView()).containsAll(Arrays.asList("彩票销量月报出炉", "销售数据", "即开票销售回暖", "公告通知")));
        // The industry list is written to ACache under the fragment's own cache key once shown.
        assertTrue(ACache.get(RuntimeEnvironment.getApplication()).getAsString(industry.getCacheKey()).contains("销售网点调整通知"));
    }

    @Test
    public void aStartThatTheServerFailsShowsTheLastListFromTheCache() throws Exception {
        // This first open puts the sporttery list into the cache.
        openTab(MainCompetitionLotteryFragment.class, "英超焦点战前瞻");
        JsonObject index = server.store.get("home-index").getAsJsonObject();
        // Without the "sporttery" part, the server's index lacks this tab's data. The finally
        // block puts it back, so the store is whole again whatever the asserts do.
        JsonElement sporttery = index.remove("sporttery");
        try {
            MainCompetitionLotteryFragment again = openTab(MainCompetitionLotteryFragment.class, "英超焦点战前瞻");
            // Waits until the refresh spinner stops, so the failed load has ended before the shown
            // text is read.
            assertTrue(LocalApp.runMainLooper(10000, () -> !again.mRecyclerView.mSwipeRefreshLayout.isRefreshing()));
            // The title can only come from the list cached by the first open.
            assertTrue(texts(again.getView()).contains("英超焦点战前瞻"));
        } finally {
            index.add("sporttery", sporttery);
        }
    }

    @Test
    public void aPanelRowOpensItsArticleAndAGameHeaderOpensThatGamesNews() throws Exception {
        MainNumberLotteryFragment digit = openTab(MainNumberLotteryFragment.class, "排列三技巧");
        // tap walks up from the text to the nearest view with a click listener.
        tap(digit.getView(), "排列三技巧");
        Intent article = nextStarted(ArticleWebviewActivity.class);
        assertEquals("dgt5", article.getStringExtra("webview_params"));
        tap(digit.getView(), "大乐透");
        Intent news = nextStarted(MoreNumberLotteryNewsActivity.class);
        assertEquals("dlt", news.getStringExtra("game"));
    }

    /**
     * Skips intents for other screens, such as those from earlier taps. If none match, the queue
     * is emptied and null is returned.
     */
    public static Intent nextStarted(Class<?> screen) {
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && !started.getComponent().getClassName().equals(screen.getName()));
        return started;
    }
}
