/*
 * Lists expert articles for one game. gameId from the "game" extra is put into the first-page and
 * next-page URLs and into the cache key, and the "game_name" extra becomes the action bar title.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.APIParams;

public class MoreNumberLotteryNewsActivity extends BaseCommonNewsListActivity
{
    private String gameId;
    private String name;

    @Override
    protected void init()
    {
        // Read before super.init(), so gameId is already set if that call builds URLs or the cache
        // key.
        gameId = this.getIntent().getExtras().getString("game");
        super.init();
        name = this.getIntent().getExtras().getString("game_name");
        getSupportActionBar().setTitle(name);
    }

    @Override
    public String generateFirstPageURL()
    {
        return APIParams.MAIN_SERVER + "games/" + gameId + "/articles/experts/first";
    }

    @Override
    public String generateNextPageURL(String id)
    {
        // Example: gameId "g1" and id "42" give MAIN_SERVER + "games/g1/articles/experts/next/42".
        return APIParams.MAIN_SERVER + "games/" + gameId + "/articles/experts/next/" + id;
    }

    @Override
    public String getCacheKey()
    {
        // The key includes gameId, so each game uses its own cache entry.
        return "number_lottery_" + gameId;
    }
}
