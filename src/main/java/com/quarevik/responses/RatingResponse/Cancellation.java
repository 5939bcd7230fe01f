/*
 * Records whether a delivery was cancelled and who is named as the cancellee, both read from
 * same-named JSON keys.
 */
package com.quarevik.responses.RatingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cancellation {

	public Cancellation() {
	}

	public Cancellation(Boolean cancelled, String cancellee) {
		super();
		this.cancelled = cancelled;
		this.cancellee = cancellee;
	}

		/**
		 * Boxed Boolean: an absent key leaves null, which is neither true nor false, so unboxing
		 * it in a condition throws.
		 */
		@SerializedName("cancelled")
		@Expose
		private Boolean cancelled;
		@SerializedName("cancellee")
		@Expose
		private String cancellee;

		public Boolean getCancelled() {
		return cancelled;
		}

		public void setCancelled(Boolean cancelled) {
		this.cancelled = cancelled;
		}

		public String getCancellee() {
		return cancellee;
		}

		public void setCancellee(String cancellee) {
		this.cancellee = cancellee;
		}

}
