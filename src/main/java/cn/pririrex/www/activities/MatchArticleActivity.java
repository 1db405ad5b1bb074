/*
 * Shows the match article list by reusing the original-article screen with the match-article title
 * and the main server's match path.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.entities.APIParams;

import com.app.vipc.R;

public class MatchArticleActivity extends BaseOriginalArticleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.matchArticle);
    }

    @Override
    protected String getUrl() {
        return APIParams.MAIN_SERVER + "parts/match";
    }
}
