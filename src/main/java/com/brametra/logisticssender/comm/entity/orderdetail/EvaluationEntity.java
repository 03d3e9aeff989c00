/*
 * Pairs a numeric evaluation level with its written remark. Both are nullable and exposed through
 * plain accessors for OrderDetailData's evaluation list.
 */
package com.brametra.logisticssender.comm.entity.orderdetail;

import java.io.Serializable;

public class EvaluationEntity implements Serializable{

	/**
	 * 评价等级
	 */
	private Integer evaluationLevel;
	/**
	 * 评语
	 */
	private String evaluationInfo;
	
	public String getEvaluationInfo() {
		return evaluationInfo;
	}
	public Integer getEvaluationLevel() {
		return evaluationLevel;
	}
	public void setEvaluationInfo(String evaluationInfo) {
		this.evaluationInfo = evaluationInfo;
	}
	public void setEvaluationLevel(Integer evaluationLevel) {
		this.evaluationLevel = evaluationLevel;
	}
	
}
