/*
 * Supplies the title, publish date and id text of an item of type T.
 */
package com.fenvoza.ebook.app.common.base;

public interface AutoScrollData<T> {
    String getTextTitle(T t);
    String getTextPublishDate(T t);
    String getTextID(T t);
}
