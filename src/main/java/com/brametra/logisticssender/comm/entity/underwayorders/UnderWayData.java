/*
 * Serializable holder pairing a list of in-progress order entries with two agreement counters, one
 * current and one historical; it stores only what its setters are given.
 */
package com.brametra.logisticssender.comm.entity.underwayorders;

import java.io.Serializable;
import java.util.List;

public class UnderWayData implements Serializable{
    private int historyNum;//历史同意数
    /**
     * Starts null until setOrderList is called, so callers should not assume an empty list.
     */
    private List<UnderWayOrderEntity> orderList;//主要跟车订单数据
    private int praiseNum;//同意数

    public int getHistoryNum() {
        return historyNum;
    }

    public List<UnderWayOrderEntity> getOrderList() {
        return orderList;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setHistoryNum(int historyNum) {
        this.historyNum = historyNum;
    }

    public void setOrderList(List<UnderWayOrderEntity> orderList) {
        this.orderList = orderList;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
}
