package cn.pririrex.www.activities;

import cn.pririrex.www.entities.APIParams;

/**
 * Expert article list for one game, taken from the "game" and "game_name" extras.
 */
public class MoreNumberLotteryNewsActivity extends BaseCommonNewsListActivity
{
    private String gameId;
    private String name;

    @Override
    protected void init()
    {
        super.init();
        gameId = this.getIntent().getExtras().getString("game");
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
        return APIParams.MAIN_SERVER + "games/" + gameId + "/articles/experts/next/" + id;
    }

    @Override
    public String getCacheKey()
    {
        // The key does not include gameId, so every game uses the same cache entry.
        return "number_lottery";
    }
}
