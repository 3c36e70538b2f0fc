/*
 * LitePal entity for catalogue images, with four public string columns, an empty constructor next
 * to the full one, and getlist() building the seed set that the app saves once.
 */
package com.zenreria.zdzq.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * One catalogue image. The app stores getlist() once; MoreActivity queries it by type or title.
 */
public class zxmodel extends LitePalSupport {
  public String title; //标题
  public String type; //分类
  public String img; //图片
  public String ms; //描述

  public zxmodel() {
  }

  public zxmodel(String title, String type, String img, String ms) {
    this.title = title;
    this.type = type;
    this.img = img;
    this.ms = ms;
  }

  /**
   * The built-in catalogue. Entry 0 is of type 家具, which MoreActivity lists for index 0.
   */
  public static List<zxmodel> getlist() {
    // A new ArrayList is built on every call, so a caller can add to it without changing what
    // later calls return.
    List<zxmodel> lists = new ArrayList<>();
    lists.add(new zxmodel("沙发", "家具", "file:///android_asset/zx_sofa.png", "客厅沙发"));
    lists.add(new zxmodel("餐桌", "家具", "file:///android_asset/zx_table.png", "实木餐桌"));
    lists.add(new zxmodel("吊灯", "灯具", "file:///android_asset/zx_lamp.png", "客厅吊灯"));
    lists.add(new zxmodel("挂画", "装饰", "file:///android_asset/zx_picture.png", "墙面挂画"));
    return lists;
  }
}
