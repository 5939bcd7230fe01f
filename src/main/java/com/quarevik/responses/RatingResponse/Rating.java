/*
 * A numeric star value and a free-text reason, each read from the same-named JSON key.
 */
package com.quarevik.responses.RatingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rating {

	public Rating() {
	}

	public Rating(Double stars, String reason) {
		super();
		this.stars = stars;
		this.reason = reason;
	}

	/**
	 * Stars is a Double so fractional values such as 4.5 survive; an absent key leaves it null.
	 */
	@SerializedName("stars")
	@Expose
	private Double stars;
	@SerializedName("reason")
	@Expose
	private String reason;

	public Double getStars() {
		return stars;
	}

	public void setStars(Double stars) {
		this.stars = stars;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

}
