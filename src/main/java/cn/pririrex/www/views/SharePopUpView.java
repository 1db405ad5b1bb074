/*
 * Shows a bottom popup grid of share targets and, when one is tapped, builds a tracked share link
 * and passes it, with a title, a description and the logo, to a UMeng ShareAction for QQ zone or
 * QQ. The caller must pass content through setShareViewInfo and then call show. The click listener
 * reads that stored ShareViewInfo and fills in a missing title from the WebView. It derives the
 * link either from the article id or from the page URL. The executeUrl helpers replace or append
 * an "fr=" channel parameter from getShareChannel and keep any "#" fragment at the end, and
 * umShareListener reports each share result in a toast.
 */
package cn.pririrex.www.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ShareViewInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SharePopUpView {

    /**
     * Focusable popup, full width and as tall as its content; it closes on an item click or an
     * outside touch, and then its dismiss listener restores the dimmed activity window.
     */
    private PopupWindow mPopupWindow;

    /**
     * Used to build each ShareAction, show the toasts, find the anchor view and dim the activity's
     * window.
     */
    private Activity activity;

    private UMImage image;

    /**
     * Set only through setShareViewInfo, and it must be set before any grid item is clicked; the
     * click handler writes a fallback title and description into this same object, so the caller's
     * instance changes too.
     */
    private ShareViewInfo mShareViewInfo;

    public SharePopUpView(final Activity activity, final boolean isArticleWebView, final WebView webView) {
        super();

        RelativeLayout relativePopupView = (RelativeLayout) View.inflate(activity.getApplicationContext(), R.layout.view_share, null);

        // The last argument makes the popup focusable, so it takes input focus while open.
        mPopupWindow = new PopupWindow(relativePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        this.activity = activity;

        // Built once and attached to every share as its image.
        image = new UMImage(activity, R.drawable.vipc_logo);

        // Each grid cell is a map whose "Image" and "Text" keys the SimpleAdapter below binds to
        // the cell's image and text views; list order is the click position, 0 for QQ zone and 1
        // for QQ.
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        List<Integer> imageArray = new ArrayList<Integer>();
        List<String> textArray = new ArrayList<String>();

        imageArray.add(R.drawable.circle_share_qqzone);
        textArray.add("QQ空间");
        imageArray.add(R.drawable.circle_share_qq);
        textArray.add("QQ");

        textArray.add(activity.getApplicationContext().getString(R.string.basketball));

        // The loop is bounded by the image list, so the grid gets one cell per image, two in all,
        // each paired with the text at the same index.
        for (int i = 0; i < imageArray.size(); i++) {

            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("Image", imageArray.get(i));
            map.put("Text", textArray.get(i));
            list.add(map);
        }

        GridView gridView = (GridView) relativePopupView.findViewById(R.id.plan_popup_grid_view);
        SimpleAdapter simpleAdapter = new SimpleAdapter(activity.getApplicationContext(), list, R.layout.view_plan_popup_gird_item,
                new String[]{"Image", "Text"}, new int[]{R.id.plan_popup_grid_image, R.id.plan_popup_grid_text});

        gridView.setAdapter(simpleAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // 关闭该窗口
                mPopupWindow.dismiss();

                // Stays null if URL encoding fails below, and null is then passed on as the share
                // target.
                String url = null;

                // A null or empty title falls back to the WebView's page title; with no WebView
                // the NullPointerException path logs, shows a "something went wrong, try again
                // later" toast and returns without sharing.
                if ("".equals(mShareViewInfo.getmTitle()) || null == mShareViewInfo.getmTitle())
                    try {
                        mShareViewInfo.setmTitle(webView.getTitle());
                    } catch (NullPointerException e1) {
                        android.util.Log.e("SharePopUpView", "WebView is null !!!!!!");
                        ToastUtils.show(activity.getApplicationContext(), "出错了，请稍后再试");
                        return;
                    }

                // An empty or null description is replaced with a fixed line saying where the
                // content was shared from, so the share text is never blank.
                if (mShareViewInfo.getmDescription() == null || mShareViewInfo.getmDescription().equals("")) {
                    mShareViewInfo.setmDescription("内容:分享自唯彩会");
                }

                // Article pages build the link from the content page base plus the article id,
                // with every "cn/i" replaced by "cn".
                if (isArticleWebView) {
                    Pattern pattern = Pattern.compile("cn/i");
                    Matcher matcher = pattern.matcher(APIParams.WEBSITE_CONTENT_PAGE + mShareViewInfo.getmArticleId());
                    // Position 0 gets no query, while any later position p gets the channel for p
                    // - 1; for the QQ cell at 1 that appends "?" plus getShareChannel(0).
                    if (position > 0) {
                        url = matcher.replaceAll("cn") + "?" + getShareChannel(position - 1);
                    } else {
                        url = matcher.replaceAll("cn");
                    }

                    // Only positions 0 and 1 share; any other position has already closed the
                    // popup and does nothing more.
                    switch (position) {
                        case 0:
                            shareToQqzone(url);
                            break;
                        case 1:
                            shareToQq(url);
                            break;

                        default:
                            break;
                    }

                } else {

                    if (webView != null) {
                        // Pages on the site's own domain are rewritten by executeUrl, which uses
                        // the caller's putUrl when one was given and otherwise the live page URL.
                        if (webView.getUrl().contains("pririrex.cn")) {
                            if (mShareViewInfo.getPutUrl() == null) {
                                url = executeUrl(webView.getUrl(), position);
                            } else {
                                url = executeUrl(mShareViewInfo.getPutUrl(), position);
                            }
                        } else {
                            // Other sites are appended to APIParams.REDIRECT with the page URL
                            // percent-encoded, then "&" and the channel; position 1, for example,
                            // ends the link with "&fr=shareToWeixinTimeline".
                            try {
                                url = APIParams.REDIRECT + URLEncoder.encode(webView.getUrl(), "UTF-8") + "&" + getShareChannel(position);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Without a WebView only putUrl can supply the link, so it must be
                        // non-null here, because executeUrl calls contains on it.
                        url = executeUrl(mShareViewInfo.getPutUrl(), position);
                    }

                    switch (position) {
                        case 0:
                            shareToQqzone(url);
                            break;
                        case 1:
                            shareToQq(url);
                            break;

                        default:
                            break;
                    }
                }

            }
        });
    }

    /**
     * Maps a channel index to its "fr=" query pair: 0 Weixin message, 1 Weixin timeline, 2 Qzone,
     * 3 QQ; any other index returns the text "null", not a null reference.
     */
    public String getShareChannel(int mode) {
        String channel = "null";
        switch (mode) {
            case 0:
                channel = "fr=shareToWeixinMessage";
                break;
            case 1:
                channel = "fr=shareToWeixinTimeline";
                break;
            case 2:
                channel = "fr=shareToQzone";
                break;
            case 3:
                channel = "fr=shareToQQ";
                break;
            default:
                break;
        }
        return channel;
    }

    /**
     * url must be non-null. The first branch is taken only when a query parameter starts with
     * "fr". Example, position 0: "a?fr=old&id=1" becomes
     * "a?fr=shareToWeixinMessage&id=1".
     */
    private String executeUrl(String url, int position) {
        String result;
        if (url.contains("?")) {
            // temp[0] is the base, and temp[1] is the query: only the text between the first "?"
            // and any second one.
            String[] temp = url.split("\\?");
            // True when an fr parameter is present, either first or after an "&".
            if (temp[1].startsWith("fr") || temp[1].contains("&fr")) {
                result = temp[0] + "?";
                if (temp[1].contains("&")) {
                    // Parameters are copied back in order; fr values become the new channel, and
                    // an in= parameter is dropped, leaving only the URL's fragment if it has one.
                    String[] temp1 = temp[1].split("\\&");
                    for (int j = 0; j < temp1.length; j++) {
                        boolean is = false;
                        if (temp1[j].startsWith("fr")) {
                            temp1[j] = getShareChannel(position);
                        }

                        // An in= parameter becomes "#" plus the URL's text after its first "#", or
                        // empty; is marks it so that the "&" already written before it is removed
                        // rather than doubled.
                        if (temp1[j].startsWith("in=")) {
                            is = true;
                            if (temp1[j].contains("#")) {
                                String[] temp2 = url.split("#");
                                temp1[j] = "#" + temp2[1];
                            } else {
                                temp1[j] = "";
                            }
                        }

                        if (j < temp1.length - 1) {
                            if (is == true) {
                                // When in= is not first, the trailing "&" is cut and the piece
                                // gets a new "&" after it; when it comes right after "?", the
                                // piece is left out.
                                result = result.endsWith("?") ? result : result.substring(0, result.length() - 1) + temp1[j] + "&";
                            } else {
                                result = result + temp1[j] + "&";
                            }
                        } else {
                            if (is == true) {
                                // For a final in= the trailing "&" is cut, so "a?fr=old&in=x#top"
                                // at position 2 ends as "a?fr=shareToQzone#top"; any other last
                                // piece is appended as is.
                                result = result.substring(0, result.length() - 1) + temp1[j];
                            } else {
                                result = result + temp1[j];
                            }
                        }
                    }
                } else {
                    // A query without "&" must start with "fr", since "&fr" needs an "&", so the
                    // whole query becomes the channel: "a?fr=old" at position 3 gives
                    // "a?fr=shareToQQ".
                    temp[1] = getShareChannel(position);
                    result = result + temp[1];
                }
            } else {
                // The query has no fr parameter, so executeUrlWithParams appends the channel.
                result = executeUrlWithParams(url, position);
            }

        } else {
            result = executeUrlWithoutParams(url, position);
        }

        return result;
    }

    /**
     * Appends the channel to a URL that has a query but no fr parameter, first dropping any in=
     * parameter and moving its fragment to the end; is records that an in= was dropped, which
     * decides later whether the channel needs a fresh "?".
     */
    @NonNull
    private String executeUrlWithParams(String url, int position) {
        String result;
        boolean is = false;
        String[] temp = url.split("\\?");
        result = temp[0] + "?";
        if (temp[1].contains("&")) {
            String[] temp1;
            boolean us = false;
            temp1 = temp[1].split("\\&");
            for (int j = 0; j < temp1.length; j++) {
                us = false;
                // An in= piece with a "#" keeps only the text after it, and us marks that piece as
                // a fragment; without a "#" the piece becomes empty.
                if (temp1[j].startsWith("in=")) {
                    is = true;
                    if (temp1[j].contains("#")) {
                        us = true;
                        String[] temp2 = temp1[j].split("#");
                        temp1[j] = temp2[1];

                    } else {
                        temp1[j] = "";
                    }
                }
                // A fragment piece replaces the "&" just written with "#", so "a?id=1&in=x#top"
                // reaches "a?id=1#top"; other pieces are followed by "&" unless they are last.
                if (j < temp1.length - 1 && us == false) {
                    result = result + temp1[j] + "&";
                } else if (j < temp1.length && us == true) {
                    result = result.substring(0, result.length() - 1) + "#" + temp1[j];
                } else {
                    result = result + temp1[j];
                }
            }
        } else {
            // A lone in= parameter leaves only the base, plus "#" and the text after the URL's
            // first "#" when there is one.
            if (temp[1].startsWith("in=")) {
                is = true;
                if (temp[1].contains("#")) {
                    String[] temp2 = url.split("#");
                    result = temp[0] + "#" + temp2[1];
                } else {
                    result = temp[0];
                }
            } else {
                result = result + temp[1];
            }

        }
        // The channel goes before any fragment: after "?" when an in= was dropped and no query is
        // left, otherwise after "&". Continuing at position 3, the result is
        // "a?id=1&fr=shareToQQ#top", and "a?in=x" at position 0 gives "a?fr=shareToWeixinMessage".
        if (result.contains("#")) {
            String[] temp1 = result.split("\\#");
            if (is == true && !temp1[0].contains("?")) {
                result = temp1[0] + "?" + getShareChannel(position) + "#" + temp1[1];
            } else {
                result = temp1[0] + "&" + getShareChannel(position) + "#" + temp1[1];
            }
        } else {
            if (is == true && !result.contains("&")) {
                result = result + "?" + getShareChannel(position);
            } else {
                result = result + "&" + getShareChannel(position);
            }
        }
        return result;
    }

    /**
     * Inserts "?" and the channel before any "#" fragment: "a#top" at position 2 gives
     * "a?fr=shareToQzone#top", and "a" gives "a?fr=shareToQzone".
     */
    private String executeUrlWithoutParams(String url, int position) {
        String result;
        //无参
        if (url.contains("#")) {
            String[] temp1 = url.split("\\#");
            result = temp1[0] + "?" + getShareChannel(position) + "#" + temp1[1];
        } else {
            result = url + "?" + getShareChannel(position);
        }
        return result;
    }

    /**
     * Each share method builds a new ShareAction on the activity with the stored description as
     * text, the stored title, the logo and the given URL; they differ only in platform, and
     * results go to umShareListener.
     */
    private void shareToQq(String url) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .withText(mShareViewInfo.getmDescription())
                .withTitle(mShareViewInfo.getmTitle())
                .withMedia(image)
                .withTargetUrl(url)
                .share();
    }

    private void shareToQqzone(String url) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .withText(mShareViewInfo.getmDescription())
                .withTitle(mShareViewInfo.getmTitle())
                .withMedia(image)
                .withTargetUrl(url)
                .share();
    }

    private void shareToWeibo(String url) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                .setCallback(umShareListener)
                .withText(mShareViewInfo.getmDescription())
                .withTitle(mShareViewInfo.getmTitle())
                .withMedia(image)
                .withTargetUrl(url)
                .share();
    }

    private void shareToWeixinCircle(String url) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withText(mShareViewInfo.getmDescription())
                .withTitle(mShareViewInfo.getmTitle())
                .withMedia(image)
                .withTargetUrl(url)
                .share();
    }

    private void shareToWeixinFriends(String url) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .withText(mShareViewInfo.getmDescription())
                .withTitle(mShareViewInfo.getmTitle())
                .withMedia(image)
                .withTargetUrl(url)
                .share();
    }

    /**
     * Opens the popup at the bottom of the window that holds the view with this id, raised by
     * Common.getVirtualKeyHeight, and dims the activity to 70% opacity until it closes.
     */
    public void show(int id) {
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 设置点击窗口外边窗口消失
        ColorDrawable black = new ColorDrawable(Color.BLACK);
        // Alpha 125 out of 255 makes the backdrop roughly half-transparent black.
        black.setAlpha(125);
        mPopupWindow.setBackgroundDrawable(black);

        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);

        // Set before showing, so any dismissal, by item click or outside touch, restores full
        // window opacity.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lpAlpha = activity.getWindow().getAttributes();
                lpAlpha.alpha = 1f;
                activity.getWindow().setAttributes(lpAlpha);
            }
        });
        // With Gravity.BOTTOM the y offset lifts the popup up from the bottom edge; the id must
        // resolve to an attached view, because the popup uses that view's window.
        mPopupWindow.showAtLocation((View) activity.findViewById(id),
                Gravity.BOTTOM, 0, Common.getVirtualKeyHeight(activity));

        // Dimming is applied once the popup is shown; the dismiss listener above undoes it.
        WindowManager.LayoutParams lpAlpha = activity.getWindow().getAttributes();
        lpAlpha.alpha = 0.7f;
        activity.getWindow().setAttributes(lpAlpha);
    }

    public void setShareViewInfo(ShareViewInfo shareViewInfo) {
        mShareViewInfo = shareViewInfo;
    }

    /**
     * Toasts the platform name with the outcome; a WEIXIN_FAVORITE result says the item was saved
     * to favourites instead of shared.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);

            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activity, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
}
