/*
 * Binds each zxmodel to a tab3_item card: Glide loads its img, the text views show title and ms,
 * and the card background cycles through four images by position.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.zxmodel;
import com.qmcrer.bmvbxlhqt.oqtg.R;

public class Tab3Adapter extends BaseQuickAdapter<zxmodel, BaseViewHolder> {
  public Tab3Adapter() {
    super(R.layout.tab3_item);
  }

  @Override
  protected void convert(BaseViewHolder holder, zxmodel item) {
    holder.setText(R.id.tv1, item.type);
    // Position modulo 4 picks the background, so positions 0, 4 and 8 share tab3_ic6, and position
    // 5 gets tab3_ic8.
    switch (getItemPosition(item) % 4) {
      case 0:
        holder.setBackgroundResource(R.id.bg, R.mipmap.tab3_ic6);
        break;
      case 1:
        holder.setBackgroundResource(R.id.bg, R.mipmap.tab3_ic8);
        break;
      case 2:
        holder.setBackgroundResource(R.id.bg, R.mipmap.tab3_ic9);
        break;
      case 3:
        holder.setBackgroundResource(R.id.bg, R.mipmap.tab3_ic10);
        break;
    }
    Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.iv1));
    // Replaces the type text set above, so tv1 ends up showing the title.
    holder.setText(R.id.tv1, item.title);
    holder.setText(R.id.tv2, item.ms);
  }
}
