/*
 * Records an app by name and package name, with mutable startTime and endTime that default to 0.
 * Only the two names define equals and hashCode, so records for one app compare equal whatever
 * their times.
 */
package app.model2;

import checks.Assertions;

public final class KidsActivityModel {
    public final String appName;
    public final String packageName;

    public long startTime;
    public long endTime;

    public KidsActivityModel(String appName, String packageName) {
        Assertions.checkNotNullParameter(appName, "appName");
        Assertions.checkNotNullParameter(packageName, "packageName");
        this.appName = appName;
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "KidsActivityModel(appName=" + appName + ", packageName=" + packageName + ")";
    }

    /**
     * Combines appName then packageName with factor 31, the same two fields that equals compares.
     */
    @Override
    public int hashCode() {
        int result = appName.hashCode();
        result = 31 * result + packageName.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KidsActivityModel)) return false;
        KidsActivityModel kidsActivityModel = (KidsActivityModel) other;
        if (!Assertions.areEqual(this.appName, kidsActivityModel.appName)) return false;
        if (!Assertions.areEqual(this.packageName, kidsActivityModel.packageName)) return false;
        return true;
    }
}
