/*
 * Holds a match flag and a driver reference string, each mapped from the JSON key in its
 * annotation.
 */
package com.quarevik.responses.RatingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Matched {

	public Matched() {
	}

	public Matched(Boolean isMatched, String driver) {
		super();
		this.isMatched = isMatched;
		this.driver = driver;
	}

		/**
		 * The annotation string, not the field name, decides the JSON key, so this field is only
		 * filled when the payload key is spelled exactly as written there.
		 */
		@SerializedName("isMacthed")
		@Expose
		private Boolean isMatched;
		@SerializedName("_driver")
		@Expose
		private String driver;

		public Boolean getIsMatched() {
		return isMatched;
		}

		public void setIsMatched(Boolean isMatched) {
		this.isMatched = isMatched;
		}

		public String getDriver() {
		return driver;
		}

		public void setDriver(String driver) {
		this.driver = driver;
		}

}
