/*
 * Picks one of eight view-type codes from the lottery payload a post item carries. It inflates the
 * matching ViewStub inside the shared post-item binding to build a holder, then binds that payload
 * into the holder. SSQ and DLT share one stub; the four Z3/Z6 codes share a second; the two
 * remaining codes share a third. onBindViewHolder recomputes the type from the item and casts the
 * holder to match, so it must receive a holder that onCreateViewHolder built for the same type.
 * Each private holder class keeps the outer post binding plus one stub binding.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.views.CirclePostItemBaseViewHolder;

import com.app.vipc.databinding.CirclePostItemLayoutBinding;
import com.app.vipc.databinding.Viewstub3dForListZxBinding;
import com.app.vipc.databinding.ViewstubSend3dForListBinding;
import com.app.vipc.databinding.ViewstubSsqForListBinding;

public class CircleNewDigitPlanBindHandler {
    /**
     * View-type codes: eight distinct values in the range 3 to 10, with -1 used by getItemViewType
     * when no payload matches.
     */
    public static final int SSQ = 3;
    public static final int DLT = 10;
    public static final int FC3DZHUXUAN6 = 7;
    public static final int FC3DZHUXUAN3 = 8;
    public static final int FC3DZHIXUAN = 9;
    public static final int PL3ZHUXUAN6 = 4;
    public static final int PL3ZHUXUAN3 = 5;
    public static final int PL3ZHIXUAN = 6;

    /**
     * Payloads are tested in a fixed order: ssq, then dlt, then fc3d, then pl3, and the first
     * non-null one wins. Inside fc3d or pl3, Z3 is tested before Z6, and the remaining case is the
     * zhixuan code without checking getZx. For example, with ssq and dlt null, fc3d present, Z3
     * null and Z6 set, the result is 7 (FC3DZHUXUAN6). With all four payloads null, the result is
     * -1.
     */
    public int getItemViewType(CircleBasePostItemInfo circleDigitPlanItemInfo) {
        return circleDigitPlanItemInfo.getSsq() != null ? SSQ :
                ((circleDigitPlanItemInfo.getDlt() != null) ? DLT
                        : ((circleDigitPlanItemInfo.getFc3d() != null) ?
                        ((circleDigitPlanItemInfo.getFc3d().getZ3() != null) ? FC3DZHUXUAN3 :
                                ((circleDigitPlanItemInfo.getFc3d().getZ6() != null) ? FC3DZHUXUAN6 : FC3DZHIXUAN))
                        : ((circleDigitPlanItemInfo.getPl3() != null) ?
                                ((circleDigitPlanItemInfo.getPl3().getZ3() != null) ? PL3ZHUXUAN3 :
                                        ((circleDigitPlanItemInfo.getPl3().getZ6() != null) ? PL3ZHUXUAN6 : PL3ZHIXUAN))
                                : -1)
                ));
    }


    /**
     * Returns null for any viewType outside the eight codes (including -1). It also returns null
     * when the targeted stub has already been inflated, because a ViewStub can be inflated only
     * once. A given post binding therefore yields a holder only on the first call for each stub.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(CirclePostItemLayoutBinding binding, int viewType) {
        View v;
        RecyclerView.ViewHolder viewHolder = null;
        ViewstubSsqForListBinding ssqBinding;
        ViewstubSend3dForListBinding itemBinding;
        Viewstub3dForListZxBinding itemBinding2;
        switch (viewType) {
            case SSQ:
            case DLT:
                if (!binding.ShareSsqDltPlanLayout.isInflated()) {
                    // inflate() swaps the stub for its layout; the isInflated check above keeps a
                    // second inflate from being attempted.
                    v = binding.ShareSsqDltPlanLayout.getViewStub().inflate();
                    // Attaches the generated stub binding to the freshly inflated view; the
                    // holder's itemView is the outer layout's root, not this view.
                    ssqBinding = DataBindingUtil.bind(v);
                    viewHolder = new SSQDLTViewHolder(binding.getRoot(), binding, ssqBinding);
                }
                break;
            case PL3ZHUXUAN3:
            case PL3ZHUXUAN6:
            case FC3DZHUXUAN3:
            case FC3DZHUXUAN6:
                // The four Z3/Z6 codes from both games share this one stub layout and holder
                // class.
                if (!binding.Share3DPlanLayout.isInflated()) {
                    v = binding.Share3DPlanLayout.getViewStub().inflate();
                    itemBinding = DataBindingUtil.bind(v);
                    viewHolder = new ZhuXuanViewHolder(binding.getRoot(), binding, itemBinding);
                }
                break;

            case PL3ZHIXUAN:
            case FC3DZHIXUAN:
                if (!binding.Share3DZxPlanLayout.isInflated()) {
                    v = binding.Share3DZxPlanLayout.getViewStub().inflate();
                    itemBinding2 = DataBindingUtil.bind(v);
                    viewHolder = new ZhiXuanViewHolder(binding.getRoot(), binding, itemBinding2);
                }
                break;
        }
        return viewHolder;
    }


    /**
     * The type is derived from itemInfo, not from the holder, and the holder is cast accordingly;
     * a holder built for another group would throw ClassCastException. A type of -1 matches no
     * case and leaves the holder untouched. Each pl3 or fc3d branch takes the red text from the
     * same sub-object whose Z3, Z6 or Zx entry it binds.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, CircleBasePostItemInfo itemInfo) {
        int type = getItemViewType(itemInfo);
        CircleBasePostItemInfo.Digit ssq, dlt;
        String red;
        switch (type) {
            case SSQ:
                ssq = itemInfo.getSsq();
                setSsqDltBinding((SSQDLTViewHolder) holder, position, ssq, itemInfo);
                break;
            case DLT:
                dlt = itemInfo.getDlt();
                setSsqDltBinding((SSQDLTViewHolder) holder, position, dlt, itemInfo);
                break;
            case PL3ZHUXUAN3:
                CircleBasePostItemInfo.Digit3.ZH pl3Z3 = itemInfo.getPl3().getZ3();
                red = itemInfo.getPl3().getRedResult();
                setZhuxuanBinding((ZhuXuanViewHolder) holder, position, pl3Z3, red, itemInfo);
                break;
            case PL3ZHUXUAN6:
                CircleBasePostItemInfo.Digit3.ZH pl3Z6 = itemInfo.getPl3().getZ6();
                red = itemInfo.getPl3().getRedResult();
                setZhuxuanBinding((ZhuXuanViewHolder) holder, position, pl3Z6, red, itemInfo);
                break;
            case PL3ZHIXUAN:
                CircleBasePostItemInfo.Digit3.Zx pl3ZhiXuan = itemInfo.getPl3().getZx();
                red = itemInfo.getPl3().getRedResult();
                setZhixuanBinding((ZhiXuanViewHolder) holder, position, pl3ZhiXuan, red, itemInfo);
                break;
            case FC3DZHUXUAN3:
                CircleBasePostItemInfo.Digit3.ZH fc3dZ3 = itemInfo.getFc3d().getZ3();
                red = itemInfo.getFc3d().getRedResult();
                setZhuxuanBinding((ZhuXuanViewHolder) holder, position, fc3dZ3, red, itemInfo);
                break;
            case FC3DZHUXUAN6:
                CircleBasePostItemInfo.Digit3.ZH fc3dZ6 = itemInfo.getFc3d().getZ6();
                red = itemInfo.getFc3d().getRedResult();
                setZhuxuanBinding((ZhuXuanViewHolder) holder, position, fc3dZ6, red, itemInfo);
                break;
            case FC3DZHIXUAN:
                CircleBasePostItemInfo.Digit3.Zx fc3dZx = itemInfo.getFc3d().getZx();
                red = itemInfo.getFc3d().getRedResult();
                setZhixuanBinding((ZhiXuanViewHolder) holder, position, fc3dZx, red, itemInfo);
                break;
        }
    }


    /**
     * The outer post binding gets the whole item. The SSQ/DLT stub binding gets the selected
     * payload as info and the whole item as data.
     */
    private void setSsqDltBinding(SSQDLTViewHolder dltViewholder, int position, CircleBasePostItemInfo.Digit dlt, CircleBasePostItemInfo itemInfo) {
        dltViewholder.getBinding().setInfo(itemInfo);
        dltViewholder.getSsqDltBinding().setInfo(dlt);
        dltViewholder.getSsqDltBinding().setData(itemInfo);
    }

    /**
     * The zhixuan stub binding gets the whole item, the Zx payload, its bonus read through
     * getBonus, and the red text.
     */
    private void setZhixuanBinding(ZhiXuanViewHolder fc3dZhixuanViewHolder, int position, CircleBasePostItemInfo.Digit3.Zx fc3dZx, String
                                   red, CircleBasePostItemInfo itemInfo) {
        fc3dZhixuanViewHolder.getBinding().setInfo(itemInfo);
        fc3dZhixuanViewHolder.getZhiXuanBinding().setData(itemInfo);
        fc3dZhixuanViewHolder.getZhiXuanBinding().setBonus(fc3dZx.getBonus());
        fc3dZhixuanViewHolder.getZhiXuanBinding().setInfo(fc3dZx);
        fc3dZhixuanViewHolder.getZhiXuanBinding().setRedText(red);
    }

    /**
     * Same pattern for the Z3/Z6 stub, which also gets the item's digit issue. The private
     * zhuXuanBinding field is read directly; the enclosing class can reach it.
     */
    private void setZhuxuanBinding(ZhuXuanViewHolder holder, int position, CircleBasePostItemInfo.Digit3.ZH zh,
                                   String red, CircleBasePostItemInfo itemInfo) {
        holder.getBinding().setInfo(itemInfo);
        holder.zhuXuanBinding.setInfo(zh);
        holder.zhuXuanBinding.setIssueInfo(itemInfo.getDigitIssue());
        holder.zhuXuanBinding.setBonus(zh.getBonus());
        holder.zhuXuanBinding.setRedText(red);
    }

    /**
     * Holder for SSQ and DLT rows. It stores the outer post binding in the inherited binding
     * field, which getBinding returns, and stores the inflated SSQ/DLT stub binding.
     */
    private class SSQDLTViewHolder extends CirclePostItemBaseViewHolder {
        private ViewstubSsqForListBinding ssqDltBinding;

        public SSQDLTViewHolder(View itemView, CirclePostItemLayoutBinding binding, ViewstubSsqForListBinding ssqDltBinding) {
            super(itemView, binding);
            this.binding = binding;
            this.ssqDltBinding = ssqDltBinding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return binding;
        }

        public ViewstubSsqForListBinding getSsqDltBinding() {
            return ssqDltBinding;
        }
    }

    /**
     * Holder for the four Z3/Z6 codes, pairing the outer post binding with the shared Z3/Z6 stub
     * binding.
     */
    private class ZhuXuanViewHolder extends CirclePostItemBaseViewHolder {
        private ViewstubSend3dForListBinding zhuXuanBinding;

        public ZhuXuanViewHolder(View itemView, CirclePostItemLayoutBinding binding, ViewstubSend3dForListBinding zhuXuanBinding) {
            super(itemView, binding);
            this.binding = binding;
            this.zhuXuanBinding = zhuXuanBinding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return binding;
        }

        public ViewstubSend3dForListBinding getZhuXuanBinding() {
            return zhuXuanBinding;
        }
    }

    /**
     * Holder for the two zhixuan codes, pairing the outer post binding with the Zx stub binding.
     */
    private class ZhiXuanViewHolder extends CirclePostItemBaseViewHolder {
        private Viewstub3dForListZxBinding zhiXuanBinding;

        public ZhiXuanViewHolder(View itemView, CirclePostItemLayoutBinding binding, Viewstub3dForListZxBinding zhiXuanBinding) {
            super(itemView, binding);
            this.binding = binding;
            this.zhiXuanBinding = zhiXuanBinding;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            return binding;
        }

        public Viewstub3dForListZxBinding getZhiXuanBinding() {
            return zhiXuanBinding;
        }
    }
}
