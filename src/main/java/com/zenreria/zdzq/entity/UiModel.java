/*
 * Describes one currency row: a layout type reported through getItemType for multi-layout
 * adapters, an icon resource, an amount string, and title and description text. getui builds the
 * default rows.
 */
package com.zenreria.zdzq.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qmcrer.bmvbxlhqt.oqtg.R;

import java.util.ArrayList;
import java.util.List;

public class UiModel  implements MultiItemEntity {
  public int type; //UI界面选用哪个布局
  public Integer img;
  public String jine;
  public String title, miaoshu;


  public UiModel(int type, Integer img, String jine, String title, String miaoshu) {
    this.type = type;
    this.img = img;
    this.jine = jine;
    this.title = title;
    this.miaoshu = miaoshu;
  }
  /**
   * Builds four rows, each with layout type 2 and amount "0.0". The rate written in each
   * description must match the multiplier CnyAdapter applies for that title, because the adapter
   * does not read the rate from here.
   */
  public static List<UiModel> getui(){
    List<UiModel> lists=new ArrayList();
    UiModel uiModel=new UiModel(2,R.mipmap.icon_us,"0.0","美元","1CNY = 0.1568 USD 汇率 = 0.1568");
    UiModel uiModel1=new UiModel(2,R.mipmap.icon_euro,"0.0","欧元","1CNY = 0.1385 EUR 汇率 = 0.1385");
    UiModel uiModel2=new UiModel(2,R.mipmap.icon_hk,"0.0","港币","1CNY = 1.2211 HKD 汇率 = 1.2211");
    UiModel uiModel5=new UiModel(2,R.mipmap.icon_aomen,"0.0","澳门币","1CNY = 1.257 MOP 汇率 = 1.257");
    lists.add(uiModel);
    lists.add(uiModel1);
    lists.add(uiModel2);
    lists.add(uiModel5);

    return lists;
  }
  @Override
  public int getItemType() {
    return type;
  }

  public int getType() {
    return type;
  }

  public Integer getImg() {
    return img;
  }

  public String getJine() {
    return jine;
  }

  public String getTitle() {
    return title;
  }

  public String getMiaoshu() {
    return miaoshu;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setImg(Integer img) {
    this.img = img;
  }

  public void setJine(String jine) {
    this.jine = jine;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setMiaoshu(String miaoshu) {
    this.miaoshu = miaoshu;
  }
}
