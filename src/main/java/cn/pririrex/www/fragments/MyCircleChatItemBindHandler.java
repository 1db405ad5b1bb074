/*
 * Creates and fills view holders for chat posts whose images sit in a grid of up to three rows of
 * three. onCreateViewHolder inflates the nested view stubs of a post item binding, giving one row
 * in list mode and three rows in detail mode. It stores the resulting child bindings in a
 * ViewHolder. onBindViewHolder then pushes the post and the image indexes 0 to 8 into those rows.
 * It must run only on a holder built by onCreateViewHolder, because it reads the stored bindings
 * without checking the first row or the grid binding.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.view.View;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.views.CirclePostItemBaseViewHolder;

import com.app.vipc.databinding.CirclePostItemLayoutBinding;
import com.app.vipc.databinding.Images9LayoutBinding;
import com.app.vipc.databinding.LayoutImagesBinding;

public class MyCircleChatItemBindHandler {

    /**
     * View type id returned by the adapter's getItemViewType for post type 1. The adapter's switch
     * tests it before its default branch.
     */
    public static final int CHAT = 11;

    /**
     * Both branches require the images9Layout stub to be uninflated, so an already inflated
     * binding yields null. A ViewStub can be inflated only once, and the adapter passes a freshly
     * inflated binding each time.
     */
    public ViewHolder onCreateViewHolder(CirclePostItemLayoutBinding binding, boolean isDetail) {
        ViewHolder holder = null;
        if (!binding.images9Layout.isInflated() && !isDetail) {
            View view = binding.images9Layout.getViewStub().inflate();
            Images9LayoutBinding images9LayoutBinding = DataBindingUtil.bind(view);

            // The first image row is itself a stub inside the grid layout, so it is inflated in a
            // second step after the grid is bound.
            view = images9LayoutBinding.images.getViewStub().inflate();
            LayoutImagesBinding layoutImagesBinding = DataBindingUtil.bind(view);

            holder = new ViewHolder(binding.getRoot(), binding, images9LayoutBinding, layoutImagesBinding);
        } else if (!binding.images9Layout.isInflated() && isDetail){
            View view = binding.images9Layout.getViewStub().inflate();
            Images9LayoutBinding images9LayoutBinding = DataBindingUtil.bind(view);

            view = images9LayoutBinding.images.getViewStub().inflate();
            LayoutImagesBinding layoutImagesBinding = DataBindingUtil.bind(view);
            // Detail mode also inflates the second and third rows, so up to nine images can be
            // shown.
            view = images9LayoutBinding.images2.getViewStub().inflate();
            LayoutImagesBinding layoutImagesBinding2 = DataBindingUtil.bind(view);
            view = images9LayoutBinding.images3.getViewStub().inflate();
            LayoutImagesBinding layoutImagesBinding3 = DataBindingUtil.bind(view);

            holder = new ViewHolder(binding.getRoot(), binding, images9LayoutBinding, layoutImagesBinding,
                    layoutImagesBinding2,layoutImagesBinding3);

        }
        return holder;
    }

    /**
     * Binds the post binding first, then the grid, then each row. Each binding is flushed with
     * executePendingBindings so that the row is drawn with the current post rather than a recycled
     * one.
     */
    public void onBindViewHolder(ViewHolder viewHolder, CircleBasePostItemInfo info, final int pos,final MyCirclePlanRecyclerViewAdapter adapter) {
        viewHolder.getBinding().setInfo(info);
        viewHolder.getBinding().executePendingBindings();

        viewHolder.getImages9LayoutBinding().setChat(info);
        // The grid's image count is read back from the post binding's maxLines variable.
        viewHolder.getImages9LayoutBinding().setImageCount(viewHolder.getBinding().getMaxLines());
        viewHolder.getImages9LayoutBinding().executePendingBindings();

        viewHolder.getLayoutImagesBinding().setChat(info);
        // The first row always shows images 0, 1 and 2.
        viewHolder.getLayoutImagesBinding().setPos(0);
        viewHolder.getLayoutImagesBinding().setPos2(1);
        viewHolder.getLayoutImagesBinding().setPos3(2);
        viewHolder.getLayoutImagesBinding().executePendingBindings();

        // Only detail-mode holders have rows two and three, so list-mode holders skip this.
        // Visibility is set in both branches because recycled holders may keep it from an earlier
        // post. For example, 5 images show row two with indexes 3 to 5 and hide row three.
        // info.getImages() must be non-null here.
        if (viewHolder.getLayoutImagesBinding2() != null) {
            if (info.getImages().size() > 3) {
                viewHolder.getLayoutImagesBinding2().getRoot().setVisibility(View.VISIBLE);
                viewHolder.getLayoutImagesBinding2().setChat(info);
                viewHolder.getLayoutImagesBinding2().setPos(3);
                viewHolder.getLayoutImagesBinding2().setPos2(4);
                viewHolder.getLayoutImagesBinding2().setPos3(5);
                viewHolder.getLayoutImagesBinding2().executePendingBindings();
            } else {
                viewHolder.getLayoutImagesBinding2().getRoot().setVisibility(View.GONE);
            }
        }

        if (viewHolder.getLayoutImagesBinding3() != null) {
            if (info.getImages().size() > 6) {
                viewHolder.getLayoutImagesBinding3().getRoot().setVisibility(View.VISIBLE);
                viewHolder.getLayoutImagesBinding3().setChat(info);
                viewHolder.getLayoutImagesBinding3().setPos(6);
                viewHolder.getLayoutImagesBinding3().setPos2(7);
                viewHolder.getLayoutImagesBinding3().setPos3(8);
                viewHolder.getLayoutImagesBinding3().executePendingBindings();
            } else {
                viewHolder.getLayoutImagesBinding3().getRoot().setVisibility(View.GONE);
            }
        }



    }

    /**
     * Holds the nested bindings made during inflation so that binding does not need to look up
     * views again.
     */
    public static class ViewHolder extends CirclePostItemBaseViewHolder {

        private Images9LayoutBinding images9LayoutBinding;
        private LayoutImagesBinding layoutImagesBinding;
        private LayoutImagesBinding layoutImagesBinding2;
        private LayoutImagesBinding layoutImagesBinding3;
        /**
         * List-mode constructor: rows two and three stay null, which onBindViewHolder checks
         * before using them.
         */
        public ViewHolder(View view, CirclePostItemLayoutBinding binding,Images9LayoutBinding images9LayoutBinding
        ,LayoutImagesBinding layoutImagesBinding) {
            super(view, binding);
            this.images9LayoutBinding = images9LayoutBinding;
            this.layoutImagesBinding = layoutImagesBinding;
        }

        public ViewHolder(View view, CirclePostItemLayoutBinding binding,Images9LayoutBinding images9LayoutBinding
                ,LayoutImagesBinding layoutImagesBinding,LayoutImagesBinding layoutImagesBinding2,LayoutImagesBinding layoutImagesBinding3) {
            super(view, binding);
            this.images9LayoutBinding = images9LayoutBinding;
            this.layoutImagesBinding = layoutImagesBinding;
            this.layoutImagesBinding2 = layoutImagesBinding2;
            this.layoutImagesBinding3 = layoutImagesBinding3;
        }

        @Override
        public CirclePostItemLayoutBinding getBinding() {
            // The cast holds because both constructors pass a CirclePostItemLayoutBinding to
            // super.
            return (CirclePostItemLayoutBinding) binding;
        }

        public Images9LayoutBinding getImages9LayoutBinding() {
            return images9LayoutBinding;
        }

        public LayoutImagesBinding getLayoutImagesBinding() {
            return layoutImagesBinding;
        }


        public LayoutImagesBinding getLayoutImagesBinding2() {
            return layoutImagesBinding2;
        }

        public LayoutImagesBinding getLayoutImagesBinding3() {
            return layoutImagesBinding3;
        }
    }


}
