package it.valnetia.stikkyheader;

public final class R {
  public static final class attr {
    public static final int layoutManager = 2130772297;
    public static final int reverseLayout = 2130772299;
    public static final int spanCount = 2130772298;
    public static final int stackFromEnd = 2130772300;
  }
  public static final class dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165372;
  }
  public static final class id {
    public static final int item_touch_helper_previous_elevation = 2131492873;
  }
  public static final class styleable {
    public static final int[] RecyclerView = new int[] {
      0x010100c4, 0x7f010149, 0x7f01014a, 0x7f01014b,
      0x7f01014c
    };
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_stackFromEnd = 4;
  }
}
