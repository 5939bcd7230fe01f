/*
 * One customer acknowledgement entry: its id, type, a used flag and two time values kept as raw
 * strings.
 */
package com.quarevik.responses.RatingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerAck {
	public CustomerAck() {
	}

	public CustomerAck(Boolean used, String dateCreated, String id, String ackType, String timestamp) {
		super();
		this.used = used;
		this.dateCreated = dateCreated;
		this.id = id;
		this.ackType = ackType;
		this.timestamp = timestamp;
	}

		@SerializedName("used")
		@Expose
		private Boolean used;
		@SerializedName("dateCreated")
		@Expose
		private String dateCreated;
		/**
		 * The Java field id maps to the JSON key _id; renaming the field leaves the key unchanged
		 * because the annotation fixes it.
		 */
		@SerializedName("_id")
		@Expose
		private String id;
		@SerializedName("ackType")
		@Expose
		private String ackType;
		/**
		 * Both dateCreated and timestamp stay unparsed text, so any ordering or comparison needs
		 * the caller to parse them first.
		 */
		@SerializedName("timestamp")
		@Expose
		private String timestamp;

		public Boolean getUsed() {
		return used;
		}

		public void setUsed(Boolean used) {
		this.used = used;
		}

		public String getDateCreated() {
		return dateCreated;
		}

		public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
		}

		public String getId() {
		return id;
		}

		public void setId(String id) {
		this.id = id;
		}

		public String getAckType() {
		return ackType;
		}

		public void setAckType(String ackType) {
		this.ackType = ackType;
		}

		public String getTimestamp() {
		return timestamp;
		}

		public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
		}

}
