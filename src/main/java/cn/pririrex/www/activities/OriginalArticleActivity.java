/*
 * Shows the original-article section by giving the shared article screen its endpoint, MAIN_SERVER
 * plus "parts/original", and setting the action bar title.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.entities.APIParams;

import com.app.vipc.R;

/**
 * 原创文章
 */
public class OriginalArticleActivity extends BaseOriginalArticleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.originalArticle);
    }

    @Override
    protected String getUrl() {
        return APIParams.MAIN_SERVER + "parts/original";
    }
}
