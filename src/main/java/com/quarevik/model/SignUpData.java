/*
 * Carries sign-up form fields between Android components as a Parcelable, and to JSON through
 * @SerializedName keys. writeToParcel writes the nine strings in one fixed order, the private
 * Parcel constructor reads them back in that same order, and CREATOR calls that constructor when
 * the system rebuilds the object.
 */
package com.quarevik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SignUpData implements Parcelable {

    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("profileName")
    private String profileName;
    /**
     * The field is named dob but serialized under the key dateOfBirth.
     */
    @SerializedName("dateOfBirth")
    private String dob;
    @SerializedName("countryName")
    private String countryName;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("confirmPassword")
    private String confirmPassword;
    @SerializedName("phoneNumber")
    private String phoneNumber;



    /**
     * Android looks up this static CREATOR field by name to rebuild instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<SignUpData> CREATOR = new Creator<SignUpData>() {
        @Override
        public SignUpData createFromParcel(Parcel in) {
            return new SignUpData(in);
        }

        @Override
        public SignUpData[] newArray(int size) {
            return new SignUpData[size];
        }
    };

    /**
     * Package-private, so only classes in com.quarevik.model can build one directly. All nine
     * arguments are strings, so swapping two, for example email and password, still compiles.
     */
    SignUpData(String firstName, String lastName, String profileName, String dob, String countryName,
               String email, String password, String confirmPassword, String phoneNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.profileName = profileName;
        this.dob = dob;
        this.countryName = countryName;
        this.email = email;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.phoneNumber = phoneNumber;
    }

    // Every field is carried through the parcel
    private SignUpData(Parcel in) {
        // Each readString consumes the next string in the parcel, so adding a field here without
        // the matching write shifts every later value by one.
        firstName = in.readString();
        lastName = in.readString();
        profileName = in.readString();
        dob = in.readString();
        countryName = in.readString();
        email = in.readString();
        password = in.readString();
        confirmPassword = in.readString();
        phoneNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with SignUpData(Parcel).
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(profileName);
        dest.writeString(dob);
        dest.writeString(countryName);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(confirmPassword);
        dest.writeString(phoneNumber);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }
}
