/*
 * Gives each screen a fixed onCreate order: set the subclass's layout, bind its views, then call
 * initViews. mContext and mActivity both point at the screen itself. It also shows short tips with
 * a fail or info icon that close themselves after a delay.
 */
package com.zenreria.zdzq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds the @BindView fields through the screen's _ViewBinding class, then calls
 * initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected BaseActivity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView because the views exist only after that. initViews
        // comes last, so bound fields are already set when it runs.
        ButterKnife.bind(this);
        initViews();
    }

    protected void showErrorTip(View view, String tip) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, tip);
    }

    protected void showNormalTip(View view, String tip) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, tip);
    }

    /**
     * The tip closes itself after a second and a half.
     */
    private void showTip(View view, int iconType, String tip) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(mContext)
                .setIconType(iconType)
                .setTipWord(tip)
                .create();
        dialog.show();
        // The view only provides the queue that carries the delayed dismiss; the dialog is shown
        // immediately.
        view.postDelayed(dialog::dismiss, 1500);
    }
}
