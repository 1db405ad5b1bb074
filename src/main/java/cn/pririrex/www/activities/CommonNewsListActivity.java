package cn.pririrex.www.activities;

import cn.pririrex.www.entities.APIParams;

public class CommonNewsListActivity extends BaseCommonNewsListActivity
{
    private String gameId, name;

    @Override
    protected void init()
    {
        // The "game" extra is read before the base setup, which reads the cache keyed by it; the
        // "game" and "game_name" extras are both required.
        gameId = getIntent().getExtras().getString("game");
        super.init();
        name = getIntent().getExtras().getString("game_name");
        getSupportActionBar().setTitle(name);
    }

    @Override
    public String generateFirstPageURL()
    {
        return APIParams.MAIN_SERVER + "articles/query/" + gameId + "/first";
    }

    @Override
    public String generateNextPageURL(String id)
    {
        // Cursor paging, for example "articles/query/<game>/next/<id>".
        return APIParams.MAIN_SERVER + "articles/query/" + gameId + "/next/" + id;
    }

    @Override
    public String getCacheKey()
    {
        // The key includes gameId, so each game uses its own cache entry.
        return "comment_news_" + gameId;
    }
}
