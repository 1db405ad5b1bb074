package cn.pririrex.www.entities;

import java.util.List;

/**
 * One page of experts' recommended plans, with the broadcast line shown above them.
 */
public class CircleProRecommendInfos {
    private Broadcast broadcast;
    private List<CircleBasePostItemInfo> list;

    public Broadcast getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(Broadcast broadcast) {
        this.broadcast = broadcast;
    }

    public List<CircleBasePostItemInfo> getList() {
        return list;
    }

    public static class Broadcast {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
