package com.quarevik.responses.RatingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Matched {

	public Matched() {
	}

	public Matched(Boolean isMacthed, String driver) {
		super();
		this.isMacthed = isMacthed;
		this.driver = driver;
	}

		/**
		 * The annotation must match the key exactly as sent, "isMacthed". Changing its spelling
		 * leaves the field null.
		 */
		@SerializedName("isMacthed")
		@Expose
		private Boolean isMacthed;
		@SerializedName("_driver")
		@Expose
		private String driver;

		public Boolean getIsMacthed() {
		return isMacthed;
		}

		public void setIsMacthed(Boolean isMacthed) {
		this.isMacthed = isMacthed;
		}

		public String getDriver() {
		return driver;
		}

		public void setDriver(String driver) {
		this.driver = driver;
		}

}
