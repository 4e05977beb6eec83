/*
 * Gson model for one ad mediation entry: the ad server name, an integer rate and the ad positions
 * paired with tab ids, each read from its annotated key.
 */
package com.lanretix.android.newspass.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediationConfig {

    public static final String branodex = "branodex";
    public static final String adgeneration = "adgeneration";
    
    @SerializedName("ad_positions")
    public List<AdPositionAndTabId> positionAndTabIDs; //広告掲載位置
    @SerializedName("adserver")
    public String adserver;
    @SerializedName("rate")
    public Integer rate;
}
