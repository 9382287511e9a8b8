package com.symedor.typingchallenge.datawrapper.model;

import java.util.List;

/**
 * The ad data the app maker's server sends: the maker's apps by category, the privacy policy URL
 * and the app's status flag.
 */
public class AdDataResponse {

    private List<AdData> data;
    private String privacyUrl;
    private boolean statusChanged;

    public List<AdData> getData() {
        return data;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public boolean isStatusChanged() {
        return statusChanged;
    }
}
