/*
 * Builds a fixed sequence of rows, one per Type passed to the constructor, each drawn by the
 * binder registered for that type. The header binder reads the data list, while each hint binder
 * shows a fixed string resource.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.CircleOtherHomePageHeaderBinder;
import cn.pririrex.www.binder.EmptyHintBinder;
import cn.pririrex.www.entities.CirclePostItemInfo;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  通用的显示（0条数据）信息适配器
 * 具体显示那条数据根据传入的Type类型数组确定
 * 具体显示什么数据，可以自己去修改或添加binder
 *
 * 在这里一共就是四种数据binder，即头部、其他主页空数据、我的主页空数据、我的消息空数据
 */
public class DataEmptyHintAdapter extends RecyclerViewBaseAdapter {
  public enum Type {
    HEADER, OTHER_HINT, MY_HINT,MESSAGE_EMPTY
  }

  protected List<CirclePostItemInfo> mDataSet; //数据集
  private List<Enum> types; //显示布局类型

  /**
   * The order of channel is the row order: passing HEADER, OTHER_HINT puts the header at position
   * 0 and the hint at position 1. Passing a type twice adds two rows for it.
   */
  public DataEmptyHintAdapter(List data, Enum... channel) {
    mDataSet = data;
    types = new ArrayList<>();
    for (Enum type : channel) {
      if (type == Type.HEADER) { //头部显示
        CircleOtherHomePageHeaderBinder binder = new CircleOtherHomePageHeaderBinder(this, mDataSet, true);
        putBinder(type, binder);
      }
      if (type == Type.OTHER_HINT) { //其他空数据显示
        putBinder(type, new EmptyHintBinder(this, R.string.TaNoPost));
      }
      if (type == Type.MY_HINT) { //我的空数据显示
        putBinder(type, new EmptyHintBinder(this, R.string.post_empty));
      }
      if (type == Type.MESSAGE_EMPTY){ //我的消息空数据显示
        putBinder(type, new EmptyHintBinder(this, R.string.message_empty));
      }
      types.add(type);
    }


  }


  @Override
  public boolean isBinderSameDataSet() {
    return true;
  }

  @Override
  public Enum getEnumFromPosition(int position) {
    return types.get(position);
  }

  @Override
  public Enum getEnumFromOrdinal(int ordinal) {
    return Type.values()[ordinal];
  }

  @Override
  public int getAdapterItemCount() {
    return types.size();
  }

  /**
   * Registers the OTHER_HINT binder again without adding a row, so it only shows if OTHER_HINT was
   * passed to the constructor.
   */
  public void noOtherData() {

    putBinder(Type.OTHER_HINT, new EmptyHintBinder(this, R.string.TaNoPost));

  }
}
