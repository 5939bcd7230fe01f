/*
 * Holds a locked flag, a reason and a lockedAt time kept as unparsed text.
 */
package com.quarevik.responses.RatingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lock {

	public Lock() {
	}

	/**
	 * Arguments run locked, reason, lockedAt; reason and lockedAt are both String, so swapping
	 * them compiles without complaint.
	 */
	public Lock(Boolean locked, String reason, String lockedAt) {
		super();
		this.locked = locked;
		this.reason = reason;
		this.lockedAt = lockedAt;
	}

		/**
		 * A null locked value, as left when the key is absent, throws if unboxed directly in a
		 * condition.
		 */
		@SerializedName("locked")
		@Expose
		private Boolean locked;
		@SerializedName("reason")
		@Expose
		private String reason;
		@SerializedName("lockedAt")
		@Expose
		private String lockedAt;

		public Boolean getLocked() {
		return locked;
		}

		public void setLocked(Boolean locked) {
		this.locked = locked;
		}

		public String getReason() {
		return reason;
		}

		public void setReason(String reason) {
		this.reason = reason;
		}

		public String getLockedAt() {
		return lockedAt;
		}

		public void setLockedAt(String lockedAt) {
		this.lockedAt = lockedAt;
		}

}
