/*
 * LitePal-persisted record holding a module's id, its parent module id, title, content, image and
 * a list of child mModel entries.
 */
package com.zenreria.zdzq.entity;

import java.util.ArrayList;

import org.litepal.crud.LitePalSupport;

public class LxModel extends LitePalSupport {
    public long id; //模块id
    public long fgmodel_id; //父模块id
    public String title; //标题
    public String content; //内容
    public String img; //图片
    public ArrayList<mModel> models; //子模块数据
}
