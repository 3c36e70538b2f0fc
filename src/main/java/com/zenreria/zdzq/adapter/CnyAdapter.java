/*
 * Binds each UiModel to an item_cny row. The icon, title and description come straight from the
 * item. The amount field shows the item's jine multiplied by a fixed rate, and the rate is chosen
 * by the title.
 */
package com.zenreria.zdzq.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.UiModel;
import com.qmcrer.bmvbxlhqt.oqtg.R;

public class CnyAdapter extends BaseQuickAdapter<UiModel, BaseViewHolder> {

    public CnyAdapter() {
        super(R.layout.item_cny);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, UiModel item) {
        baseViewHolder.setImageResource(R.id.img, item.img);
        baseViewHolder.setText(R.id.title, item.title);
        baseViewHolder.setText(R.id.miaoshu, item.miaoshu);
        String jine = item.getJine();
        String value = item.title;
        if (!jine.isEmpty() || jine != null) {
            double amount = 0;
            try {
                // A jine that cannot be parsed is logged and leaves amount at 0, so the row shows
                // 0.000.
                amount = Double.parseDouble(jine);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Titles must match exactly. If a title matches none of these checks, jine is shown
            // unchanged, so 100 becomes 100.000. For 美元, 100 × 0.1568 gives 15.680.
            if (value.equals("美元")) {
                amount = amount * 0.1568;
            }
            if (value.equals("欧元")) {
                amount = amount * 0.1385;
            }

            if (value.equals("港币")) {
                amount = amount * 1.2211;
            }

            if (value.equals("新台币")) {
                amount = amount * 4.3608;
            }

            if (value.equals("澳门币")) {
                amount = amount * 1.257;
            }
            baseViewHolder.setText(R.id.et_jine, String.format("%.3f", amount));
        }
    }
}
