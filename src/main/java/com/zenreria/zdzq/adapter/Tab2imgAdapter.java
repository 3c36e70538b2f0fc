/*
 * Shows each zxmodel as a tab2_item1 row that holds only its image, which Glide loads from the img
 * value into iv1; this adapter shows none of the item's text fields.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.zxmodel;
import com.qmcrer.bmvbxlhqt.oqtg.R;

public class Tab2imgAdapter extends BaseQuickAdapter<zxmodel, BaseViewHolder> {
  public Tab2imgAdapter() {
    super(R.layout.tab2_item1);
  }

  @Override
  protected void convert(BaseViewHolder holder, zxmodel item) {
    Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.iv1));
  }
}
