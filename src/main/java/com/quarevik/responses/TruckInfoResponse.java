/*
 * Wraps a response made of a message, a status code and an array of Data entries, each with a
 * vehicle type, an image URL, extra info text and a set of rate and threshold values. Every value,
 * including the status code and all charges and thresholds, is held as a String, so any arithmetic
 * or comparison needs parsing by the caller. No field here carries serialization annotations, so a
 * name-based mapper would match JSON keys to the Java field names as written.
 */
package com.quarevik.responses;

public class TruckInfoResponse {

	private String message;


	/**
	 * statusCode is text, not a number, so comparing it with an int needs parsing first.
	 */
	private String statusCode;

	/**
	 * Array, not list: getData and setData hand the same array reference back and forth, so
	 * writing into the returned array changes this response.
	 */
	private Data[] data;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}



	public Data[] getData() {
		return data;
	}

	public void setData(Data[] data) {
		this.data = data;
	}

	/**
	 * Non-static inner class: each instance holds a hidden reference to an enclosing
	 * TruckInfoResponse, so outside code can only create one through an existing outer instance,
	 * written outer.new Data().
	 */
	public class Data {
		private String additionalInfo;
		/**
		 * Base fare and all charges are Strings here, unlike the Double baseFare in the parcel
		 * pricing Data, so values must be parsed before arithmetic, and parsing fails on
		 * non-numeric text.
		 */
		private String baseFare;
		private String distanceThreshold;
		private String generalCostPerDistance;
		private String generalCostPerMass;
		private String generalCostPerTime;
		private String generalCostPerVolume;
		private String imageUrl;
		private String perHourCharge;
		private String perKmCharge;
		/**
		 * Premium fields mirror the standard ones one for one: baseFare, perKmCharge,
		 * perHourCharge, both thresholds and the four generalCostPer values each have a premium
		 * twin.
		 */
		private String premiumBaseFare;
		private String premiumDistanceThreshold;
		private String premiumGeneralCostPerDistance;
		private String premiumGeneralCostPerMass;
		private String premiumGeneralCostPerTime;
		private String premiumGeneralCostPerVolume;
		private String premiumPerHourCharge;
		private String premiumPerKmCharge;
		private String premiumTimeThreshold;
		private String timeThreshold;
		private String vehicleType;

		/**
		 * Accessors are not in field order; each of the twenty-one fields has exactly one getter
		 * and one setter, each a plain read or write.
		 */
		public String getTimeThreshold() {
			return timeThreshold;
		}

		public void setTimeThreshold(String timeThreshold) {
			this.timeThreshold = timeThreshold;
		}

		public String getBaseFare() {
			return baseFare;
		}

		public void setBaseFare(String baseFare) {
			this.baseFare = baseFare;
		}

		public String getDistanceThreshold() {
			return distanceThreshold;
		}

		public void setDistanceThreshold(String distanceThreshold) {
			this.distanceThreshold = distanceThreshold;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getPerKmCharge() {
			return perKmCharge;
		}

		public void setPerKmCharge(String perKmCharge) {
			this.perKmCharge = perKmCharge;
		}

		public String getPerHourCharge() {
			return perHourCharge;
		}

		public void setPerHourCharge(String perHourCharge) {
			this.perHourCharge = perHourCharge;
		}

		public String getVehicleType() {
			return vehicleType;
		}

		public void setVehicleType(String vehicleType) {
			this.vehicleType = vehicleType;
		}

		public String getPremiumBaseFare() {
			return premiumBaseFare;
		}

		public void setPremiumBaseFare(String premiumBaseFare) {
			this.premiumBaseFare = premiumBaseFare;
		}

		public String getPremiumPerKmCharge() {
			return premiumPerKmCharge;
		}

		public void setPremiumPerKmCharge(String premiumPerKmCharge) {
			this.premiumPerKmCharge = premiumPerKmCharge;
		}

		public String getPremiumPerHourCharge() {
			return premiumPerHourCharge;
		}

		public void setPremiumPerHourCharge(String premiumPerHourCharge) {
			this.premiumPerHourCharge = premiumPerHourCharge;
		}

		public String getPremiumDistanceThreshold() {
			return premiumDistanceThreshold;
		}

		public void setPremiumDistanceThreshold(String premiumDistanceThreshold) {
			this.premiumDistanceThreshold = premiumDistanceThreshold;
		}

		public String getPremiumTimeThreshold() {
			return premiumTimeThreshold;
		}

		public void setPremiumTimeThreshold(String premiumTimeThreshold) {
			this.premiumTimeThreshold = premiumTimeThreshold;
		}

		public String getGeneralCostPerDistance() {
			return generalCostPerDistance;
		}

		public void setGeneralCostPerDistance(String generalCostPerDistance) {
			this.generalCostPerDistance = generalCostPerDistance;
		}

		public String getGeneralCostPerTime() {
			return generalCostPerTime;
		}

		public void setGeneralCostPerTime(String generalCostPerTime) {
			this.generalCostPerTime = generalCostPerTime;
		}

		public String getGeneralCostPerVolume() {
			return generalCostPerVolume;
		}

		public void setGeneralCostPerVolume(String generalCostPerVolume) {
			this.generalCostPerVolume = generalCostPerVolume;
		}

		public String getGeneralCostPerMass() {
			return generalCostPerMass;
		}

		public void setGeneralCostPerMass(String generalCostPerMass) {
			this.generalCostPerMass = generalCostPerMass;
		}

		public String getPremiumGeneralCostPerVolume() {
			return premiumGeneralCostPerVolume;
		}

		public void setPremiumGeneralCostPerVolume(String premiumGeneralCostPerVolume) {
			this.premiumGeneralCostPerVolume = premiumGeneralCostPerVolume;
		}

		public String getPremiumGeneralCostPerMass() {
			return premiumGeneralCostPerMass;
		}

		public void setPremiumGeneralCostPerMass(String premiumGeneralCostPerMass) {
			this.premiumGeneralCostPerMass = premiumGeneralCostPerMass;
		}

		public String getPremiumGeneralCostPerDistance() {
			return premiumGeneralCostPerDistance;
		}

		public void setPremiumGeneralCostPerDistance(String premiumGeneralCostPerDistance) {
			this.premiumGeneralCostPerDistance = premiumGeneralCostPerDistance;
		}

		public String getPremiumGeneralCostPerTime() {
			return premiumGeneralCostPerTime;
		}

		public void setPremiumGeneralCostPerTime(String premiumGeneralCostPerTime) {
			this.premiumGeneralCostPerTime = premiumGeneralCostPerTime;
		}

		public String getAdditionalInfo() {
			return additionalInfo;
		}

		public void setAdditionalInfo(String additionalInfo) {
			this.additionalInfo = additionalInfo;
		}
	}

}
