/*
 * Gives Gson the generic type Map<String, String>, which sendAppLaunchLog uses to parse the stored
 * A/B test JSON.
 */
package com.lanretix.android.newspass.viewmodel;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ApplicationModelTypeToken extends TypeToken<Map<String, String>>{
    final ApplicationModel applicationModel;

    ApplicationModelTypeToken(ApplicationModel model) {
        this.applicationModel = model;
    }
}
