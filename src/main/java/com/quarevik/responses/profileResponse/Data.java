/*
 * Profile payload of ProfileResponse, read by Gson from the key named in each annotation. It
 * reuses ProfilePictureUrl from the picture-update package, so the profile reply and the picture
 * reply share one picture shape. Every field is a reference type, so any key the server omits
 * reads as null.
 */
package com.quarevik.responses.profileResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarevik.responses.updatePictureResponse.ProfilePictureUrl;

/**
 * Profile fields; dateOfBirth is "yyyy-MM-dd".
 */
public class Data {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Kept as text; a caller that needs a date must parse it and handle a null or malformed value.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Boolean, not boolean: null means the key was absent, which is not the same as false.
     */
    @SerializedName("phoneNumberVerified")
    @Expose
    private Boolean phoneNumberVerified;
    @SerializedName("profilePictureUrl")
    @Expose
    private ProfilePictureUrl profilePictureUrl;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getPhoneNumberVerified() {
        return phoneNumberVerified;
    }

    public ProfilePictureUrl getProfilePictureUrl() {
        return profilePictureUrl;
    }
}
