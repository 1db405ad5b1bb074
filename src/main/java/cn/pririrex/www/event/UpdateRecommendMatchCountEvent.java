package cn.pririrex.www.event;

/**
 * Posted on EventBus with the match count text the sports tab badge shows, "..." for 100 or more.
 */
public class UpdateRecommendMatchCountEvent {
    private String matchCount;

    public UpdateRecommendMatchCountEvent(String matchCount) {
        this.matchCount = matchCount;
    }

    public String getMatchCount() {
        return matchCount;
    }
}
