/*
 * Two process-wide mutable counters, both starting at zero and shared by every caller.
 */
package cn.pririrex.www.entities;

public class SubscribesCounts {
    public static int WEBSITE_COUNT=0;
    public static int GAME_COUNT=0;
}
