/*
 * Tests the article list screens against the stub server. Two package-level helpers are shared
 * with other test classes: shown joins a screen's texts, and open builds a screen and waits until
 * a given text appears. The first test checks paging and opening an article. The second opens each
 * list screen with its intent extras and follows a column title from the original-articles screen.
 * The third checks the toast an unknown column gets.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import cn.pririrex.www.LocalApp;
import cn.pririrex.www.entities.OriginalArticleInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndustryArticlesActivityTest {

    @Before
    public void pointAppAtServer() throws Exception {
        LocalApp.pointAppAtServer();
    }

    static String shown(Activity screen) {
        // Joining with "|" gives one string: contains() can find a substring, and a failed
        // assertion prints everything shown.
        return String.join("|", LocalApp.texts(screen.getWindow().getDecorView()));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent, String text) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Waits up to 10 s. If the text never shows, the failure message holds the screen's texts.
        assertTrue(shown(activity), LocalApp.runMainLooper(10000, () -> shown(activity).contains(text)));
        return activity;
    }

    @Test
    public void industryArticlesPageByTheLastIdAndARowOpensTheArticle() throws Exception {
        IndustryArticlesActivity list = open(IndustryArticlesActivity.class, new Intent(), "彩票销量月报");
        // The RecyclerView that the UltimateRecyclerView wraps, whose adapter counts the rows.
        RecyclerView rows = ((UltimateRecyclerView) list.findViewById(R.id.RecyclerView)).mRecyclerView;
        // The first page gives ten articles, and the adapter holds one item beyond them.
        assertEquals(10 + 1, rows.getAdapter().getItemCount());
        // Scrolling to the last article should load the next page, asked for after the last id.
        rows.scrollToPosition(10);
        // The next page adds two articles: 12 articles plus the same extra item.
        assertTrue(LocalApp.runMainLooper(10000, () -> rows.getAdapter().getItemCount() == 12 + 1));
        rows.scrollToPosition(0);
        // Running the main looper lets the scroll back lay out, so child 0 is the first row again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rows.getChildAt(0).findViewById(R.id.itemDetailNews).performClick();
        Intent article = shadowOf(list).getNextStartedActivity();
        assertEquals(ArticleWebviewActivity.class.getName(), article.getComponent().getClassName());
        // The article's id reaches the web view through the "webview_params" extra.
        assertEquals("a101", article.getStringExtra("webview_params"));
    }

    @Test
    public void eachListShowsItsServersArticles() throws Exception {
        open(LotteryNewsActivity.class, new Intent(), "什么是复式投注");
        // This list needs the game's id and name as extras.
        open(CommonNewsListActivity.class, new Intent().putExtra("game", "56139e07b44a8c420311fe65").putExtra("game_name", "诗迷"), "诗迷：双色球藏头诗");
        open(MoreNumberLotteryNewsActivity.class, new Intent().putExtra("game", "ssq").putExtra("game_name", "双色球"), "双色球第2016121期专家推荐");
        open(NumberLotterySkillActivity.class, new Intent(), "大乐透选号技巧1");
        OriginalArticleActivity originals = open(OriginalArticleActivity.class, new Intent(), "唯彩观察第1期");
        open(ExpertArticleActivity.class, new Intent(), "专家视点");
        open(MatchArticleActivity.class, new Intent(), "P4专栏文章1");

        // Tapping a title on the original-articles screen starts a column screen. Its intent is
        // then used to open that screen.
        originals.findViewById(R.id.tv_title).performClick();
        PictureColumnActivity column = open(PictureColumnActivity.class, shadowOf(originals).getNextStartedActivity(), "唯彩观察第1期");
        // The column screen shows its article and the column's own text.
        assertTrue(shown(column).contains("每周彩市观察"));
    }

    @Test
    public void anUnknownColumnShowsTheServersAnswer() throws Exception {
        OriginalArticleInfo unknown = new OriginalArticleInfo();
        unknown.set_id("nope");
        unknown.setPart("无此栏目");
        // Starts the column screen with an OriginalArticleInfo whose id "nope" the server does not
        // know.
        Robolectric.buildActivity(PictureColumnActivity.class, new Intent().putExtra("OriginalArticleInfo", unknown)).setup();
        // The toast carries the server's not-found answer.
        assertTrue(LocalApp.runMainLooper(10000, () -> "part nope not found".equals(ShadowToast.getTextOfLatestToast())));
    }
}
