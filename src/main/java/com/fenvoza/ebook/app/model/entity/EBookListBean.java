/*
 * Wraps a status, a message and a DatasBean whose three lists carry the books of the page, the
 * catalogue entries and the filter groups; each list stays null unless it is set.
 */
package com.fenvoza.ebook.app.model.entity;

import com.fenvoza.ebook.app.adapter.FilterResBean;

import java.util.List;

/**
 * One page of the e-book shop list, with its catalogue and filter groups.
 */
public class EBookListBean {

    private int status;
    private String message;
    private DatasBean datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<BookListBean> ebookList;
        private List<BookClassBean> catalogList;
        /**
         * Typed with FilterResBean from the adapter package, not ChoiceListBean as in FilterBean,
         * so the two filter sources are different types and are handled separately.
         */
        private List<FilterResBean> choiceList;

        public List<BookListBean> getEbookList() {
            return ebookList;
        }

        public List<BookClassBean> getCatalogList() {
            return catalogList;
        }

        public List<FilterResBean> getChoiceList() {
            return choiceList;
        }
    }
}
