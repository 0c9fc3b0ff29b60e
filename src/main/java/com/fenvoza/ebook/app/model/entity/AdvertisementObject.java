/*
 * Plain serializable holder for an item's id, publish date and title, kept in public fields.
 */
package com.fenvoza.ebook.app.model.entity;

import java.io.Serializable;

@SuppressWarnings("all")
public class AdvertisementObject implements Serializable{
    public String ID;          //id
    public String publishDate; //发表时间
    public String title;       //内容标题
}
