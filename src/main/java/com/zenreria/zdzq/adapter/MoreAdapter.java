/*
 * Fills each tab1_item row from an mModel: title and content go to the two text views, and Glide
 * loads the img value into the image view using the adapter's context.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.mModel;
import com.qmcrer.bmvbxlhqt.oqtg.R;

public class MoreAdapter extends BaseQuickAdapter<mModel, BaseViewHolder> {
    public MoreAdapter() {
        super(R.layout.tab1_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, mModel item) {
        holder.setText(R.id.tv1, item.title);
        holder.setText(R.id.tv2, item.content);
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.iv1));
    }
}
