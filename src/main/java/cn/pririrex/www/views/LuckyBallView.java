/*
 * Shows one number on a ball background, or hides itself when given no number. Only the
 * two-argument constructor inflates the layout and finds the number view, so setNumber relies on
 * the view being built that way, as when created from XML.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class LuckyBallView extends RelativeLayout {
	private TextView nLuckyBall;

	public LuckyBallView(Context context) {
		super(context);
	}

	public LuckyBallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_lucky_ball, this, true);
		nLuckyBall = ((TextView)findViewById(R.id.tvNumber));
		this.setBackgroundResource(R.drawable.blue_ball);
	}

	public LuckyBallView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setNumber(String number, boolean isReadBall) {
		// A null or empty number hides the whole ball instead of showing blank text.
		if (number != null && !"".equals(number)) {
			nLuckyBall.setText(number);
			// When isReadBall is false, the blue ball background is removed and both texts turn
			// blue.
			if (!isReadBall) {
				setBackgroundDrawable(null);
				nLuckyBall.setTextColor(getContext().getResources().getColor(R.color.blue));
				((TextView) findViewById(R.id.tvWord)).setTextColor(getContext().getResources().getColor(R.color.blue));
			}
		} else {
			this.setVisibility(GONE);
		}
	}

}
