/*
 * Pairs a lottery game with its articles; DigitLotteryInfo turns each pair into a header plus one
 * text row per article.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class DigitLotteryExtractItemInfo {

    private LotteryItemInfo game;
    private List<LotteryArticlesInfo> articles;

    public LotteryItemInfo getGame() {
        return game;
    }

    public List<LotteryArticlesInfo> getArticles() {
        return articles;
    }
}
