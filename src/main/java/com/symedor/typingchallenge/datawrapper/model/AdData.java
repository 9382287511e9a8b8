package com.symedor.typingchallenge.datawrapper.model;

import java.util.List;

/**
 * One category of the ad data.
 */
public class AdData {

    private List<AdsOfThisCategory> adsOfThisCategory;

    public List<AdsOfThisCategory> getAdsOfThisCategory() {
        return adsOfThisCategory;
    }
}
