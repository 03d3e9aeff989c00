/*
 * Wraps a list of invalid-order summaries, such as cancelled or timed-out ones; the list is kept
 * by reference and starts null.
 */
package com.brametra.logisticssender.comm.entity.invalidorder;

import java.io.Serializable;
import java.util.List;

/***************
 * 无效订单的数据实体，有取消，超时的
 */
public class OrderInvalidData implements Serializable {
    private List<OrderInvalidSimpleInfoEntity> orderList;

    public List<OrderInvalidSimpleInfoEntity> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderInvalidSimpleInfoEntity> orderList) {
        this.orderList = orderList;
    }

}
