/*
 * Gathers every part of an order's detail view into one object: the order itself, its goods and
 * requirements, accepting drivers, evaluations, goods and receipt pictures, the operation log and
 * a user score. It does no work of its own. Whoever builds it fills each part through the setters,
 * and any part never set stays null, so readers must null-check before use.
 */
package com.brametra.logisticssender.comm.entity.orderdetail;

import java.io.Serializable;
import java.util.List;

public class OrderDetailData implements Serializable{

	/**
	 * 接单司机
	 */
	private List<AcceptDriverEntity> acceptDriver;
	/**
	 * 评价信息
	 */
	private List<EvaluationEntity> evaluation;
	/**
	 * 货物信息
	 */
	private GoodsInfoEntity goodsInfo;
	/**
	 * 货物图片
	 */
	private List<PicturePathEntity> goodsPicture;
	/**
	 * 订单日志
	 */
	private List<MonitorLogEntity> monitorLog;
	/**
	 * 订单信息
	 */
	private OrderInfoEntity orderInfo;
	/**
	 * 回执图片
	 */
	private List<PicturePathEntity> receiptPicture;
	/**
	 * 订单要求
	 */
	private RequireEntity require;
	
	private UserScoreEntity userScore;
	
	/**
	 * The list getters hand back the stored list itself, so adding to or clearing the returned
	 * list changes this object's contents.
	 */
	public List<AcceptDriverEntity> getAcceptDriver() {
		return acceptDriver;
	}
	public List<EvaluationEntity> getEvaluation() {
		return evaluation;
	}
	public GoodsInfoEntity getGoodsInfo() {
		return goodsInfo;
	}
	public List<PicturePathEntity> getGoodsPicture() {
		return goodsPicture;
	}
	public List<MonitorLogEntity> getMonitorLog() {
		return monitorLog;
	}
	public OrderInfoEntity getOrderInfo() {
		return orderInfo;
	}
	/**
	 * goodsPicture and receiptPicture share the PicturePathEntity type; only the field they are
	 * stored in tells them apart.
	 */
	public List<PicturePathEntity> getReceiptPicture() {
		return receiptPicture;
	}
	public RequireEntity getRequire() {
		return require;
	}
	public UserScoreEntity getUserScore() {
		return userScore;
	}
	public void setAcceptDriver(List<AcceptDriverEntity> acceptDriver) {
		this.acceptDriver = acceptDriver;
	}
	public void setEvaluation(List<EvaluationEntity> evaluation) {
		this.evaluation = evaluation;
	}
	public void setGoodsInfo(GoodsInfoEntity goodsInfo) {
		this.goodsInfo = goodsInfo;
	}
	public void setGoodsPicture(List<PicturePathEntity> goodsPicture) {
		this.goodsPicture = goodsPicture;
	}
	public void setMonitorLog(List<MonitorLogEntity> monitorLog) {
		this.monitorLog = monitorLog;
	}
	public void setOrderInfo(OrderInfoEntity orderInfo) {
		this.orderInfo = orderInfo;
	}
	public void setReceiptPicture(List<PicturePathEntity> receiptPicture) {
		this.receiptPicture = receiptPicture;
	}
	public void setRequire(RequireEntity require) {
		this.require = require;
	}
	public void setUserScore(UserScoreEntity userScore) {
		this.userScore = userScore;
	}
	
}
