/*
 * A dialog built from a caller-supplied layout that must contain the tvTitle, tvMessage,
 * btPositiveButton and btNegativeButton views. init binds those views, dims the screen behind the
 * window, and wires both buttons to dismiss the dialog and then notify an optional listener. The
 * text setters and setOnDialogButtonsClickedListener can be called at any point after
 * construction, since the click handlers read the listener field only when a button is pressed.
 */
package cn.pririrex.www.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.app.vipc.R;

/**
 * 多功能（按钮数量，按钮内容，弹出框内容可自主设置）dialog
 */
public class MyDialog extends Dialog {

    private TextView title, message;
    private Button positiveButton, negativeButton;
    private DialogButtonsClickedListener listener;

    public MyDialog(Context context, int viewId) {
        super(context);
        init(context, viewId, 0);
    }

    public MyDialog(Context context, int viewId, int theme) {
        super(context, theme);
        init(context, viewId, theme);
    }

    private void init(Context context, int viewId, int theme) {
        // When there is no window nothing is inflated or bound, so all four view fields stay null
        // and the text setters would throw NullPointerException.
        if (this.getWindow() != null) {
            setContentView(viewId);
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            // dimAmount only takes effect together with the FLAG_DIM_BEHIND flag added below;
            // alpha makes the dialog itself slightly see-through.
            params.dimAmount = 0.8f;
            params.alpha = 0.95f;//透明度
            this.getWindow().setAttributes(params);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            setContentView(viewId);

            // findViewById returns null if the layout lacks one of these ids, and the
            // setOnClickListener calls below would then throw.
            title = (TextView) findViewById(R.id.tvTitle);
            message = (TextView) findViewById(R.id.tvMessage);

            positiveButton = (Button) findViewById(R.id.btPositiveButton);
            negativeButton = (Button) findViewById(R.id.btNegativeButton);

            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener is called, and with a null
                    // listener a click just closes the dialog.
                    MyDialog.this.dismiss();
                    if (listener != null) {
                        listener.onPositiveClicked();
                    }
                }
            });

            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyDialog.this.dismiss();
                    if (listener != null) {
                        listener.onNegativeClicked();
                    }
                }
            });
        }
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setMessageText(String text) {
        message.setText(text);
    }

    public void setPositiveText(String text) {
        positiveButton.setText(text);
    }

    public void setNegativeText(String text) {
        negativeButton.setText(text);
    }

    public void setOnDialogButtonsClickedListener(DialogButtonsClickedListener listener) {
        this.listener = listener;
    }

    public interface DialogButtonsClickedListener {
        void onPositiveClicked();

        void onNegativeClicked();
    }
}
