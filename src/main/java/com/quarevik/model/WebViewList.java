/*
 * A reply holding the privacy-policy and terms page addresses, nested as data, then CP, then two
 * strings. Each level is null when its key is absent, so callers should check getData() and
 * getCP() first.
 */
package com.quarevik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Addresses of the web pages the app shows (privacy policy, terms and conditions).
 */
public class WebViewList {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("CP")
        @Expose
        private CP cP;

        public CP getCP() {
            return cP;
        }
    }

    /**
     * Both strings are handed on unchanged; nothing here checks that they are addresses.
     */
    public static class CP {
        @SerializedName("privacyAndPolicy")
        @Expose
        private String privacyAndPolicy;
        @SerializedName("termsAndConditions")
        @Expose
        private String termsAndConditions;

        public String getPrivacyAndPolicy() {
            return privacyAndPolicy;
        }

        public String getTermsAndConditions() {
            return termsAndConditions;
        }
    }
}
