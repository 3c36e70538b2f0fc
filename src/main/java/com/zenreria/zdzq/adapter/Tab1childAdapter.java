/*
 * Fills each tab1_item row from an LxModel, using the same layout and view ids as the mModel
 * adapter: title and content go to the text views, and Glide loads img into the image view.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.LxModel;
import com.qmcrer.bmvbxlhqt.oqtg.R;

public class Tab1childAdapter extends BaseQuickAdapter<LxModel, BaseViewHolder> {
  public Tab1childAdapter() {
    super(R.layout.tab1_item);
  }

  @Override
  protected void convert(BaseViewHolder holder, LxModel item) {
    holder.setText(R.id.tv1, item.title);
    holder.setText(R.id.tv2, item.content);
    Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.iv1));
  }
}
