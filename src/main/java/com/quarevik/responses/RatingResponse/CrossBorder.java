/*
 * Carries two cross-border flags plus a clearance document reference, each mapped from the JSON
 * key in its annotation.
 */
package com.quarevik.responses.RatingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrossBorder {
	public CrossBorder() {
	}

	public CrossBorder(Boolean isCrossBorder, Boolean requiresClearance, Object clearanceDocUrl) {
		super();
		this.isCrossBorder = isCrossBorder;
		this.requiresClearance = requiresClearance;
		this.clearanceDocUrl = clearanceDocUrl;
	}

	
		@SerializedName("isCrossBorder")
		@Expose
		private Boolean isCrossBorder;
		@SerializedName("requiresClearance")
		@Expose
		private Boolean requiresClearance;
		/**
		 * Typed as Object, so the JSON value is kept in Gson's generic form (a String, a Double, a
		 * List, a Map, or null) and callers must check its type before use.
		 */
		@SerializedName("clearanceDocUrl")
		@Expose
		private Object clearanceDocUrl;

		public Boolean getIsCrossBorder() {
		return isCrossBorder;
		}

		public void setIsCrossBorder(Boolean isCrossBorder) {
		this.isCrossBorder = isCrossBorder;
		}

		public Boolean getRequiresClearance() {
		return requiresClearance;
		}

		public void setRequiresClearance(Boolean requiresClearance) {
		this.requiresClearance = requiresClearance;
		}

		public Object getClearanceDocUrl() {
		return clearanceDocUrl;
		}

		public void setClearanceDocUrl(Object clearanceDocUrl) {
		this.clearanceDocUrl = clearanceDocUrl;
		}

}
