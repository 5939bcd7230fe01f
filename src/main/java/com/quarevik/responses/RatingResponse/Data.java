/*
 * Models the full record of a single delivery in a rating response, holding nested objects and
 * lists under keys such as from, to, trips, rating, crossBorder, scheduled, statusHistory,
 * payment, lock, matched, customerAck and _shipment, alongside plain string status and id fields.
 * Gson builds the nested objects from the JSON keys given in the annotations. Nothing is computed
 * here: each getter returns the stored reference and each setter replaces it, so lists and nested
 * objects handed out are shared with callers.
 */
package com.quarevik.responses.RatingResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
	
		/**
		 * Empty constructor used for reflective creation; the three list fields and all others
		 * start null.
		 */
		public Data() {
		}

		/**
		 * Takes all twenty-two values positionally; many adjacent parameters share the String
		 * type, so an out-of-order call such as swapping customer and customerAccount compiles and
		 * silently stores wrong values.
		 */
		public Data(From from, To to, String transitState, List<Trip> trips, Rating rating, CrossBorder crossBorder,
				Scheduled scheduled, String shipmentStatus, Cancellation cancellation,
				List<StatusHistory> statusHistory, Payment payment, Lock lock, Matched matched,
				List<CustomerAck> customerAck, String dateCreated, String id, String customer, String customerAccount,
				String customerTenant, Shipment shipment, String deliveryType, Integer v) {
			super();
			this.from = from;
			this.to = to;
			this.transitState = transitState;
			this.trips = trips;
			this.rating = rating;
			this.crossBorder = crossBorder;
			this.scheduled = scheduled;
			this.shipmentStatus = shipmentStatus;
			this.cancellation = cancellation;
			this.statusHistory = statusHistory;
			this.payment = payment;
			this.lock = lock;
			this.matched = matched;
			this.customerAck = customerAck;
			this.dateCreated = dateCreated;
			this.id = id;
			this.customer = customer;
			this.customerAccount = customerAccount;
			this.customerTenant = customerTenant;
			this.shipment = shipment;
			this.deliveryType = deliveryType;
			this.v = v;
		}

		@SerializedName("from")
		@Expose
		private From from;
		@SerializedName("to")
		@Expose
		private To to;
		@SerializedName("transitState")
		@Expose
		private String transitState;
		/**
		 * Lists default to null, not empty, so iterating without a null check throws when the key
		 * is absent from the payload.
		 */
		@SerializedName("trips")
		@Expose
		private List<Trip> trips = null;
		@SerializedName("rating")
		@Expose
		private Rating rating;
		@SerializedName("crossBorder")
		@Expose
		private CrossBorder crossBorder;
		@SerializedName("scheduled")
		@Expose
		private Scheduled scheduled;
		@SerializedName("shipmentStatus")
		@Expose
		private String shipmentStatus;
		@SerializedName("cancellation")
		@Expose
		private Cancellation cancellation;
		@SerializedName("statusHistory")
		@Expose
		private List<StatusHistory> statusHistory = null;
		@SerializedName("payment")
		@Expose
		private Payment payment;
		/**
		 * Lock here is the sibling response type in this package, not
		 * java.util.concurrent.locks.Lock, because no import names the latter.
		 */
		@SerializedName("lock")
		@Expose
		private Lock lock;
		@SerializedName("matched")
		@Expose
		private Matched matched;
		@SerializedName("customerAck")
		@Expose
		private List<CustomerAck> customerAck = null;
		@SerializedName("dateCreated")
		@Expose
		private String dateCreated;
		/**
		 * Underscore keys (_id, _customer, _customerAccount, _customerTenant, _shipment) are bound
		 * to field names without the underscore; changing the annotation string, not the field
		 * name, is what changes the wire key.
		 */
		@SerializedName("_id")
		@Expose
		private String id;
		@SerializedName("_customer")
		@Expose
		private String customer;
		@SerializedName("_customerAccount")
		@Expose
		private String customerAccount;
		@SerializedName("_customerTenant")
		@Expose
		private String customerTenant;
		/**
		 * Unlike the other underscore keys, which hold plain strings, _shipment is read as a
		 * nested Shipment object, so the payload must carry an object there rather than an id
		 * string.
		 */
		@SerializedName("_shipment")
		@Expose
		private Shipment shipment;
		@SerializedName("deliveryType")
		@Expose
		private String deliveryType;
		/**
		 * The __v key is bound to field v and kept as a boxed Integer, null when absent.
		 */
		@SerializedName("__v")
		@Expose
		private Integer v;

		public From getFrom() {
		return from;
		}

		public void setFrom(From from) {
		this.from = from;
		}

		public To getTo() {
		return to;
		}

		public void setTo(To to) {
		this.to = to;
		}

		public String getTransitState() {
		return transitState;
		}

		public void setTransitState(String transitState) {
		this.transitState = transitState;
		}

		/**
		 * Returns the stored list itself, so adding or removing elements through it changes this
		 * object's state.
		 */
		public List<Trip> getTrips() {
		return trips;
		}

		public void setTrips(List<Trip> trips) {
		this.trips = trips;
		}

		public Rating getRating() {
		return rating;
		}

		public void setRating(Rating rating) {
		this.rating = rating;
		}

		public CrossBorder getCrossBorder() {
		return crossBorder;
		}

		public void setCrossBorder(CrossBorder crossBorder) {
		this.crossBorder = crossBorder;
		}

		public Scheduled getScheduled() {
		return scheduled;
		}

		public void setScheduled(Scheduled scheduled) {
		this.scheduled = scheduled;
		}

		public String getShipmentStatus() {
		return shipmentStatus;
		}

		public void setShipmentStatus(String shipmentStatus) {
		this.shipmentStatus = shipmentStatus;
		}

		public Cancellation getCancellation() {
		return cancellation;
		}

		public void setCancellation(Cancellation cancellation) {
		this.cancellation = cancellation;
		}

		public List<StatusHistory> getStatusHistory() {
		return statusHistory;
		}

		public void setStatusHistory(List<StatusHistory> statusHistory) {
		this.statusHistory = statusHistory;
		}

		public Payment getPayment() {
		return payment;
		}

		public void setPayment(Payment payment) {
		this.payment = payment;
		}

		public Lock getLock() {
		return lock;
		}

		public void setLock(Lock lock) {
		this.lock = lock;
		}

		public Matched getMatched() {
		return matched;
		}

		public void setMatched(Matched matched) {
		this.matched = matched;
		}

		public List<CustomerAck> getCustomerAck() {
		return customerAck;
		}

		public void setCustomerAck(List<CustomerAck> customerAck) {
		this.customerAck = customerAck;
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

		public String getCustomer() {
		return customer;
		}

		public void setCustomer(String customer) {
		this.customer = customer;
		}

		public String getCustomerAccount() {
		return customerAccount;
		}

		public void setCustomerAccount(String customerAccount) {
		this.customerAccount = customerAccount;
		}

		public String getCustomerTenant() {
		return customerTenant;
		}

		public void setCustomerTenant(String customerTenant) {
		this.customerTenant = customerTenant;
		}

		public Shipment getShipment() {
		return shipment;
		}

		public void setShipment(Shipment shipment) {
		this.shipment = shipment;
		}

		public String getDeliveryType() {
		return deliveryType;
		}

		public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
		}

		public Integer getV() {
		return v;
		}

		public void setV(Integer v) {
		this.v = v;
		}

}
