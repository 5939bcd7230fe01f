/*
 * Holds a fragile flag and a vehicles list for full-truck-load details, both read from same-named
 * JSON keys.
 */
package com.quarevik.responses.RatingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FullTruckLoad {
	public FullTruckLoad() {
	}

	public FullTruckLoad(Boolean isFragile, List<Object> vehicles) {
		super();
		this.isFragile = isFragile;
		this.vehicles = vehicles;
	}

		@SerializedName("isFragile")
		@Expose
		private Boolean isFragile;
		/**
		 * Elements are untyped Object, so each vehicle arrives in Gson's generic form (map, list,
		 * string or number) and must be inspected before use.
		 */
		@SerializedName("vehicles")
		@Expose
		private List<Object> vehicles = null;

		public Boolean getIsFragile() {
		return isFragile;
		}

		public void setIsFragile(Boolean isFragile) {
		this.isFragile = isFragile;
		}

		public List<Object> getVehicles() {
		return vehicles;
		}

		public void setVehicles(List<Object> vehicles) {
		this.vehicles = vehicles;
		}

}
