package cn.pririrex.www.entities;

import java.util.List;

/**
 * Skill articles of one game: the game (its channel id and name) and its latest articles.
 */
public class LotterySkillInfo {
    private Game game;
    private List<CompetitionInfo.Panel.Articles> articles;

    public Game getGame() {
        return game;
    }

    public List<CompetitionInfo.Panel.Articles> getArticles() {
        return articles;
    }

    public static class Game {
        private String _id;
        private String name;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }
    }
}
