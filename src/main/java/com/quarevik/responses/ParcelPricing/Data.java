/*
 * Holds a parcel pricing result: distance, duration and price as text, a numeric base fare, and a
 * list of PackagePrice entries, each read from the JSON key named in its annotation.
 */
package com.quarevik.responses.ParcelPricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
	
		/**
		 * No-argument constructor lets a reflective mapper create an empty instance; every field
		 * stays null until set.
		 */
		public Data() {
	}

		/**
		 * Stores the given list reference directly, so later changes to that list show through
		 * getPackagePrices.
		 */
		public Data(String distance, String duration, List<PackagePrice> packagePrices, Double baseFare, String price) {
		super();
		this.distance = distance;
		this.duration = duration;
		this.packagePrices = packagePrices;
		this.baseFare = baseFare;
		this.price = price;
	}

		@SerializedName("distance")
		@Expose
		private String distance;
		@SerializedName("duration")
		@Expose
		private String duration;
		@SerializedName("packagePrices")
		@Expose
		private List<PackagePrice> packagePrices = null;
		@SerializedName("baseFare")
		@Expose
		private Double baseFare;
		@SerializedName("price")
		@Expose
		private String price;

		public String getDistance() {
		return distance;
		}

		public void setDistance(String distance) {
		this.distance = distance;
		}

		public String getDuration() {
		return duration;
		}

		public void setDuration(String duration) {
		this.duration = duration;
		}

		public List<PackagePrice> getPackagePrices() {
		return packagePrices;
		}

		public void setPackagePrices(List<PackagePrice> packagePrices) {
		this.packagePrices = packagePrices;
		}

		public Double getBaseFare() {
		return baseFare;
		}

		public void setBaseFare(Double baseFare) {
		this.baseFare = baseFare;
		}

		public String getPrice() {
		return price;
		}

		public void setPrice(String price) {
		this.price = price;
		}

}
