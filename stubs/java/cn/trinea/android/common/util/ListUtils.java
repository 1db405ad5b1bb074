/*
 * Stand-in for cn.trinea.android.common.util.ListUtils (Trinea android-common), which Maven
 * Central does not serve. Written from this app's callers: null-safe size checks.
 */
package cn.trinea.android.common.util;

import java.util.List;

public class ListUtils {

    public static <V> int getSize(List<V> list) {
        return list == null ? 0 : list.size();
    }

    public static <V> boolean isEmpty(List<V> list) {
        return getSize(list) == 0;
    }
}
