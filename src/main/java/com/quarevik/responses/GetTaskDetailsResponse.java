/*
 * Holds a task detail payload as plain mutable objects: a top-level message, a status code and one
 * Data object. Data in turn holds an array of package entries, one Pickup and one Delivery.
 * Nothing here validates or converts values: each setter stores the reference it is given, each
 * getter returns the stored reference as is, and any field may be null until set. Almost every
 * value, including coordinates, costs, times and counts, is kept as a String, so parsing is left
 * to the caller. The nested classes are inner (non-static) classes, so each instance can only be
 * created through an instance of its enclosing class.
 */
package com.quarevik.responses;

/**************************************************************************************************
 * <h1>Response to get Task Details</h1>
 **************************************************************************************************
 */
public class GetTaskDetailsResponse {

    /**
     * Null until setMessage runs or the field is filled. getMessage does not supply a default.
     */
    private String message;
    /**
     * The status code is kept as text, not a number. A caller that compares it with an int must
     * parse it first and handle NumberFormatException for non-numeric text.
     */
    private String statusCode;
    /**
     * The single Data holder. getData returns this same reference, so changes made through it are
     * seen by every holder of this response.
     */
    private Data data;

    public String getMessage() {
        return message;
    }

    /**********************************************************************************************
     *
     * @param message this is the message value that comes from the server
     **********************************************************************************************
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**********************************************************************************************
     *
     * @param statusCode this is the status code from the server
     **********************************************************************************************
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * May return null when the payload carried no data, so callers should check it before reading
     * the package, pickup or delivery parts.
     */
    public Data getData() {
        return data;
    }

    /**********************************************************************************************
     *
     * @param data this is the raw data set that would be processed further to
     *            extract more information
     **********************************************************************************************
     */
    public void setData(Data data) {
        this.data = data;
    }


    /***********************************************************************************************
     * the data object represent the raw data set that would be processed further to
     * extract more information
     * <ul>
     *     <li>{@link PackageDetails} are a set of details of the product</li>
     *     <li>{@link Pickup} are details applicable to the pick up point</li>
     *     <li>{@link Delivery}  are details applicable to the delivery point</li>
     * </ul>
     ***********************************************************************************************
     */
    public class Data {
        /**
         * Kept as an array, so its length is fixed once set. It may also be null or empty.
         * getPackageDetails hands out the same array, so writing into its slots changes this
         * object.
         */
        private PackageDetails[] packageDetails;
        /**
         * One pickup record for the whole task. It is null until set.
         */
        private Pickup pickup;

        /**
         * One delivery record. Unlike Pickup, its status field is a String rather than an Integer.
         */
        private Delivery delivery;

        public PackageDetails[] getPackageDetails() {
            return packageDetails;
        }

        /**
         * Stores the passed array itself; as the assignment shows, no copy is made. Later changes
         * to the caller's array show through here.
         */
        public void setPackageDetails(PackageDetails[] packageDetails) {
            this.packageDetails = packageDetails;
        }

        public Pickup getPickup() {
            return pickup;
        }

        /**
         * Plain assignment, so passing null clears the pickup record.
         */
        public void setPickup(Pickup pickup) {
            this.pickup = pickup;
        }

        public Delivery getDelivery() {
            return delivery;
        }

        public void setDelivery(Delivery delivery) {
            this.delivery = delivery;
        }

        /*******************************************************************************************
         * Packet details stores basic information that describes the item for delivery
         *******************************************************************************************
         */
        public class PackageDetails {

            /**
             * Both boolean flags default to false when never set, so false cannot tell "not
             * hazardous" from "missing". Their accessors use isHazardous/setHazardous and
             * isFragile/setFragile rather than the field names.
             */
            private boolean isHazardous;
            /**
             * Weight and the three dimensions are Strings, so units and number format are whatever
             * the stored text holds. Nothing here checks that the text is numeric.
             */
            private String weigth;
            private String packageDecription;
            private String breadth;
            private String packageCategory;
            private String packageType;
            private String height;
            private String packageDivision;
            /**
             * _id and __v are stored and returned exactly as given, through get_id/set_id and
             * get__v/set__v.
             */
            private String _id;
            /**
             * Stored as given. Nothing here checks that the text forms a reachable address before
             * a caller loads it.
             */
            private String packegeImageUrl;
            private String __v;
            private String length;

