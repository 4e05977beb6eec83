/*
 * Holds the startup response read through Gson: user id, token and new-user flag, an update hint,
 * city and tab lists, setting links, mediation configs and two string-keyed maps of loose values.
 * Only otherInformations has its JSON key set explicitly.
 */
package com.lanretix.android.newspass.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class InitCondition {
    @SerializedName("other_informations")
    public OtherInformations otherInformations;
    public List<MediationConfig> mediations;

    public Boolean is_new_user;
    public String app_update;
    public String token;
    public String user_id;
    public List<AreaTabCity> cities;
    public List<Tab> tabs;
    public List<SettingUrl> settings;
    public HashMap<String, Object> ab_tests;
    public HashMap<String, Object> auid;

    public final static String FORCE_UPDATE = "force";
    public final static String RECOMMEND_UPDATE = "recommend";
}
