/*
 * Maps an order status code to the Chinese text shown for it, with one fixed string for each code
 * from -1 to 8.
 */
package com.brametra.logisticssender.business;

public class OrderStatus {
    public static  String getDscrpByStatus(int orderStatus){
        String dscrp;
        switch (orderStatus){
            case -1:
                dscrp="运单已取消";
                break;
            case 0:
                dscrp="等待司机接单";
                break;
            case 1:
                dscrp="运单已结束";
                break;
            case 2:
                dscrp="等待司机接货";
                break;
            case 3:
                dscrp="等待司机送达";
                break;
            case 4:
                dscrp="司机已送达，等待确认";
                break;
            case 5:
                dscrp="等待评价";
                break;
            case 6:
                dscrp="司机已评价，等待货主评价";
                break;
            case 7:
                dscrp="货主已评价，等待司机评价";
                break;
            case 8:
                dscrp="运单已过期";
                break;
            // Any code outside -1 to 8 lands here and gets 未知状态 rather than an exception.
            default:
                dscrp="未知状态";
        }
        return dscrp;
    }
}
