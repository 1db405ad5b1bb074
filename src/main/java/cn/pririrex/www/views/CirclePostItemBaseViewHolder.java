/*
 * RecyclerView view holder that keeps the data binding of a circle post item next to its root
 * view. Subclasses reach the binding through the protected field, adapters through getBinding.
 */
package cn.pririrex.www.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.vipc.databinding.CirclePostItemLayoutBinding;

public class CirclePostItemBaseViewHolder extends RecyclerView.ViewHolder {

    protected CirclePostItemLayoutBinding binding;

    public CirclePostItemBaseViewHolder(View itemView, CirclePostItemLayoutBinding binding) {
        super(itemView);
        this.binding = binding;
    }

    public CirclePostItemLayoutBinding getBinding() {
        return binding;
    }
}
