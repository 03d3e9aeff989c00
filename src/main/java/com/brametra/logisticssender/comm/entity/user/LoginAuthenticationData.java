/*
 * Maps the login reply: a token plus a nested User that carries the shipper's profile, all with
 * plain accessors.
 */
package com.brametra.logisticssender.comm.entity.user;

/**
 * shipperLogin 返回的数据
 */
public class LoginAuthenticationData {
	private String token; //登录令牌
	/**
	 * User is a static nested class, so a JSON parser can create it without an outer instance.
	 */
	private User user; //货主资料

	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * 登录返回的货主资料
	 */
	public static class User {
		private String name;
		private String photo;
		private String address;
		private String company;
		/**
		 * Level and score are boxed, so absent values stay null.
		 */
		private Integer userLevel;
		private Double userScore;
		/**
		 * A primitive int, so a reply without a status reads as 0, which cannot be told apart from
		 * an explicit 0.
		 */
		private int status; //账号状态

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public String getPhoto() { return photo; }
		public void setPhoto(String photo) { this.photo = photo; }
		public String getAddress() { return address; }
		public void setAddress(String address) { this.address = address; }
		public String getCompany() { return company; }
		public void setCompany(String company) { this.company = company; }
		public Integer getUserLevel() { return userLevel; }
		public void setUserLevel(Integer userLevel) { this.userLevel = userLevel; }
		public Double getUserScore() { return userScore; }
		public void setUserScore(Double userScore) { this.userScore = userScore; }
		public int getStatus() { return status; }
		public void setStatus(int status) { this.status = status; }
	}
}
