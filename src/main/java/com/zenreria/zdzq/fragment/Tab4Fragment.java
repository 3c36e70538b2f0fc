/*
 * Shows seven tool entries. Tapping one records its index and calls showAd, and a runnable posted
 * from initData starts the tool activity that matches that index. The index is the only state the
 * clicks and the runnable share, so it must be set before showAd. Views are looked up through a
 * per-fragment cache that is emptied when the view is destroyed.
 */
package com.zenreria.zdzq.fragment;

import android.view.View;

import com.zenreria.zdzq.activty.AngleActivity;
import com.zenreria.zdzq.activty.CompassActivity;
import com.zenreria.zdzq.activty.GradienterActivity;
import com.zenreria.zdzq.activty.HlActivity;
import com.zenreria.zdzq.activty.RulerActivity;
import com.zenreria.zdzq.activty.ScreenCheckActivity;
import com.zenreria.zdzq.activty.ShouDianTongActivity;
import com.zenreria.zdzq.ad.AdFragment;
import com.qmcrer.bmvbxlhqt.oqtg.R;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class Tab4Fragment extends AdFragment {
  /**
   * -1 means nothing is chosen; 0 to 6 match the cases in initData, from CompassActivity to
   * HlActivity.
   */
  private int selectedIndex = -1;

  /**
   * Static helper; it only calls showAd on the given fragment.
   */
  public static final void showAd(final Tab4Fragment fragment) {
    fragment.showAd();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_tab4;
  }

  @Override
  protected void initView() {
    super.initView();
    // Each listener stores its index first, so anything that runs through showAd already sees the
    // new choice. Ids n to t map to indexes 0 to 6.
    this.getCachedView(R.id.n).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Tab4Fragment.this.setSelectedIndex(0);
        showAd(Tab4Fragment.this);
      }
    });
    this.getCachedView(R.id.o).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Tab4Fragment.this.setSelectedIndex(1);
        showAd(Tab4Fragment.this);
      }
    });
    this.getCachedView(R.id.p).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Tab4Fragment.this.setSelectedIndex(2);
        showAd(Tab4Fragment.this);
      }
    });
    this.getCachedView(R.id.q).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Tab4Fragment.this.setSelectedIndex(3);
        showAd(Tab4Fragment.this);
      }
    });
    this.getCachedView(R.id.r).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Tab4Fragment.this.setSelectedIndex(4);
        showAd(Tab4Fragment.this);
      }
    });
    this.getCachedView(R.id.s).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Tab4Fragment.this.setSelectedIndex(5);
        showAd(Tab4Fragment.this);
      }
    });
    this.getCachedView(R.id.t).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Tab4Fragment.this.setSelectedIndex(6);
        showAd(Tab4Fragment.this);
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    // Posting defers the switch until the view's message queue runs it. getCachedView returns null
    // before the root view exists, so initData must run after the view is created.
    this.getCachedView(R.id.n).post(new Runnable() {
      @Override
      public final void run() {
        // The index is read when the runnable runs, not when it is posted; with the initial -1,
        // the default case starts nothing.
        switch(Tab4Fragment.this.getSelectedIndex()) {
          case 0:
            // An empty Pair array means the activity is started without extras.
            AnkoInternals.internalStartActivity(Tab4Fragment.this.requireActivity(), CompassActivity.class, new Pair[0]);
            break;
          case 1:
            AnkoInternals.internalStartActivity(Tab4Fragment.this.requireActivity(), GradienterActivity.class, new Pair[0]);
            break;
          case 2:
            AnkoInternals.internalStartActivity(Tab4Fragment.this.requireActivity(), ScreenCheckActivity.class, new Pair[0]);
            break;
          case 3:
            AnkoInternals.internalStartActivity(Tab4Fragment.this.requireActivity(), AngleActivity.class, new Pair[0]);
            break;
          case 4:
            AnkoInternals.internalStartActivity(Tab4Fragment.this.requireActivity(), ShouDianTongActivity.class, new Pair[0]);
            break;
          case 5:
            AnkoInternals.internalStartActivity(Tab4Fragment.this.requireActivity(), RulerActivity.class, new Pair[0]);
            break;
          case 6:
            AnkoInternals.internalStartActivity(Tab4Fragment.this.requireActivity(), HlActivity.class, new Pair[0]);
            break;
          default:
        }

      }
    });
  }

  public final int getSelectedIndex() {
    return this.selectedIndex;
  }

  public final void setSelectedIndex(int index) {
    this.selectedIndex = index;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops cached views so that a recreated view hierarchy is not handed views from the destroyed
    // one.
    clearViewCache();
  }

  /**
   * Maps view ids to the views found for them; it is created lazily on the first lookup.
   */
  private HashMap viewCache;

  public void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  // Finds a view by id in the fragment's root view and caches the result.
  public View getCachedView(int key) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View view = (View)viewCache.get(key);
    // A miss, including a cached null, retries findViewById. When there is no root view yet,
    // nothing is cached and null is returned.
    if (view == null) {
      View currentView = getView();
      if (currentView == null) {
        return null;
      }
      view = currentView.findViewById(key);
      viewCache.put(key, view);
    }
    return view;
  }
}
