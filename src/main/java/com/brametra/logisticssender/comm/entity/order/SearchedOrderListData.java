/*
 * Wraps the list of searched orders; it holds the caller's list by reference and returns null
 * until setOrderList is called.
 */
package com.brametra.logisticssender.comm.entity.order;

import java.io.Serializable;
import java.util.List;

/**********
 * 订单查询列表
 *
 */
public class SearchedOrderListData implements Serializable {
    private List<SearchedOrderEntity> orderList;

    public List<SearchedOrderEntity> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<SearchedOrderEntity> orderList) {
        this.orderList = orderList;
    }

}
