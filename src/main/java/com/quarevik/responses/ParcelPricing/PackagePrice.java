/*
 * Describes one package's pricing inputs: whole-number fragile and hazardous costs, mass and item
 * count, plus a fractional volumetric weight, each mapped to the same-named JSON key.
 */
package com.quarevik.responses.ParcelPricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackagePrice {

	/**
	 * Empty constructor for reflective creation; all five fields start null.
	 */
	public PackagePrice() {
		
	}
	
	/**
	 * Swapping fragileCost with hazardousCost, or mass with numberOfItems, still compiles because
	 * each pair shares the Integer type, so argument order must be checked by hand.
	 */
	public PackagePrice(Integer fragileCost, Integer hazardousCost, Double volumetricWeight, Integer mass, Integer numberOfItems) {
		super();
		this.fragileCost = fragileCost;
		this.hazardousCost = hazardousCost;
		this.volumetricWeight = volumetricWeight;
		this.mass = mass;
		this.numberOfItems = numberOfItems;
	}

		/**
		 * Boxed types let a missing JSON key stay null rather than become zero, so callers must
		 * null-check before unboxing for arithmetic.
		 */
		@SerializedName("fragileCost")
		@Expose
		private Integer fragileCost;
		@SerializedName("hazardousCost")
		@Expose
		private Integer hazardousCost;
		@SerializedName("volumetricWeight")
		@Expose
		private Double volumetricWeight;
		@SerializedName("mass")
		@Expose
		private Integer mass;
		@SerializedName("numberOfItems")
		@Expose
		private Integer numberOfItems;

		
		public Integer getFragileCost() {
		return fragileCost;
		}

		public void setFragileCost(Integer fragileCost) {
		this.fragileCost = fragileCost;
		}

		public Integer getHazardousCost() {
		return hazardousCost;
		}

		public void setHazardousCost(Integer hazardousCost) {
		this.hazardousCost = hazardousCost;
		}

		public Double getVolumetricWeight() {
		return volumetricWeight;
		}

		public void setVolumetricWeight(Double volumetricWeight) {
		this.volumetricWeight = volumetricWeight;
		}

		public Integer getMass() {
		return mass;
		}

		public void setMass(Integer mass) {
		this.mass = mass;
		}

		public Integer getNumberOfItems() {
		return numberOfItems;
		}

		public void setNumberOfItems(Integer numberOfItems) {
		this.numberOfItems = numberOfItems;
		}

}
