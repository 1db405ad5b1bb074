/*
 * Reuses the inherited article screen, giving it its own action bar title and a URL made from the
 * main server address plus the expert path segment.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.entities.APIParams;

import com.app.vipc.R;

public class ExpertArticleActivity extends BaseOriginalArticleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.expertArticle);
    }

    @Override
    protected String getUrl() {
        return APIParams.MAIN_SERVER + "parts/expert";
    }

}
