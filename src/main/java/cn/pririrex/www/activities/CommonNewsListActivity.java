package cn.pririrex.www.activities;

import cn.pririrex.www.entities.APIParams;

public class CommonNewsListActivity extends BaseCommonNewsListActivity
{
    private String gameId, name;

    @Override
    protected void init()
    {
        // The base setup runs first. After it, the "game" and "game_name" extras are read and both
        // are required.
        super.init();
        gameId = getIntent().getExtras().getString("game");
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
        return "comment_news";
    }
}
