package com.fenvoza.ebook.app.model.entity;

/**
 * A local sort chip: its name, whether it is checked and its second (direction) state.
 */
public class DateSortBean {

    private String name;
    private boolean checked;
    /**
     * An int rather than a boolean, so it can hold more than two direction states. It starts at 0.
     */
    private int isSecondChecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIsSecondChecked() {
        return isSecondChecked;
    }

    public void setIsSecondChecked(int isSecondChecked) {
        this.isSecondChecked = isSecondChecked;
    }
}
