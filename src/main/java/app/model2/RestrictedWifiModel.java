/*
 * Tracks an app by name and package name along with mutable allowed and blocked flags and a
 * lastChecked time. equals and hashCode use only the names, so changing the flags or the time
 * keeps an instance findable in hash-based sets and maps.
 */
package app.model2;

import checks.Assertions;

public final class RestrictedWifiModel {
    public final String appName;
    public final String packageName;

    /**
     * allowed and blocked are independent fields with no rule tying them together; both start
     * false, and lastChecked starts at 0.
     */
    public boolean allowed;
    public boolean blocked;
    public long lastChecked;

    public RestrictedWifiModel(String appName, String packageName) {
        Assertions.checkNotNullParameter(appName, "appName");
        Assertions.checkNotNullParameter(packageName, "packageName");
        this.appName = appName;
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "RestrictedWifiModelClass(appName=" + appName + ", packageName=" + packageName + ")";
    }

    @Override
    public int hashCode() {
        int result = appName.hashCode();
        result = 31 * result + packageName.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RestrictedWifiModel)) return false;
        RestrictedWifiModel restrictedWifiModel = (RestrictedWifiModel) other;
        if (!Assertions.areEqual(this.appName, restrictedWifiModel.appName))
            return false;
        if (!Assertions.areEqual(this.packageName, restrictedWifiModel.packageName))
            return false;
        return true;
    }
}
