/*
 * Shows a list of users, each with a button that follows or unfollows that user. onBindViewHolder
 * lets the base adapter bind first, then sets the row's data and a click listener. Depending on
 * the user's isUnfoucus flag, the listener calls focus or unFocus on VipcDataClient's circle data.
 * The request runs on the io scheduler and its result is handled on the main thread. Only an "ok"
 * status flips the flag and redraws the list, so the button changes after the server answers.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.entities.CircleRequestInfo;
import cn.pririrex.www.entities.FocusFansInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemMyAttentionBinding;

import data.VipcDataClient;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleMyFocusAdapter extends CircleFansFocusBaseAdapter {

    public CircleMyFocusAdapter(List<FocusFansInfo.UserInfo> items) {
        super(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast needs a FansFocusViewHolder whose binding is an ItemMyAttentionBinding, the
        // class generated for the item_my_attention layout that getResId returns.
        final ItemMyAttentionBinding binding = (ItemMyAttentionBinding) ((FansFocusViewHolder) holder).getBinding();
        final FocusFansInfo.UserInfo info = mData.get(position);
        binding.setInfo(info);
        // A new listener is set on every bind, so a recycled row's button always acts on the info
        // for the position it now shows.
        binding.getRoot().findViewById(R.id.my_attention_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When isUnfoucus is true the user is not followed yet, so the click
                        // follows; on success the flag becomes false, and the next click
                        // unfollows.
                        if (info.isUnfoucus())
                            VipcDataClient.getCircleData().focus(info.getUid())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<CircleRequestInfo>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        // Failures are only printed, so the row keeps its old
                                        // state.
                                        e.printStackTrace();
                                        }

                                        @Override
                                        public void onNext(CircleRequestInfo circleRequestInfo) {
                                            // Statuses other than "ok" are ignored and leave the
                                            // flag and button as they were; a null status would
                                            // throw NullPointerException in this string switch.
                                            switch (circleRequestInfo.getStatus()){
                                                case "ok":
                                                    info.setUnfoucus(false);
                                                    CircleMyFocusAdapter.this.notifyDataSetChanged();
                                                    break;
                                            }
                                        }
                                    });
                        else
                            VipcDataClient.getCircleData().unFocus(info.getUid())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<CircleRequestInfo>(){

                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        e.printStackTrace();
                                        }

                                        @Override
                                        public void onNext(CircleRequestInfo circleRequestInfo) {
                                            switch (circleRequestInfo.getStatus()){
                                                case "ok":
                                                    info.setUnfoucus(true);
                                                    CircleMyFocusAdapter.this.notifyDataSetChanged();
                                                    break;
                                            }
                                        }
                                    });
                    }
                });
    }

    @Override
    public int getResId() {
        return R.layout.item_my_attention;
    }

}
