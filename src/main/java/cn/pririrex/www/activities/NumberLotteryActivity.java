/*
 * News list screen for one number lottery; init titles the action bar with the game_name extra and
 * also stores the game extra.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

public class NumberLotteryActivity extends BaseCommonNewsListActivity {
    private String gameId;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        super.init();
        // The intent must carry extras, since getExtras() is read directly before getString.
        gameId = getIntent().getExtras().getString("game");
        name = getIntent().getExtras().getString("game_name");
        getSupportActionBar().setTitle(name);
    }

    @Override
    public String generateFirstPageURL() {
        return null;
    }

    @Override
    public String generateNextPageURL(String nextPageURL) {
        return null;
    }

    @Override
    public String getCacheKey() {
        return null;
    }
}
