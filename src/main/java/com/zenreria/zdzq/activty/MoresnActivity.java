/*
 * Shows the records stored for one type id in a list and opens AddActivity either to add a record
 * under that type or to edit a tapped record. Launcher starts this screen with the type id as an
 * extra. initViews reads that id and wires the list and buttons, and onResume reloads the list
 * from LitePal. Taps only set actionType and selectedIndex before showing an interstitial, and
 * onLayoutReady later reads those two fields to choose what to launch.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.MoreAdapter;
import com.zenreria.zdzq.entity.mModel;
import com.qmcrer.bmvbxlhqt.oqtg.R;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

/**
 * Lists the records for one type id and opens AddActivity in one of two modes. Each tap only
 * records the mode (and row), then shows an ad. The actual launch happens in onLayoutReady.
 */
public final class MoresnActivity extends AdActivity {

    public static final Launcher Companion = new Launcher();
    /**
     * Cache from view id to the view found for it, created on the first getViewById call.
     */
    private HashMap viewCache;
    private int selectedIndex = -1;
    /**
     * Stays -1 until a tap sets it to 2 (add) or 3 (edit); onLayoutReady launches nothing for any
     * other value.
     */
    private int actionType = -1;
    /**
     * Type of the listed records. initViews replaces it with the intent's "type" extra, which
     * falls back to 0 when the extra is absent.
     */
    private long typeId = -1L;


    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A view that findViewById cannot find is stored as null, which reads as a miss, so it is
        // looked up again on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public MoreAdapter madapter;

    private final void loadItems() {
        // Queries mModel rows whose lxmodel_id column equals typeId, bound as a string, and
        // replaces the whole adapter list with the result.
        madapter.setList(LitePal.where("lxmodel_id = ?", String.valueOf(typeId)).find(mModel.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more1;
    }

    @Override
    protected void initViews() {
        this.getViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MoresnActivity.this.finish();
            }
        });
        this.showBannerAd((FrameLayout) this.getViewById(R.id.bannerView));
        // The "type" key must match the one Launcher.start writes.
        this.typeId = this.getIntent().getLongExtra("type", 0L);
        RecyclerView recyclerView = (RecyclerView) this.getViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.madapter = new MoreAdapter();
        recyclerView.setAdapter(this.madapter);
        this.madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Mode 3 means editing an existing row. The position is kept so onLayoutReady can
                // resolve the item once the ad finishes.
                MoresnActivity.this.setActionType(3);
                MoresnActivity.this.setSelectedIndex(position);
                MoresnActivity.this.showInterstitialAd();
            }
        });
        this.getViewById(R.id.ib_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MoresnActivity.this.setActionType(2);
                MoresnActivity.this.showInterstitialAd();
            }
        });
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        // Posting to the RecyclerView defers the switch to a later pass of the UI thread's message
        // queue instead of running it inside onLayoutReady.
        this.getViewById(R.id.rv).post(new Runnable() {
            @Override
            public final void run() {
                switch (actionType) {
                    case 2:
                        AddActivity.start(mActivity, actionType, typeId);
                        break;
                    case 3:
                        // Edit mode passes the tapped record's own id rather than typeId, so
                        // selectedIndex must still point into the adapter's current list.
                        AddActivity.start(mActivity, actionType, madapter.getItem(selectedIndex).id);
                        break;
                }

            }
        });
    }

    public final MoreAdapter getMadapter() {
        return this.madapter;
    }

    public final int getActionType() {
        return this.actionType;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public final void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes the list show rows changed in screens opened from here,
        // such as AddActivity.
        this.loadItems();
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context con, long typeId) {
            // Stores typeId under the "type" extra that initViews reads back.
            AnkoInternals.internalStartActivity(con, MoresnActivity.class, new Pair[]{TuplesKt.to("type", typeId)});
        }
    }
}
