/*
 * Realm object that holds one app's restriction record: a name, the package name that
 * TimeRestrictionService looks rows up by, nullable wifi and time restriction flags, and three
 * durations in milliseconds. Each public getter and setter goes through a matching realmGet$ or
 * realmSet$ accessor rather than the field, and those accessors read and write the plain fields
 * here. Both constructors first call realm$injectObjectContext, but only when the instance is a
 * RealmObjectProxy.
 */
package com.miribex.control.kids.control.model;

import io.realm.RealmObject;
import io.realm.com_miribex_control_kids_control_model_RealmAppsModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmAppsModel extends RealmObject
        implements com_miribex_control_kids_control_model_RealmAppsModelRealmProxyInterface {
    /**
     * Boxed Booleans, so they are null until set; getWifiRestricted and getTimeRestricted return
     * that null as is, and unboxing it would throw.
     */
    Boolean isWifiRestricted,isTimeRestricted;
    private String AppName;
    private String AppPackageName;

    //Duration in milliSeconds
    private long restrictedDuration,spentTime,remainingDuration;

    public RealmAppsModel() {
        // Injection runs only for proxy instances; a plain instance created with new skips it and
        // just keeps values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmAppsModel(String AppName, String AppPackageName,Boolean isWifiRestricted, Boolean isTimeRestricted, long restrictedDuration,long spentTime,long remainingDuration) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values are set through the accessors instead of the fields, so any subclass override of
        // an accessor also applies during construction.
        realmSet$AppName(AppName);
        realmSet$AppPackageName(AppPackageName);
        realmSet$isWifiRestricted(isWifiRestricted);
        realmSet$isTimeRestricted(isTimeRestricted);
        realmSet$restrictedDuration(restrictedDuration);
        realmSet$spentTime(spentTime);
        realmSet$remainingDuration(remainingDuration);

    }

    public long getRestrictedDuration() {
        return realmGet$restrictedDuration();
    }

    public void setRestrictedDuration(long restrictedDuration) {
        realmSet$restrictedDuration(restrictedDuration);
    }

    public long getSpentTime() {
        return realmGet$spentTime();
    }

    public void setSpentTime(long spentTime) {
        realmSet$spentTime(spentTime);
    }

    public long getRemainingDuration() {
        return realmGet$remainingDuration();
    }

    public void setRemainingDuration(long remainingDuration) {
        realmSet$remainingDuration(remainingDuration);
    }

    public String getAppName() {
        return realmGet$AppName();
    }

    public void setAppName(String appName) {
        realmSet$AppName(appName);
    }

    public String getAppPackageName() {
        return realmGet$AppPackageName();
    }

    public void setAppPackageName(String appPackageName) {
        realmSet$AppPackageName(appPackageName);
    }

    public Boolean getWifiRestricted() {
        return realmGet$isWifiRestricted();
    }

    public void setWifiRestricted(Boolean wifiRestricted) {
        realmSet$isWifiRestricted(wifiRestricted);
    }

    public Boolean getTimeRestricted() {
        return realmGet$isTimeRestricted();
    }

    public void setTimeRestricted(Boolean timeRestricted) {
        realmSet$isTimeRestricted(timeRestricted);
    }

    /**
     * These accessors implement the generated proxy interface; every getter and setter above
     * delegates to them, so an override here changes both paths at once.
     */
    @Override
    public String realmGet$AppName() {
        return AppName;
    }

    @Override
    public void realmSet$AppName(String AppName) {
        this.AppName=AppName;
    }

    @Override
    public String realmGet$AppPackageName() {
        return AppPackageName;
    }

    @Override
    public void realmSet$AppPackageName(String AppPackageName) {
        this.AppPackageName=AppPackageName;
    }

    @Override
    public Boolean realmGet$isTimeRestricted() {
        return isTimeRestricted;
    }

    @Override
    public void realmSet$isTimeRestricted(Boolean isTimeRestricted) {
        this.isTimeRestricted=isTimeRestricted;
    }

    @Override
    public Boolean realmGet$isWifiRestricted() {
        return isWifiRestricted;
    }

    @Override
    public void realmSet$isWifiRestricted(Boolean isWifiRestricted) {
        this.isWifiRestricted=isWifiRestricted;
    }

    @Override
    public long realmGet$restrictedDuration() {
        return restrictedDuration;
    }

    @Override
    public void realmSet$restrictedDuration(long restrictedDuration) {
        this.restrictedDuration=restrictedDuration;
    }

    @Override
    public long realmGet$spentTime() {
        return spentTime;
    }

    @Override
    public void realmSet$spentTime(long spentTime) {
        this.spentTime=spentTime;
    }

    @Override
    public long realmGet$remainingDuration() {
        return remainingDuration;
    }

    @Override
    public void realmSet$remainingDuration(long remainingDuration) {
        this.remainingDuration=remainingDuration;
    }
}
