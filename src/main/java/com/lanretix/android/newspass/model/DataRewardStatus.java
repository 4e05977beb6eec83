/*
 * Holds data reward values for display, almost all as strings, with a numeric level and an entry
 * flag.
 */
package com.lanretix.android.newspass.model;

public class DataRewardStatus {
    public String readDays;
    public String dateCount;
    public String nowGb;
    public String nowGbTopic;
    public String getGb;
    public String getGbTopic;
    public Integer level;
    public String description;
    public Boolean isEntry;

    /**
     * Builds a new instance on each call with counts "0", text fields empty, level 0 and isEntry
     * false, so callers can change it without affecting one another.
     */
    public static DataRewardStatus getDefaultInstance() {
        DataRewardStatus dataRewardStatus = new DataRewardStatus();
        dataRewardStatus.readDays = "0";
        dataRewardStatus.dateCount = "0";
        dataRewardStatus.nowGb = "";
        dataRewardStatus.nowGbTopic = "";
        dataRewardStatus.getGb = "";
        dataRewardStatus.getGbTopic = "";
        dataRewardStatus.level = 0;
        dataRewardStatus.description = "";
        dataRewardStatus.isEntry = false;
        return dataRewardStatus;
    }
}
