/*
 * Supplies the two hooks that the inherited FC3D binder leaves open, so its card rendering is
 * reused for posts whose solution carries 排列三 data: the type label shown, and the FC3DInfo read
 * from getPl3().
 */
package cn.pririrex.www.binder;

import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.entities.FC3DInfo;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;

import java.util.List;

public class CirclePostItemPL3Binder extends CirclePostItemFC3DBinder {

  public CirclePostItemPL3Binder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data) {
    super(dataBindAdapter, data);
  }

  @Override protected String getTypeName() {
    return "排列三";
  }

  @Override protected FC3DInfo getData(CircleSolutionPostItemInfo solutionPostItemInfo) {
    return solutionPostItemInfo.getPl3();
  }
}
