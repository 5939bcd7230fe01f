/*
 * Holds the data object of an account response, filled by Gson from the JSON keys named in each
 * @SerializedName. Nested objects such as parent, courier, franchisee and wallet, and the lists of
 * countries, account states and documents, are read into their own types. Several company and date
 * fields are left as Object. The class declares no constructor, so Gson uses the implicit
 * no-argument one, and every accessor reads or replaces a field directly.
 */
package com.quarevik.responses.accountResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("dateCreated")
    @Expose
    private String dateCreated;
    /**
     * Keys that start with an underscore, here and in the next four fields, are matched exactly as
     * spelled, while the Java names drop the underscore.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("_tenant")
    @Expose
    private String tenant;
    @SerializedName("_contactPerson")
    @Expose
    private String contactPerson;
    @SerializedName("_parent")
    @Expose
    private Parent parent;
    /**
     * The null initializer changes nothing for Gson. When the key is absent, getCountries returns
     * null rather than an empty list.
     */
    @SerializedName("_countries")
    @Expose
    private List<Country> countries = null;
    @SerializedName("accountType")
    @Expose
    private String accountType;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON value: a string becomes
     * String, a number Double, an object a map and an array a list. Callers must check the type
     * before casting, and the same holds for the other Object fields.
     */
    @SerializedName("companyName")
    @Expose
    private Object companyName;
    @SerializedName("companyRegistrationNumber")
    @Expose
    private Object companyRegistrationNumber;
    @SerializedName("companyLogoUrl")
    @Expose
    private Object companyLogoUrl;
    @SerializedName("companyDocUrl")
    @Expose
    private Object companyDocUrl;
    @SerializedName("courier")
    @Expose
    private Courier courier;
    @SerializedName("franchisee")
    @Expose
    private Franchisee franchisee;
    /**
     * This is a boxed Boolean, so an absent flag stays null, and unboxing it in a condition
     * without a null check throws NullPointerException. The same applies to locked.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("locked")
    @Expose
    private Boolean locked;
    @SerializedName("dateActivated")
    @Expose
    private Object dateActivated;
    @SerializedName("accountState")
    @Expose
    private List<AccountState> accountState = null;
    /**
     * Elements are declared as Object, so each document arrives as whatever Gson builds for its
     * JSON value, such as a map for a JSON object.
     */
    @SerializedName("documents")
    @Expose
    private List<Object> documents = null;
    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
    /**
     * Read from the JSON key "__v", which has two underscores. The field is boxed, so it stays
     * null when that key is absent.
     */
    @SerializedName("__v")
    @Expose
    private Integer v;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's state.
     */
    public List<Country> getCountries() {
        return countries;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through here.
     */
    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public Object getCompanyRegistrationNumber() {
        return companyRegistrationNumber;
    }

    public void setCompanyRegistrationNumber(Object companyRegistrationNumber) {
        this.companyRegistrationNumber = companyRegistrationNumber;
    }

    public Object getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public void setCompanyLogoUrl(Object companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public Object getCompanyDocUrl() {
        return companyDocUrl;
    }

    public void setCompanyDocUrl(Object companyDocUrl) {
        this.companyDocUrl = companyDocUrl;
    }

    public Courier getCourier() {
        return courier;
    }

    public void setCourier(Courier courier) {
        this.courier = courier;
    }

    public Franchisee getFranchisee() {
        return franchisee;
    }

    public void setFranchisee(Franchisee franchisee) {
        this.franchisee = franchisee;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public Object getDateActivated() {
        return dateActivated;
    }

    public void setDateActivated(Object dateActivated) {
        this.dateActivated = dateActivated;
    }

    public List<AccountState> getAccountState() {
        return accountState;
    }

    public void setAccountState(List<AccountState> accountState) {
        this.accountState = accountState;
    }

    public List<Object> getDocuments() {
        return documents;
    }

    public void setDocuments(List<Object> documents) {
        this.documents = documents;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public Parent getParent() {
        return parent;
    }

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public Integer getV() {
        return v;
    }

    public void setV(Integer v) {
        this.v = v;
    }

}
