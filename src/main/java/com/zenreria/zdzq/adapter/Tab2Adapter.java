/*
 * Shows the zxmodel.getlist() entries as a tab row in which only the item at the inherited
 * checkPosition gets the tab2_ic6 background; every other item has its background cleared.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.zxmodel;
import com.qmcrer.bmvbxlhqt.oqtg.R;

public class Tab2Adapter extends BaseCheckPositionAdapter<zxmodel, BaseViewHolder> {

  public Tab2Adapter() {
    super(R.layout.tab2_item, zxmodel.getlist());
    // Starts with the first entry highlighted.
    checkPosition = 0;
  }

  @Override
  protected void convert(BaseViewHolder holder, zxmodel item) {
    holder.setText(R.id.tv1, item.type);
    holder.setBackgroundResource(R.id.tv1, getItemPosition(item) == checkPosition ? R.mipmap.tab2_ic6 : 0);
  }
}
