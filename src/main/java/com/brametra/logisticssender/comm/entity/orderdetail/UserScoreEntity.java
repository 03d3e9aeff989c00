/*
 * Wraps a single nullable Double score for OrderDetailData's userScore field.
 */
package com.brametra.logisticssender.comm.entity.orderdetail;

public class UserScoreEntity {

	private Double userScore;

	public Double getUserScore() {
		return userScore;
	}

	public void setUserScore(Double userScore) {
		this.userScore = userScore;
	}
}
