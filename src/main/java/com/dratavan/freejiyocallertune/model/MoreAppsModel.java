package com.dratavan.freejiyocallertune.model;

/**
 * One app of the "more apps" list, read from res/raw/more_apps.json.
 */
public class MoreAppsModel {

    private String app_name;
    private String app_logo;
    private String app_url;

    public String getApp_name() {
        return app_name;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getApp_url() {
        return app_url;
    }
}
