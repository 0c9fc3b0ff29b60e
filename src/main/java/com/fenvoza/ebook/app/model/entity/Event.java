/*
 * Carries one integer code as an event object. The public constants name the codes 1 to 8, the
 * constructor sets the code, and setEventCode can later replace it.
 */
package com.fenvoza.ebook.app.model.entity;

public class Event {
    // 支付成功
    public static final int PAY_SUCCESS=1;
    //更新用户信息
    public static final int UPDATE_USER_INFO = 2;
    // 重命名收藏夹
    public static final int RENAME_COLLECTIONTYPE_SUCCESS = 3;
    // 删除成功
    public static final int DEL_SUCCESS = 4;
    // 登出成功
    public static final int LOGINOUT_SUCCESS = 5;
    // 登出但是要登入
    public static final int LOGINOUT_LOGIN = 6;
    // 取消订单成功
    public static final int CANCLE_ORDER = 7;
    // 刷新试卡列表
    public static final int UPDATE_TRIALCARD_LIST = 8;




    /**
     * Holds any int; nothing here limits it to the constants above.
     */
    private int eventCode;

    public Event(int eventCode){
        this.eventCode=eventCode;
    }

    public void setEventCode(int eventCode){
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
