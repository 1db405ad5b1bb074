/*
 * Robolectric tests of the home recommend tab against the local server, plus the live-link rule of
 * the match binder. The helpers are static, so other test classes share them. openTab builds a
 * main screen and polls until a fragment of the asked class shows the given text. texts and
 * withText walk the view tree depth-first, and tap clicks the nearest clickable ancestor of a
 * text. The tests check the shown sections and what each tap starts, and that a refresh picks up
 * an article added to the server's store. The tall screen qualifier keeps more list rows laid out,
 * so the walks can see them.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.pririrex.www.LocalApp;
import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.DiscoveryActivity;
import cn.pririrex.www.activities.MainActivity;
import cn.pririrex.www.activities.MatchLiveActivity;
import cn.pririrex.www.activities.MatchRecommendActivity;
import cn.pririrex.www.binder.MainRecommendSportLiveBinder;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.RecommendationInfo;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home recommend tab, MainFragment's first page in the main screen, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class MainRecommendationFragmentTest {
    /**
     * Kept so a test can add to and remove from the stored home articles.
     */
    private LocalServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    /** Opens the main screen and waits until the given tab shows text. */
    public static <T extends Fragment> T openTab(Class<T> tab, String text) throws Exception {
        // Each call builds a new main screen, so tests share no views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<T> found = new ArrayList<>();
        assertTrue(LocalApp.runMainLooper(30000, () -> {
            // Cleared on every poll, since the lambda runs again and again and must not pile up
            // stale matches.
            found.clear();
            List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
            // getFragments can give null before any fragment is added, so an empty list stands in
            // for it.
            for (Fragment fragment : fragments == null ? new ArrayList<Fragment>() : fragments) {
                if (tab.isInstance(fragment) && fragment.getView() != null) found.add(tab.cast(fragment));
            }
            // Only the first matching fragment with a view is tested for the text.
            return !found.isEmpty() && texts(found.get(0).getView()).contains(text);
        }));
        // Holds what the last, successful poll found. The assert above fails first if the text
        // never shows within 30 seconds.
        return found.get(0);
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects texts in depth-first pre-order: a view's own text comes before its children's.
        // Only children present in the hierarchy count, so rows a recycler has not laid out are
        // missed.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    public static View withText(View root, String text) {
        // Needs an exact match of the whole text and returns the first one found depth-first, or
        // null if no view shows it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing text, as a finger would: the nearest view that takes clicks gets it. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void theFirstHomeTabShowsTheServersBannerHotBlockSectionsMatchesAndEntranceIcons() throws Exception {
        MainRecommendationFragment tab = openTab(MainRecommendationFragment.class, "彩票销量月报出炉");
        // Waits for a later-loaded section, so every part below is on screen before the single
        // read of texts.
        assertTrue(LocalApp.runMainLooper(10000, () -> texts(tab.getView()).contains("竞彩擂台")));
        List<String> shown = texts(tab.getView());
        assertTrue(shown.contains("行业资讯"));
        assertTrue(shown.contains("双色球第150期分析"));
        assertTrue(shown.contains("双色球奖池破十亿"));
        assertTrue(shown.containsAll(java.util.Arrays.asList("曼城", "阿森纳", "湖人")));
        // A drawable on the entrance icon shows that the icon's image was set.
        assertNotNull(((ImageView) tab.getView().findViewById(R.id.entranceViewOne)
                .findViewById(R.id.entrance_image_dc_recommend)).getDrawable());
    }

    @Test
    public void moreShowsTheRestOfASectionAndItemsOpenTheirArticleOrPage() throws Exception {
        MainRecommendationFragment tab = openTab(MainRecommendationFragment.class, "彩票销量月报出炉");
        // Hidden until the section is expanded.
        assertFalse(texts(tab.getView()).contains("彩民调查报告发布"));
        tap(tab.getView(), "查看更多");
        assertTrue(LocalApp.runMainLooper(10000, () -> texts(tab.getView()).contains("彩民调查报告发布")));

        tap(tab.getView(), "彩民调查报告发布");
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Skips intents started by other screens before the article one.
        while (article != null && !article.getComponent().getClassName().equals(ArticleWebviewActivity.class.getName())) {
            article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The article screen gets the item's id as its webview parameter.
        assertEquals("ind8", article.getStringExtra("webview_params"));
        tap(tab.getView(), "公益彩票专题页");
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("/topic/charity", page.getStringExtra("webview_params"));
        tab.getView().findViewById(R.id.entranceViewTwo).performClick();
        // Read straight off the queue, so each entrance must start exactly one screen.
        assertEquals(MatchRecommendActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        tab.getView().findViewById(R.id.entranceViewThree).performClick();
        assertEquals(MatchLiveActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        tap(tab.getView(), "曼城");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("webview_params")
                .endsWith("/jczq/single/201612175001"));
        tap(tab.getView(), "网站导航");
        assertEquals(DiscoveryActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshShowsWhatTheServerAddedSinceTheListWasShown() throws Exception {
        MainRecommendationFragment tab = openTab(MainRecommendationFragment.class, "彩票销量月报出炉");
        JsonObject added = new JsonObject();
        added.addProperty("tab", "digit");
        added.addProperty("list", "ssq");
        added.addProperty("title", "双色球新一期开奖");
        // add returns the stored element, which the finally block removes so the store stays as
        // other tests expect.
        JsonElement stored = server.store.add("home-articles", added);
        try {
            tab.onRefresh();
            assertTrue(LocalApp.runMainLooper(10000, () -> texts(tab.getView()).contains("双色球新一期开奖")));
        } finally {
            server.store.list("home-articles").remove(stored);
        }
    }

    @Test
    public void onlyAMatchInPlayOpensItsPageAtTheLiveScores() {
        // Built with nulls and an empty list, since only getUrl is exercised.
        MainRecommendSportLiveBinder binder = new MainRecommendSportLiveBinder(null, new ArrayList<>(), null);
        RecommendationInfo.MatchEntity playing = new Gson().fromJson(
                "{\"matchType\": \"football\", \"issue\": \"201612173001\", \"live\": 1}", RecommendationInfo.MatchEntity.class);
        RecommendationInfo.MatchEntity ended = new Gson().fromJson(
                "{\"matchType\": \"basketball\", \"issue\": \"201612173301\", \"live\": -1}", RecommendationInfo.MatchEntity.class);
        // live 1 appends "#live" to the football single page. The ended match, with live -1, gets
        // the plain basketball page.
        assertEquals(APIParams.FOOTBALL_SINGLE + "201612173001#live", binder.getUrl(playing));
        assertEquals(APIParams.BASKETBALL_SINGLE + "201612173301", binder.getUrl(ended));
    }
}
