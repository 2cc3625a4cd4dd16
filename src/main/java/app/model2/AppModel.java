/*
 * Represents an app by its name and package name, with mutable selection, sort order and
 * update-time fields alongside. equals and hashCode use only the two names, so the mutable fields
 * can change without moving an instance within hash-based collections.
 */
package app.model2;

import java.io.Serializable;

import checks.Assertions;

public final class AppModel implements Serializable {

    public final String appName;
    public final String packageName;
    /**
     * selected, sortOrder and updatedAt are outside equals and hashCode; sortOrder is boxed and
     * stays null until assigned.
     */
    public boolean selected;
    public Integer sortOrder;
    public long updatedAt;


    public AppModel(String appName, String packageName) {
        Assertions.checkNotNullParameter(appName, "appName");
        Assertions.checkNotNullParameter(packageName, "packageName");
        this.appName = appName;
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "AppsModelClass(appName=" + appName + ", packageName=" + packageName + ")";
    }

    @Override
    public int hashCode() {
        int result = appName.hashCode();
        result = result * 31 + packageName.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppModel)) return false;
        AppModel appModel = (AppModel) other;
        if (!Assertions.areEqual(this.appName, appModel.appName)) return false;
        if (!Assertions.areEqual(this.packageName, appModel.packageName)) return false;
        return true;
    }
}
