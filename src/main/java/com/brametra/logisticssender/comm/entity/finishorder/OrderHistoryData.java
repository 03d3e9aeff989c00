/*
 * Wraps a list of finished-order summaries; the list is held and returned by reference and is null
 * until setOrderList is called.
 */
package com.brametra.logisticssender.comm.entity.finishorder;

import java.io.Serializable;
import java.util.List;

/***********
 * 历史订单数据单元
 *
 */
public class OrderHistoryData implements Serializable {
    private List<OrderHistorySimpleInfoEntity> orderList;

    public List<OrderHistorySimpleInfoEntity> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderHistorySimpleInfoEntity> orderList) {
        this.orderList = orderList;
    }

}
