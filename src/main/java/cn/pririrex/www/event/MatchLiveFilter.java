package cn.pririrex.www.event;

import java.util.HashMap;

/**
 * The league filter chosen on the filter screen: each league name maps to whether it is shown.
 */
public class MatchLiveFilter {
    private HashMap<String, Boolean> map;

    public HashMap<String, Boolean> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Boolean> map) {
        this.map = map;
    }
}
