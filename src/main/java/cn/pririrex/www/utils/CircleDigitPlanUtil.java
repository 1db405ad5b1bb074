/*
 * Data-binding adapters that set number text, visibility and ball backgrounds on views from post
 * number data. The ball adapters index one flat position across the red list followed by the blue
 * list. When a bonus is given, it lists winning positions: those get the filled drawable and all
 * others get the "lose" drawable. The zhixuan adapters choose a list by type (1 uses the Jh digit
 * lists picked by unit, 2 uses Sh) and share setBg. The layout adapters build a list on an IO
 * thread and set visibility on the main thread.
 */
package cn.pririrex.www.utils;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CircleDigitPlanUtil {

    /**
     * Picks the background only; the text comes from getValue. If the position falls in neither
     * range, backGroundId stays 0, which clears any background.
     */
    @BindingAdapter({"bind:ssqDltBallPosition", "bind:ssqDltBallData","bind:bonus"})
    public static void getSsqDltBallBackground(TextView textView, int position, CircleBasePostItemInfo.RedBlue data, CircleBasePostItemInfo.RedBlueNumber bonus){
        if(data != null) {
            int backGroundId = 0;

            // Red covers positions 0 to red size minus 1, and the bonus is checked by position,
            // not by ball value.
            if (data.getRed() != null && data.getRed().size() > 0 && (data.getRed().size() - 1) >= position) {
                if (bonus != null) {
                    if (bonus.getRed().contains(position)) {
                        backGroundId = R.drawable.circle_red_ball;
                    } else {
                        backGroundId = R.drawable.red_ball_lose;
                    }
                } else {
                    backGroundId = R.drawable.circle_red_ball;
                }
            }
            if (data.getBlue() != null && data.getBlue().size() > 0) {
                int redCount = 0;
                if (data.getRed() != null) {
                    redCount = data.getRed().size();
                }
                // Blue positions follow the reds: with 6 reds and 1 blue, position 6 is blue and
                // the bonus blue list is checked for 6 - 6 = 0. With red null, blue starts at 0.
                if (data.getBlue().size() + redCount - 1 >= position && position > redCount - 1) {
                    if (bonus != null) {
                        if (bonus.getBlue().contains(position - redCount)) {
                            backGroundId = R.drawable.circle_blue_ball;
                        } else {
                            backGroundId = R.drawable.blue_ball_lose;
                        }
                    } else {
                        backGroundId = R.drawable.circle_blue_ball;
                    }
                }
            }
            textView.setBackgroundResource(backGroundId);
        }
    }

    /**
     * Shows data[position] unpadded and colours it; a position past the list end hides the view
     * and clears its background.
     */
    @BindingAdapter({"bind:pl3Fc3dBallPosition", "bind:pl3Fc3dBallData","bind:bonus"})
    public static void getpl3Fc3dBallZ3Z6Background(TextView textView, int position, List<Integer> data, List<Integer> bonus){
        if(data != null) {
            int backGroundId = 0;
            if (data.size() - 1 >= position) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(""+String.valueOf(data.get(position)));
                if (bonus != null) {
                    if (bonus.contains(position)) {
                        backGroundId = R.drawable.circle_red_ball;
                    } else {
                        backGroundId = R.drawable.red_ball_lose;
                    }
                } else {
                    backGroundId = R.drawable.circle_red_ball;
                }
            }else{
                textView.setVisibility(View.GONE);
            }
            textView.setBackgroundResource(backGroundId);
        }
    }

    /**
     * Value -1 marks "nothing at this position" and hides the view, so a stored -1 in the data
     * hides it as well.
     */
    @BindingAdapter({"bind:ballPosition","bind:ballData"})
    public static void getValue(TextView textView, int position, CircleBasePostItemInfo.RedBlue data) {
        int value = -1;
        if (data != null) {
            if (data.getRed() != null && data.getBlue() != null) {
                // With 5 reds and 2 blues, size is 6; position 5 reads blue.get(0) and position 7
                // finds nothing.
                int size = data.getRed().size() + data.getBlue().size() - 1;
                if (size >= position) {
                    if (data.getRed().size()-1 >= position) {
                        value = data.getRed().get(position);
                    } else {
                        value = data.getBlue().get(position - data.getRed().size());
                    }
                }
            } else if (data.getBlue() != null) {
                if (data.getBlue().size() - 1 >= position) {
                    value = data.getBlue().get(position);
                }
            } else if (data.getRed() != null) {
                if (data.getRed().size() - 1 >= position) {
                    value = data.getRed().get(position);
                }
            }
        }

        if (value == -1) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // Pads single digits: 7 shows "07" and 12 shows "12".
            textView.setText(value < 10 ? "0" + value : ""+value);
        }

    }

    /**
     * Type 1 takes the Bai, Shi or Ge list for unit 1, 2 or 3, and type 2 takes Sh. With no bonus
     * the ball is filled red. With a bonus whose matching list is null, the background is left
     * untouched. Any other type leaves the list empty, so the view is hidden.
     */
    @BindingAdapter({"bind:pl3Fc3dBallPosition","bind:zhixuanData","bind:zhixuanBonus","bind:zhixuanType","bind:unit"})
    public static void executeZhixuanBalls(TextView textView, int position, CircleBasePostItemInfo.Digit3.Zx data, CircleBasePostItemInfo.Digit3.BonusZx bonus, int zhixuanType, int unit){
        List<Integer> dataList = new ArrayList<>();
        if(data != null) {
            switch (zhixuanType){
                case 1:
                    if(data.getJh() != null){
                        dataList = get3DList(data.getJh(),unit);
                    }
                    if (bonus != null) {
                        if (bonus.getJh() != null) {
                            set3DZhixuanBg(bonus.getJh(), unit,position, textView);
                        }
                    } else {
                        textView.setBackgroundResource(R.drawable.circle_red_ball);
                    }
                    break;
                case 2:
                    if(data.getSh() != null){
                        dataList = data.getSh();
                    }
                    if (bonus != null) {
                        if (bonus.getSh() != null) {
                            setBg(position, textView,bonus.getSh());
                        }
                    } else {
                        textView.setBackgroundResource(R.drawable.circle_red_ball);
                    }
                    break;
            }

            // Same as position < size: the view shows only when the chosen list reaches this
            // position.
            if(position+1 <= dataList.size()){
                textView.setText(""+String.valueOf(dataList.get(position)));
                textView.setVisibility(View.VISIBLE);
            }else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unit 1, 2 or 3 selects Bai, Shi or Ge; any other unit, or a null list, gives a new empty
     * list.
     */
    private static List<Integer> get3DList(CircleBasePostItemInfo.Digit3.JhZx data, int unit) {
        List<Integer> dataList = new ArrayList<>();
        if(data != null) {
            switch (unit){
                case 1:
                    if(data.getBai() != null){
                        dataList = data.getBai();
                    }
                    break;
                case 2:
                    if(data.getShi() != null){
                        dataList = data.getShi();
                    }
                    break;
                case 3:
                    if(data.getGe() != null){
                        dataList = data.getGe();
                    }
                    break;
            }
        }
        return dataList;
    }

    /**
     * Uses the same unit choice as get3DList; a null data object leaves the background unchanged.
     */
    private static void set3DZhixuanBg(CircleBasePostItemInfo.Digit3.JhZx data, int unit, int position, TextView textView) {
        List<Integer> dataList = new ArrayList<>();
        if(data != null) {
            switch (unit){
                case 1:
                    if(data.getBai() != null){
                        dataList = data.getBai();
                    }
                    break;
                case 2:
                    if(data.getShi() != null){
                        dataList = data.getShi();
                    }
                    break;
                case 3:
                    if(data.getGe() != null){
                        dataList = data.getGe();
                    }
                    break;
            }
            setBg(position, textView, dataList);
        }
    }

    /**
     * An empty winning list gives the "lose" drawable, the same as a position that is not in the
     * list.
     */
    private static void setBg(int position, TextView textView, List<Integer> dataList) {
        if (dataList.size() > 0) {
            if (dataList.contains(position)) {
                textView.setBackgroundResource(R.drawable.circle_red_ball);
            } else {
                textView.setBackgroundResource(R.drawable.red_ball_lose);
            }
        } else {
            textView.setBackgroundResource(R.drawable.red_ball_lose);
        }
    }



    /**
     * Acts only for type 2 with data present: the view is GONE when only Sh is set and INVISIBLE
     * otherwise, which keeps its space. In every other case visibility is untouched.
     */
    @BindingAdapter({"bind:fromType","bind:info"})
    public static void setUnitText(TextView textview,int type,CircleBasePostItemInfo.Digit3.Zx data){

        if(data != null && type == 2){
            if(data.getJh() == null && data.getSh() != null){
                textview.setVisibility(View.GONE);
            }else{
                textview.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Shows the container only if red and blue together hold at least one number. Visibility is
     * applied later on the main thread, after this adapter returns.
     */
    @BindingAdapter({"bind:ssqDltNumberData"})
    public static void setSsqDltLayoutVisibility(final View view, CircleBasePostItemInfo.RedBlue data){
        Observable.just(data).map(new Func1<CircleBasePostItemInfo.RedBlue, List<Integer>>() {
            @Override
            public List<Integer> call(CircleBasePostItemInfo.RedBlue redBlue) {
                List<Integer> list = new ArrayList<Integer>();
                if(data != null) {
                   if(redBlue.getRed() != null){
                       list.addAll(redBlue.getRed());
                   }
                    if(redBlue.getBlue() != null){
                        list.addAll(redBlue.getBlue());
                    }
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(new Action1<List<Integer>>() {
                    @Override
                    public void call(List<Integer> integers) {
                        if(integers.size()>0){
                            view.setVisibility(View.VISIBLE);
                        }else{
                            view.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * Type 1 pools the Bai, Shi and Ge lists of Jh, and type 2 uses Sh. Any other type gives an
     * empty list and hides the view.
     */
    @BindingAdapter({"bind:3DZhixuanNumberData","bind:3DZhixuanType"})
    public static void set3DZhixuanLayoutVisibility(final View view, CircleBasePostItemInfo.Digit3.Zx data, final int type){
        Observable.just(data).map(new Func1<CircleBasePostItemInfo.Digit3.Zx, List<Integer>>() {
            @Override
            public List<Integer> call(CircleBasePostItemInfo.Digit3.Zx zx) {
                List<Integer> list = new ArrayList<Integer>();
                if(zx != null) {
                    switch (type){
                        case 1:
                            if(zx.getJh() != null){
                                if(zx.getJh().getBai() != null){
                                    list.addAll(zx.getJh().getBai());
                                }
                                if(zx.getJh().getShi() != null){
                                    list.addAll(zx.getJh().getShi());
                                }
                                if(zx.getJh().getGe() != null){
                                    list.addAll(zx.getJh().getGe());
                                }
                            }
                            break;
                        case 2:
                            if(zx.getSh() != null){
                                list.addAll(zx.getSh());
                            }
                            break;
                    }
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(new Action1<List<Integer>>() {
                    @Override
                    public void call(List<Integer> integers) {
                        if(integers.size()>0){
                            view.setVisibility(View.VISIBLE);
                        }else{
                            view.setVisibility(View.GONE);
                        }
                    }
                });

    }
    /**
     * Type 1 uses Jh, type 2 uses Sh, and any other type hides the view.
     */
    @BindingAdapter({"bind:3DZhuxuanNumberData","bind:3DZhuxuanType"})
    public static void set3DZhuxuanLayoutVisibility(final View view, CircleBasePostItemInfo.Digit3.ZH data, final int type){
        Observable.just(data).map(new Func1<CircleBasePostItemInfo.Digit3.ZH, List<Integer>>() {
            @Override
            public List<Integer> call(CircleBasePostItemInfo.Digit3.ZH zh) {
                List<Integer> list = new ArrayList<Integer>();
                if(zh != null) {
                    switch (type){
                        case 1:
                            if(zh.getJh() != null){
                                list.addAll(zh.getJh());
                            }
                            break;
                        case 2:
                            if(zh.getSh() != null){
                                list.addAll(zh.getSh());
                            }
                            break;
                    }
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(new Action1<List<Integer>>() {
                    @Override
                    public void call(List<Integer> integers) {
                        if(integers.size()>0){
                            view.setVisibility(View.VISIBLE);
                        }else{
                            view.setVisibility(View.GONE);
                        }
                    }
                });

    }

    @BindingAdapter({"bind:circleDigitResultRedText","bind:circleDigitResultBlueText"})
    public static void setResultLayoutVisibility(final View view, final String red, final String blue){
        // Two items are emitted, but each mapping ignores s and joins red and blue, so the
        // subscriber runs twice with the same string. For example, red "01 02" with blue null
        // gives "01 02", and the view is shown both times.
        Observable.just(red,blue).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                String str = "";
                if(red != null && red.length()>0){
                    str += red;
                }
                if(blue != null && blue.length()>0){
                    str += blue;
                }
                return str;
            }
        }).subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if(s.length()>0){
                            view.setVisibility(View.VISIBLE);
                        }else{
                            view.setVisibility(View.GONE);
                        }
                    }
                });

    }
}
