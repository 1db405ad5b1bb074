/*
 * Shows the single hot recommendation row: a large image, three tappable slots, and a footer line
 * that cycles through the entity's bottom titles with a fade. Creating the holder also sends the
 * entity on RxBus, where MainRecommendBannerBinder's subscription turns its pop tips into a badge.
 * Every tap goes through VIPCUrlDecoder.executeActionPage, with a type from getType and either the
 * item's link or its app's first argument. The cycling is driven by two ObjectAnimators whose end
 * listeners start each other. They are stopped while the row is detached from the window and
 * resumed when it is attached again.
 */
package cn.pririrex.www.binder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.RecommendationInfo;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.webviewcomunicators.VIPCUrlDecoder;

import com.app.vipc.R;
import com.app.vipc.databinding.ViewRecommendHotBinding;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class MainRecommendHotBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * The one entity this row shows; when it is null getItemCount reports no rows, so
     * newViewHolder is not reached for it.
     */
    private RecommendationInfo.HotEntity hotEntity;

    public MainRecommendHotBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, RecommendationInfo.HotEntity hotEntity) {
        super(dataBindAdapter);
        this.hotEntity = hotEntity;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, since the RecyclerView attaches the holder's
        // view itself.
        ViewRecommendHotBinding viewRecommenHotBinding = DataBindingUtil.inflate(inflater, R.layout.view_recommend_hot, parent, false);
        viewRecommenHotBinding.setHot(hotEntity);
        // Sent on each holder creation, so the header's badge shows only after this row's holder
        // has been created.
        RxBus.getDefault().send(hotEntity);


        HotViewHolder viewHolder = new HotViewHolder(viewRecommenHotBinding.getRoot(), viewRecommenHotBinding);
        return viewHolder;
    }

    /**
     * All views are filled once in newViewHolder from the one hot entity, so a rebind has nothing
     * to refresh.
     */
    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
    }


    /**
     * Holds the row's bindings, the click handling for the three slots and the footer, and the
     * animation loop state; the loop is set up once in the constructor.
     */
    class HotViewHolder extends RecyclerViewBaseAdapter.ViewHolder {
        private List<View> views;
        private List<String> titles;
        private List<String> tags;
        /**
         * Index into titles and tags of the bottom currently shown; titles, tags and getBottoms
         * share the same order.
         */
        private int currentIndex = 0;
        private ViewRecommendHotBinding viewRecommendHotBinding;
        private ObjectAnimator titleAnimationFadeIn;
        private ObjectAnimator titleAnimationFadeOut;
        private VIPCUrlDecoder vipcUrlDecoder;
        /**
         * Set only on detach; it stops the end listeners from restarting each other and tells the
         * attach listener to resume the loop.
         */
        private boolean paused;

        public HotViewHolder(View itemView, ViewRecommendHotBinding viewRecommendHotBinding) {
            super(itemView);
            this.viewRecommendHotBinding = viewRecommendHotBinding;
            views = new ArrayList<>();
            // Built with only a context; the same decoder handles the three slots and the footer
            // title.
            vipcUrlDecoder = new VIPCUrlDecoder(null, itemView.getContext(), null, 0);

            titles = new ArrayList<>();
            tags = new ArrayList<>();
            // The three slot views share one click listener that tells them apart by id.
            views.add(viewRecommendHotBinding.left1);
            views.add(viewRecommendHotBinding.right1);
            views.add(viewRecommendHotBinding.right2);

            // The big image shows left1's image, loaded from the image server with a default
            // background until it arrives.
            Glide.with(itemView.getContext()).load(APIParams.IMAGE_SERVER + MainRecommendHotBinder.this.hotEntity.getLeft1().getImage()).placeholder(R.drawable.default_background).into(viewRecommendHotBinding.bigImage);

            // Observable.from emits the three views synchronously on subscribe, so every slot has
            // its listener before the constructor goes on.
            Observable<View> observable = Observable.from(views);
            Action1<View> action1 = new Action1<View>() {
                @Override
                public void call(View view1) {
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view2) {
                            switch (view2.getId()) {
                                case R.id.left1:
                                    // A slot with no app entry opens its link with type "browser";
                                    // otherwise the app's first argument is opened with the app's
                                    // type, or "browser" when that type is null.
                                    vipcUrlDecoder.executeActionPage(getType(MainRecommendHotBinder.this.hotEntity.getLeft1().getApp()), MainRecommendHotBinder.this.hotEntity.getLeft1().getApp() == null ? MainRecommendHotBinder.this.hotEntity.getLeft1().getLink() : MainRecommendHotBinder.this.hotEntity.getLeft1().getApp().getArguments().getItem0());
                                    break;

                                case R.id.right1:
                                    vipcUrlDecoder.executeActionPage(getType(MainRecommendHotBinder.this.hotEntity.getRight1().getApp()), MainRecommendHotBinder.this.hotEntity.getRight1().getApp() == null ? MainRecommendHotBinder.this.hotEntity.getRight1().getLink() : MainRecommendHotBinder.this.hotEntity.getRight1().getApp().getArguments().getItem0());
                                    break;

                                case R.id.right2:
                                    vipcUrlDecoder.executeActionPage(getType(MainRecommendHotBinder.this.hotEntity.getRight2().getApp()), MainRecommendHotBinder.this.hotEntity.getRight2().getApp() == null ? MainRecommendHotBinder.this.hotEntity.getRight2().getLink() : MainRecommendHotBinder.this.hotEntity.getRight2().getApp().getArguments().getItem0());
                                    break;
                            }
                        }
                    });
                }
            };

            observable.subscribe(action1);

            // Anything thrown while building the footer lands in the catch below: a null bottoms
            // list fails in the loop, an empty one fails at setData's get(0).
            try {
                titleAnimationFadeIn = ObjectAnimator.ofFloat(viewRecommendHotBinding.title, "alpha", 0F, 1F);
                titleAnimationFadeOut = ObjectAnimator.ofFloat(viewRecommendHotBinding.title, "alpha", 1F, 0F);

                // Fade-in takes 1500 ms and fade-out 4500 ms, so each title stays in the cycle for
                // 6000 ms.
                titleAnimationFadeIn.setDuration(1500);
                titleAnimationFadeOut.setDuration(4500);
                titleAnimationFadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
                titleAnimationFadeOut.setInterpolator(new AccelerateDecelerateInterpolator());

                for (RecommendationInfo.HotEntity.BottomEntity bottomEntity : MainRecommendHotBinder.this.hotEntity.getBottoms()) {
                    titles.add(bottomEntity.getTitle());
                    tags.add(bottomEntity.getTag());
                }
                // The first bottom is shown before any animation runs, so a single-bottom entity
                // still shows its title.
                setData(viewRecommendHotBinding, currentIndex);

                titleAnimationFadeIn.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The index advances as the fade-in starts, so the text changes while
                        // alpha is near 0; it wraps after the last title, e.g. with three titles
                        // it runs 0, 1, 2, 0.
                        currentIndex = currentIndex + 1 > (titles.size() - 1) ? 0 : currentIndex + 1;
                        setData(viewRecommendHotBinding, currentIndex);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The two listeners start each other on end, looping while the holder's
                        // view is attached; isStarted keeps a running animator from being restarted.
                        if (!paused && !titleAnimationFadeOut.isStarted()) {
                            titleAnimationFadeOut.start();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

                titleAnimationFadeOut.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Mirror of the fade-in's end listener, closing the loop fade-out,
                        // fade-in, fade-out.
                        if (!paused && !titleAnimationFadeIn.isStarted()) {
                            titleAnimationFadeIn.start();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

                // The loop runs only with two or more bottoms; it starts with the fade-out because
                // setData has already shown the first title.
                if (MainRecommendHotBinder.this.hotEntity.getBottoms() != null && MainRecommendHotBinder.this.hotEntity.getBottoms().size() > 1) {
                    titleAnimationFadeOut.start();
                    itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // Only a detach sets paused, so the first attach does nothing; the
                            // isStarted checks keep a second loop from starting when one is
                            // already running.
                            if (paused) {
                                paused = false;
                                if (!titleAnimationFadeIn.isStarted() && !titleAnimationFadeOut.isStarted()) {
                                    titleAnimationFadeOut.start();
                                }
                            }
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            // paused is set before cancel because cancelling an ObjectAnimator
                            // also calls onAnimationEnd, whose listeners would otherwise start the
                            // other animator.
                            paused = true;
                            titleAnimationFadeIn.cancel();
                            titleAnimationFadeOut.cancel();
                        }
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // When setup fails, bottom1 is hidden rather than shown with stale or missing
                // text.
                viewRecommendHotBinding.bottom1.setVisibility(View.GONE);
            }
        }

        /**
         * Fills the title and tag for index and rebinds the title's click, so a tap opens the
         * bottom captured by the latest setData call, the one whose text is on screen.
         */
        protected void setData(ViewRecommendHotBinding viewRecommendHotBinding, final int index) {
            viewRecommendHotBinding.title.setText(titles.get(index));
            viewRecommendHotBinding.tag.setText(tags.get(index));
            viewRecommendHotBinding.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecommendationInfo.HotEntity.BottomEntity bottomEntity = MainRecommendHotBinder.this.hotEntity.getBottoms().get(index);
                    vipcUrlDecoder.executeActionPage(getType(bottomEntity.getApp()), bottomEntity.getApp() == null ? bottomEntity.getLink() : bottomEntity.getApp().getArguments().getItem0());
                }
            });
        }

        public List<String> getTitles() {
            return titles;
        }

        public List<String> getTags() {
            return tags;
        }

        public ViewRecommendHotBinding getViewRecommendHotBinding() {
            return viewRecommendHotBinding;
        }

        public ObjectAnimator getTitleAnimationFadeIn() {
            return titleAnimationFadeIn;
        }

        public ObjectAnimator getTitleAnimationFadeOut() {
            return titleAnimationFadeOut;
        }

        public int getCurrentIndex() {
            return currentIndex;
        }

        public void setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        public VIPCUrlDecoder getVipcUrlDecoder() {
            return vipcUrlDecoder;
        }
    }

    /**
     * Falls back to "browser" when there is no app entry or its type is null, e.g. an app with
     * type null gives "browser" while an app with a type gives that type.
     */
    private String getType(RecommendationInfo.AppEntity appEntity) {
        return appEntity == null ? "browser" : appEntity.getType() == null ? "browser" : appEntity.getType();
    }

    @Override
    public int getItemCount() {
        // One row when a hot entity exists, none otherwise.
        return hotEntity == null ? 0 : 1;
    }
}