            private boolean isFragile;
            /**
             * Returned by getPackage_name, which keeps the underscore form of the field name.
             */
            private String package_name;

            public String getWeigth() {
                return weigth;
            }

            public void setWeigth(String weigth) {
                this.weigth = weigth;
            }

            public String getPackageDecription() {
                return packageDecription;
            }

            public void setPackageDecription(String packageDecription) {
                this.packageDecription = packageDecription;
            }

            public String getBreadth() {
                return breadth;
            }

            public void setBreadth(String breadth) {
                this.breadth = breadth;
            }

            public String getPackageCategory() {
                return packageCategory;
            }

            public void setPackageCategory(String packageCategory) {
                this.packageCategory = packageCategory;
            }

            public String getPackageType() {
                return packageType;
            }

            public void setPackageType(String packageType) {
                this.packageType = packageType;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getPackageDivision() {
                return packageDivision;
            }

            public void setPackageDivision(String packageDivision) {
                this.packageDivision = packageDivision;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getPackegeImageUrl() {
                return packegeImageUrl;
            }

            public void setPackegeImageUrl(String packegeImageUrl) {
                this.packegeImageUrl = packegeImageUrl;
            }

            public String get__v() {
                return __v;
            }

            public void set__v(String __v) {
                this.__v = __v;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            /**
             * Builds a one-line text of the twelve String fields under the label "ClassPojo". The
             * two boolean flags are not part of this text.
             */
            @Override
            public String toString() {
                // String concatenation writes unset fields as the word null, so the text never
                // throws on missing values.
                return "ClassPojo [weigth = " + weigth + ", packageDecription = " + packageDecription + ", breadth = " + breadth + ", packageCategory = " + packageCategory + ", packageType = " + packageType + ", height = " + height + ", packageDivision = " + packageDivision + ", _id = " + _id + ", packegeImageUrl = " + packegeImageUrl + ", __v = " + __v + ", length = " + length + ", package_name = " + package_name + "]";
            }

            /**
             * Reads the primitive field directly, so the result is never null.
             */
            public boolean isHazardous() {
                return isHazardous;
            }

            public void setHazardous(boolean hazardous) {
                isHazardous = hazardous;
            }

            public boolean isFragile() {
                return isFragile;
            }

            /**
             * Takes the flag as fragile and assigns it to isFragile, mirroring setHazardous.
             */
            public void setFragile(boolean fragile) {
                isFragile = fragile;
            }
        }

        /*******************************************************************************************
         * Description of the pick up point
         *******************************************************************************************
         */
        public class Pickup {
            /**
             * Pickup carries both ends of the job. Alongside sender, contact and pick-up location
             * fields, it holds recipient name, phone, address, coordinates and country code, plus
             * cost, payment and scheduling values.
             */
            private String _id;

            private String contact_person_Name_pickup;
            private String senderName;
            private String recipientName;
            /**
             * The package count is text. A caller needs Integer.parseInt and must handle a
             * NumberFormatException before using it as a number.
             */
            private String number_of_package;
            private String pickUpAddress;

            private String recipientAddress;
            private String timezoneAsString;
            private String paymentStatus;
            private String contact_person_countryCode_pickup;
            private String discount;
            /**
             * discount, final_cost and total_cost are three separate strings. No relation between
             * them is computed or checked here.
             */
            private String final_cost;
            private String job_id;
            /**
             * Coordinates are text. Turning them into a map position takes Double.parseDouble on
             * both latitude and longitude, and either may be null.
             */
            private String recipientLatitude;
            private String recipientLongitude;
            private String contact_person_phoneNumber_pickup;
            private String customerId;
            private String job_type;

            private String senderPhoneNumber;
            private String recipientPhoneNumber;
            private String sender_countryCode;
            private String delivery_job_id;

            private String pickUpDateTime;
            private String total_cost;
            private String truckType;
            private String taskScheduleType;
            /**
             * The pick-up time is stored as a String next to timezoneAsString and pickUpDateTime.
             * Nothing here keeps these three values consistent with one another.
             */
            private String pickUpTimeInSecondsUTC;
            private String pickUpLatitude;

            private String recipientCountryCode;
            private String user_id;

            /**
             * pickUpLongitude and estimatedTime share one declaration. Both are ordinary Strings
             * with their own accessors.
             */
            private String pickUpLongitude, estimatedTime;

            private String specialInstructions;
            /**
             * status is a boxed Integer, so getStatus may return null. Unboxing it into an int,
             * for example in a switch or an arithmetic comparison, throws NullPointerException
             * when it is unset.
             */
            private Integer status;
            private String createdAt;

            /**
             * The accessors below follow their own order, not the field order above. Each one
             * simply reads or writes its one field.
             */
            public String getSpecialInstructions() {
                return specialInstructions;
            }

            public void setSpecialInstructions(String specialInstructions) {
                this.specialInstructions = specialInstructions;
            }

            public String getRecipientLatitude() {
                return recipientLatitude;
            }

            public void setRecipientLatitude(String recipientLatitude) {
                this.recipientLatitude = recipientLatitude;
            }

            public String getTruckType() {
                return truckType;
            }

            public void setTruckType(String truckType) {
                this.truckType = truckType;
            }

            public String getRecipientLongitude() {
                return recipientLongitude;
            }

            public void setRecipientLongitude(String recipientLongitude) {
                this.recipientLongitude = recipientLongitude;
            }

            public String getPickUpDateTime() {
                return pickUpDateTime;
            }

            public void setPickUpDateTime(String pickUpDateTime) {
                this.pickUpDateTime = pickUpDateTime;
            }

            public String getSender_countryCode() {
                return sender_countryCode;
            }

            public void setSender_countryCode(String sender_countryCode) {
                this.sender_countryCode = sender_countryCode;
            }

            public String getEstimatedTime() {
                return estimatedTime;
            }

            public void setEstimatedTime(String estimatedTime) {
                this.estimatedTime = estimatedTime;
            }

            public String getDelivery_job_id() {
                return delivery_job_id;
            }

            public void setDelivery_job_id(String delivery_job_id) {
                this.delivery_job_id = delivery_job_id;
            }

            public String getPickUpLongitude() {
                return pickUpLongitude;
            }

            public void setPickUpLongitude(String pickUpLongitude) {
                this.pickUpLongitude = pickUpLongitude;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getJob_type() {
                return job_type;
            }

            public void setJob_type(String job_type) {
                this.job_type = job_type;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getContact_person_Name_pickup() {
                return contact_person_Name_pickup;
            }

            public void setContact_person_Name_pickup(String contact_person_Name_pickup) {
                this.contact_person_Name_pickup = contact_person_Name_pickup;
            }

            public String getSenderPhoneNumber() {
                return senderPhoneNumber;
            }

            public void setSenderPhoneNumber(String senderPhoneNumber) {
                this.senderPhoneNumber = senderPhoneNumber;
            }

            public String getContact_person_phoneNumber_pickup() {
                return contact_person_phoneNumber_pickup;
            }

            public void setContact_person_phoneNumber_pickup(String contact_person_phoneNumber_pickup) {
                this.contact_person_phoneNumber_pickup = contact_person_phoneNumber_pickup;
            }

            public String getRecipientPhoneNumber() {
                return recipientPhoneNumber;
            }

            public void setRecipientPhoneNumber(String recipientPhoneNumber) {
                this.recipientPhoneNumber = recipientPhoneNumber;
            }


            public Integer getStatus() {
                return status;
            }

            /**
             * Accepts null, which clears the status back to the unset state.
             */
            public void setStatus(Integer status) {
                this.status = status;
            }

            public String getNumber_of_package() {
                return number_of_package;
            }

            public void setNumber_of_package(String number_of_package) {
                this.number_of_package = number_of_package;
            }

            public String getPickUpAddress() {
                return pickUpAddress;
            }

            public void setPickUpAddress(String pickUpAddress) {
                this.pickUpAddress = pickUpAddress;
            }

            public String getRecipientAddress() {
                return recipientAddress;
            }

            public void setRecipientAddress(String recipientAddress) {
                this.recipientAddress = recipientAddress;
            }

            public String getTimezoneAsString() {
                return timezoneAsString;
            }

            public void setTimezoneAsString(String timezoneAsString) {
                this.timezoneAsString = timezoneAsString;
            }

            public String getPaymentStatus() {
                return paymentStatus;
            }

            public void setPaymentStatus(String paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public String getContact_person_countryCode_pickup() {
                return contact_person_countryCode_pickup;
            }

            public void setContact_person_countryCode_pickup(String contact_person_countryCode_pickup) {
                this.contact_person_countryCode_pickup = contact_person_countryCode_pickup;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getSenderName() {
                return senderName;
            }

            public void setSenderName(String senderName) {
                this.senderName = senderName;
            }

            public String getRecipientName() {
                return recipientName;
            }

            public void setRecipientName(String recipientName) {
                this.recipientName = recipientName;
            }

            public String getPickUpLatitude() {
                return pickUpLatitude;
            }

            public void setPickUpLatitude(String pickUpLatitude) {
                this.pickUpLatitude = pickUpLatitude;
            }

            public String getTotal_cost() {
                return total_cost;
            }

            public void setTotal_cost(String total_cost) {
                this.total_cost = total_cost;
            }

            public String getTaskScheduleType() {
                return taskScheduleType;
            }

            public void setTaskScheduleType(String taskScheduleType) {
                this.taskScheduleType = taskScheduleType;
            }

            public String getPickUpTimeInSecondsUTC() {
                return pickUpTimeInSecondsUTC;
            }

            public void setPickUpTimeInSecondsUTC(String pickUpTimeInSecondsUTC) {
                this.pickUpTimeInSecondsUTC = pickUpTimeInSecondsUTC;
            }

            /**
             * Returns the recipient country code as stored. It is separate from sender_countryCode
             * and contact_person_countryCode_pickup, which have their own accessors.
             */
            public String getRecipientCountryCode() {
                return recipientCountryCode;
            }

            public void setRecipientCountryCode(String recipientCountryCode) {
                this.recipientCountryCode = recipientCountryCode;
            }

            public String getFinal_cost() {
                return final_cost;
            }

            public void setFinal_cost(String final_cost) {
                this.final_cost = final_cost;
            }

            public String getJob_id() {
                return job_id;
            }

            public void setJob_id(String job_id) {
                this.job_id = job_id;
            }
        }

        /*******************************************************************************************
         * Delivery Task Details
         *******************************************************************************************
         */

        public class Delivery {

            /**
             * Delivery holds far fewer fields than Pickup. It carries identifiers, a status,
             * timing and a job type, with no address, contact or cost values.
             */
            private String _id;
            /**
             * Unlike the Integer status in Pickup, this status is text, so comparisons must use
             * equals on strings rather than numeric checks.
             */
            private String status;
            /**
             * The delivery time is a String alongside dropoffDateTime and timezoneAsString. A
             * caller must parse it and decide which of the three to trust.
             */
            private String deliveryTimeInSecondsUTC;
            private String dropoffDateTime;
            private String timezoneAsString;
            private String user_id;
            /**
             * job_id and job_type are stored here independently of the job fields in Pickup. No
             * link between the two records is enforced.
             */
            private String job_id;
            private String job_type;

            public String getJob_type() {
                return job_type;
            }

            public void setJob_type(String job_type) {
                this.job_type = job_type;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Plain assignment, so any text, including null, is accepted as the delivery status.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getDeliveryTimeInSecondsUTC() {
                return deliveryTimeInSecondsUTC;
            }

            public void setDeliveryTimeInSecondsUTC(String deliveryTimeInSecondsUTC) {
                this.deliveryTimeInSecondsUTC = deliveryTimeInSecondsUTC;
            }

            public String getTimezoneAsString() {
                return timezoneAsString;
            }

            public void setTimezoneAsString(String timezoneAsString) {
                this.timezoneAsString = timezoneAsString;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getJob_id() {
                return job_id;
            }

            public void setJob_id(String job_id) {
                this.job_id = job_id;
            }

            public String getDropoffDateTime() {
                return dropoffDateTime;
            }

            public void setDropoffDateTime(String dropoffDateTime) {
                this.dropoffDateTime = dropoffDateTime;
            }
        }
    }
}
