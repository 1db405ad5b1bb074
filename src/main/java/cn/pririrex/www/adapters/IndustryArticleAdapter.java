/*
 * Lists a column's articles in a RecyclerView, optionally under a header that shows the column's
 * banner and description. When the inherited customHeaderView is set, position 0 is the header and
 * article positions shift by one; otherwise positions map straight onto mList. onBindViewHolder
 * binds both kinds of row, while the separate header-holder methods do nothing. Banner data comes
 * from setBannerData; articles come from the constructor list and addData.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.entities.ColumInfo;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 专栏结构的适配器
 */

public class IndustryArticleAdapter extends UltimateViewAdapter {
    private List<RecommendInfo> mList;
    private Context mContext;
    private ImageOptions imageOptions;

    private ColumInfo columInfo;

    /**
     * The list reference is kept as given, so addData and clearData change the caller's list too.
     */
    public IndustryArticleAdapter(Context context, List<RecommendInfo> List) {
        mContext = context;
        AQuery aq = new AQuery(mContext);
        aq.getCachedImage(R.drawable.default_background);

        this.mList = List;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_original_article_layout, parent, false);
        return getViewHolder(v);
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //data binding
        final AQuery aq = new AQuery(holder.itemView);

        // Decides whether this is an article row. With a header and three articles, positions 1 to
        // 3 pass and map to indexes 0 to 2, while position 0 fails and goes to the header branch;
        // without a header, positions 0 to 2 pass.
        if (position < getItemCount() && (customHeaderView != null ? (position <= mList.size()) : (position < mList.size())) && (customHeaderView == null ? true : position > 0)) {
            final int i = customHeaderView != null ? position - 1 : position;

            ((AQuery) aq.id(R.id.itemDetailNews)).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the article page, passing the article's id under the webview_params
                    // key.
                    mContext.startActivity(new Intent(mContext, ArticleWebviewActivity.class).putExtra("webview_params", mList.get(i).get_id()));
                }
            });

            ((AQuery) aq.id(R.id.tvCommentCount).visibility(View.VISIBLE)).text(mContext.getString(R.string.CommentCount) + mList.get(customHeaderView != null ? position - 1 : position).getCommentCount());//内容文章评论数


            String Title = mList.get(customHeaderView != null ? position - 1 : position).getTitle();
            // Turns full-width parentheses in the title into ASCII ones.
            Title = replaceString("（", "(", Title);
            Title = replaceString("）", ")", Title);
            String Desc = mList.get(customHeaderView != null ? position - 1 : position).getIntroduction();

            // Title and description share one text view, and the spans cover only the description.
            // For title "Ab" and description "xyz" the text is "Ab\nxyz", of length 6, so the
            // spans run from 3 to 6, giving the description a 15 dip size and the EntranceGrad
            // colour. The spans are skipped when either part is null.
            SpannableString ss = new SpannableString(Title + "\n" + Desc);
            if (Title != null && Desc != null) {
                ss.setSpan(new AbsoluteSizeSpan(15, true), ss.length() - Desc.length(), ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(aq.getContext().getResources().getColor(R.color.EntranceGrad)), ss.length() - Desc.length(), ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            aq.id(R.id.tvTitle).getTextView().setText(ss);  //设置标题到显示框
            ((AQuery) aq.id(R.id.tvDate)).text("" + mList.get(customHeaderView != null ? position - 1 : position).getSubmitTime()); //设置时间到显示框

            // A missing thumbnail hides the image. Otherwise the image is made visible again,
            // because holders are reused and an earlier row may have hidden it.
            if (mList.get(customHeaderView != null ? position - 1 : position).getThumbnail() == null) {
                ((AQuery) aq.id(R.id.ivNewsImage)).visibility(View.GONE);
            } else {
                ((AQuery) aq.id(R.id.ivNewsImage)).visibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(Common.AnalyseImageURL(mList.get(customHeaderView != null ? position - 1 : position).getThumbnail())).asBitmap().
                        placeholder(R.drawable.news_image_place_holder).error(R.drawable.news_image_place_holder).
                        into(aq.id(R.id.ivNewsImage).getImageView());
            }

        } else {
            // Header branch: nothing is drawn until setBannerData has supplied a ColumInfo.
            if (columInfo != null) {
                if (columInfo.getBanner() != null) {
                    if (aq.id(R.id.view_photo_header_imageView).getImageView() != null) {
                        Glide.with(holder.itemView.getContext()).load(Common.AnalyseImageURL(columInfo.getBanner())).asBitmap().
                                placeholder(R.drawable.default_background).error(R.drawable.default_background).
                                into(aq.id(R.id.view_photo_header_imageView).getImageView());

                    }
                } else {
                    ((AQuery) aq.id(R.id.view_photo_header_imageView)).image(aq.getCachedImage(R.drawable.default_background));
                }

                String Desc = "换" + "  " + columInfo.getDesc();
                SpannableString ss = new SpannableString(Desc);
                //创建一个 ImageSpan 对象
                ImageSpan span = new ImageSpan(mContext, aq.getCachedImage(R.drawable.original_synopsis),1);
                // The ImageSpan covers only the first character, so the synopsis icon is drawn in
                // its place, followed by the two spaces and the description; alignment 1 is
                // ImageSpan's baseline alignment.
                ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ((AQuery) aq.id(R.id.view_photo_header_textView)).text(ss);//显示内容提要结构到显示框

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The header is bound in the else branch of onBindViewHolder, not through these
        // header-holder methods.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder NewOriginaHeaderHolder, int position) {
    }


    /**
     * 设置头部和内容提要信息
     *
     * @param columInfo 内容信息
     */
    public void setBannerData(ColumInfo columInfo) {
        // Does not notify the view; the header changes on the next bind.
        this.columInfo = columInfo;
    }

    public void clearBannerData() {
        columInfo = null;
    }

    //添加内容
    public void addData(List<RecommendInfo> Newlist) {
        mList.addAll(Newlist);
        notifyDataSetChanged();
    }

    /**
     * Unlike addData, this does not call notifyDataSetChanged.
     */
    public void clearData() {
        mList.clear();
    }

    //获取指定位置的新闻info
    public RecommendInfo getRecommendInfo(int thePosition) {
        return mList.get(thePosition);
    }

    //用正则表达式，替换中文符号
    public String replaceString(String complie, String replace, String matcher) {
        Pattern pattern = Pattern.compile(complie);
        Matcher m = pattern.matcher(matcher);
        return m.replaceAll(replace);
    }

    public class ViewHolder extends UltimateRecyclerviewViewHolder {
        public ViewHolder(View v, boolean isItem) {
            super(v);
        }
    }


}
