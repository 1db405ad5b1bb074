/*
 * Builds a settings-style row by inflating a list-item layout into itself and filling its left
 * image, main text, right prompt text, right button drawable and optional background from XML
 * attributes read once in the constructor. The red-point image starts hidden. After construction,
 * setRightPromptText is the only public way this class changes the row.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;

public class ItemLayout extends FrameLayout {
	private AQuery mAq;
	private TextView mContentText,mRightPromptText,mPromptText;
	private Button mRightBtn;
	private ImageView mExistRedPoint;
	private View.OnClickListener onClickListener;

	public ItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		/**
		 * Set ItemLayout minimum height
		 */
		setMinimumHeight(Common.dip2px(context,55));
		// The AQuery is rooted at this view, so its id() lookups search the children inflated just
		// below.
		mAq = new AQuery(this);
		RelativeLayout itemView = (RelativeLayout) mAq.inflate(null,R.layout.item_personal_listview, this);
		addView(itemView);

		mContentText = (TextView)findViewById(R.id.contentText);
		mRightBtn = (Button)findViewById(R.id.rightBtn);
		mRightPromptText = (TextView)findViewById(R.id.rightPromptText);
		mPromptText = (TextView)findViewById(R.id.promptText);
		mExistRedPoint = (ImageView)findViewById(R.id.existRedPoint);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.ItemLayout);

		// Attribute values are read by index in the ItemLayout styleable array; a missing left
		// image attribute yields resource id 0.
		int leftDrawable = typedArray.getResourceId(0,0);
		((AQuery)mAq.id(R.id.leftImageView)).image(leftDrawable);

		String contentText = typedArray.getString(1);
		((AQuery)mAq.id(R.id.contentText)).text(contentText);

		String rightPromptText = typedArray.getString(3);
		((AQuery)mAq.id(R.id.rightPromptText)).text(rightPromptText);
		// When no right image is given, the right button falls back to the arrow drawable.
		int rightImageDrawable = typedArray.getResourceId(4,R.drawable.arrow);
		((AQuery)mAq.id(R.id.rightBtn)).getCheckBox().setButtonDrawable(rightImageDrawable);
		((AQuery)mAq.id(R.id.existRedPoint)).visibility(View.GONE);
		// optional background drawable for the item view
		int background = typedArray.getResourceId(6,-1);
		if(background != -1)
			itemView.setBackgroundResource(background);
		// Recycled only after every read, since a TypedArray must not be used once recycled.
		typedArray.recycle();
	}

	public void setRightPromptText(String rightPromptText)
	{
		mRightPromptText.setText(rightPromptText);
	}
}
