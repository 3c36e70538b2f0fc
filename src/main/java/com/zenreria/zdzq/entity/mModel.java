/*
 * LitePal-saved record; lxmodel_id holds the id of the parent type row that it belongs to.
 */
package com.zenreria.zdzq.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One furniture record under an LxModel type, shown by MoreAdapter.
 */
public class mModel extends LitePalSupport {
    public long id; //记录id
    public long lxmodel_id; //所属类型id
    public String title; //标题
    public String content; //内容
    public String img; //图片
}
