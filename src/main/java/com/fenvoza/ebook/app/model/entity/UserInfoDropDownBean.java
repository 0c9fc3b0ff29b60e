/*
 * Holds a server reply with an int status, a message and a list of code name and value pairs.
 * Every field is private and has only a getter, so values can be set only by reflection, such as a
 * JSON parser.
 */
package com.fenvoza.ebook.app.model.entity;

import java.util.List;

/**
 * The choices for one profile field.
 */
public class UserInfoDropDownBean {

    private int status;
    private String message;
    private List<DatasBean> datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One choice, kept as two separate strings, codename and codevalue.
     */
    public static class DatasBean {

        private String codename;
        private String codevalue;

        public String getCodename() {
            return codename;
        }

        public String getCodevalue() {
            return codevalue;
        }
    }
}
