/*
 * Immutable event carrying a single integer item fixed at construction.
 */
package cn.pririrex.www.event;

public class SetViewPagerCurrentItemEvent {
    public final int item;

    public SetViewPagerCurrentItemEvent(int item) {

        this.item = item;
    }
}
