/*
 * Converts an entered amount across the currency rows of a list. The calculate button checks the
 * amount, builds a fresh set of UiModel rows carrying it in models, and shows an interstitial.
 * onLayoutReady later swaps those rows into the adapter and clears models. Until then the list
 * shows the rows that UiModel.getui() returned at start-up.
 */
package com.zenreria.zdzq.activty;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.CnyAdapter;
import com.zenreria.zdzq.entity.UiModel;
import com.qmcrer.bmvbxlhqt.oqtg.R;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

public class HlActivity extends AdActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_put)
    EditText et_put;
    private CnyAdapter adapter;
    private List<UiModel> models;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hl;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("汇率换算");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        initAdapter();
        Button button = topbar.addRightTextButton("计算", R.id.topbar_right_btn);
        button.setTextColor(Color.BLACK);
        button.setOnClickListener(v -> onCalculateClicked(v));
        showBannerAds(findViewById(R.id.bannerView),findViewById(R.id.bannerView2));
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        list.post(new Runnable() {
            @Override
            public void run() {
                // models is non-null only after a successful calculate tap. Clearing it afterwards
                // keeps a later onLayoutReady from applying the same rows again.
                if (models != null) {
                    adapter.setList(models);
                }
                models = null;
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new CnyAdapter();
        adapter.setNewInstance(UiModel.getui());
        adapter.addChildClickViewIds(R.id.et_jine, R.id.iv_to);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
    }

    /**
     * 返回键点击
     */
    private void onBackClicked(View v) {
        finish();
    }

    /**
     * 计算按钮点击
     */
    private void onCalculateClicked(View v) {
        String putStr = et_put.getText().toString();
        Log.d("TAG", "putStr: --->" + putStr);
        if (putStr.isEmpty()) {
            showNormalTip(topbar,"请输入金额");
        } else {
            models = UiModel.getui();
            QMUIKeyboardHelper.hideKeyboard(topbar);
            // Each row receives the amount as the raw string, with no number parsing here. The
            // rows are not shown until onLayoutReady.
            for (UiModel model : models) {
                model.setJine(putStr);
            }
            showInterstitialAd();
        }
    }
}
