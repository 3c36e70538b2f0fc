/*
 * Shows a three-column grid of zxmodel images read from LitePal and opens a full-screen preview of
 * the tapped one. A tap only stores its position in selectedIndex and shows an interstitial.
 * onLayoutReady then looks up that index through the adapter and starts ImagePreview. The type
 * extra chooses the query, and Launcher.launch is how callers pass it in.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.Tab2imgAdapter;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.entity.zxmodel;
import com.qmcrer.bmvbxlhqt.oqtg.R;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class MoreActivity extends AdActivity {
    /**
     * This is the only instance, since Launcher's constructor is private; callers use
     * Companion.launch.
     */
    public static final Launcher Companion = new Launcher();
    private int type = -1;
    private int selectedIndex = -1;
    private HashMap viewCache;

    public static final class Launcher {
        private Launcher() {
        }

        public final void launch(Context con, int type) {
            // Anko's starter puts each pair into the intent as an extra, so type arrives as an int
            // under the key that initViews reads.
            AnkoInternals.internalStartActivity(con, MoreActivity.class, new Pair[]{TuplesKt.to("type", type)});
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        findCachedView(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreActivity.this.finish();
            }
        });
        showBannerAd((FrameLayout) findCachedView(R.id.fl_banner));
        this.type = getIntent().getIntExtra("type", 0);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this.mActivity, 3));
        adapter = new Tab2imgAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MoreActivity.this.setSelectedIndex(position);
                MoreActivity.showInterstitialAd(MoreActivity.this);
            }
        });
        // Type 0, which is also the value when the extra is missing, lists rows whose type column
        // equals the furniture label. Any other value indexes the zxmodel.getlist() sample list
        // and lists stored rows with that entry's title, so type must be a valid index into that
        // list.
        if (this.type == 0) {
            adapter.setList(LitePal.where("type = ?", "家具").find(zxmodel.class));
        } else {
            adapter.setList(LitePal.where("title = ?", zxmodel.getlist().get(this.type).title).find(zxmodel.class));
        }
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        findCachedView(R.id.rv).post(new Runnable() {
            @Override
            public final void run() {
                ImagePreview preview = ImagePreview.getInstance();
                preview.setContext(MoreActivity.getBaseActivity(MoreActivity.this));
                // Uses the position stored by the last item click. The download button is hidden,
                // and a tap on the image closes the preview.
                preview.setImage(getAdapter().getItem(getSelectedIndex()).img);
                preview.setShowDownButton(false);
                preview.setEnableClickClose(true);
                preview.start();
            }
        });
    }

    /**
     * This is the same id-keyed cache as in AngleActivity: a null result is stored but read back
     * as a miss, so that lookup repeats.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * These static accessors let the anonymous listeners reach mActivity and showInterstitialAd.
     */
    public static final BaseActivity getBaseActivity(MoreActivity moreActivity) {
        return moreActivity.mActivity;
    }

    public static final void showInterstitialAd(MoreActivity moreActivity) {
        moreActivity.showInterstitialAd();
    }

    public Tab2imgAdapter adapter;

    public final Tab2imgAdapter getAdapter() {
        return adapter;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int i) {
        selectedIndex = i;
    }
}
