/*
 * Plain bean that pairs an app's display name, package name and icon with a selection flag; no
 * method does more than read or write a single field.
 */
package com.miribex.control.kids.control.model;

import android.graphics.drawable.Drawable;

public class AppsModel {

    private String AppName,AppPackageName;
    private Drawable AppIcon;
    /**
     * Starts false and stays false after the no-argument constructor until setSelected is called;
     * the four-argument constructor sets it explicitly.
     */
    private boolean isSelected=false;

    public AppsModel() {
    }

    public AppsModel(String appName, String appPackageName, Drawable appIcon,boolean isSelected) {
        AppName = appName;
        AppPackageName = appPackageName;
        AppIcon = appIcon;
        this.isSelected = isSelected;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getAppPackageName() {
        return AppPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        AppPackageName = appPackageName;
    }

    public Drawable getAppIcon() {
        return AppIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        AppIcon = appIcon;
    }



    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
