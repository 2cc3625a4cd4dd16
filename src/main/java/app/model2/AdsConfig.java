/*
 * Holds 17 final boolean flags as a value type. The no-argument constructor sets each of them
 * false, and toString, hashCode and equals all cover the 17 fields in declaration order, so two
 * instances are equal exactly when every flag matches.
 */
package app.model2;

public final class AdsConfig {
    public final boolean appOpen;
    public final boolean appOpenSplash;
    public final boolean splashInterstitial;
    public final boolean homeInterstitial;
    public final boolean homeNative;
    public final boolean languagesNative;
    public final boolean introNative;
    public final boolean changePinNative;
    public final boolean childModeNative;
    public final boolean pinCreateNative;
    public final boolean settingNative;
    public final boolean internetRestrictionNative;
    public final boolean webSearchMonitoringNative;
    public final boolean timeOutScreenNative;
    public final boolean kidsSummaryScreenNative;
    public final boolean appManagerNative;
    public final boolean blockContentNative;

    /**
     * Every flag starts false, so an instance built here hashes to 0 and equals any other instance
     * built the same way.
     */
    public AdsConfig() {
        this.appOpen = false;
        this.appOpenSplash = false;
        this.splashInterstitial = false;
        this.homeInterstitial = false;
        this.homeNative = false;
        this.languagesNative = false;
        this.introNative = false;
        this.changePinNative = false;
        this.childModeNative = false;
        this.pinCreateNative = false;
        this.settingNative = false;
        this.internetRestrictionNative = false;
        this.webSearchMonitoringNative = false;
        this.timeOutScreenNative = false;
        this.kidsSummaryScreenNative = false;
        this.appManagerNative = false;
        this.blockContentNative = false;
    }

    /**
     * The class name and labels in the text are fixed strings, not derived from the fields, so
     * renaming a field leaves this output unchanged; all 17 values appear in declaration order.
     */
    @Override
    public String toString() {
        return "AdsDataClass(appOpen=" + appOpen + ", appOpenSplash=" + appOpenSplash + ", splashInterstitial=" + splashInterstitial + ", homeInterstitial=" + homeInterstitial + ", homeNative=" + homeNative + ", languagesNative=" + languagesNative + ", introNative=" + introNative + ", changePin_native=" + changePinNative + ", childMode_native=" + childModeNative + ", pinCreate_native=" + pinCreateNative + ", setting_native=" + settingNative + ", interntRestriction_native=" + internetRestrictionNative + ", webSearchMonitering_native=" + webSearchMonitoringNative + ", timeOutScreen_native=" + timeOutScreenNative + ", kidsSummaryScreen_native=" + kidsSummaryScreenNative + ", appManager_native=" + appManagerNative + ", blockContent_native=" + blockContentNative + ")";
    }

    /**
     * Folds the flags in declaration order as base-31 digits of 1 or 0, with int overflow
     * wrapping. Example: only blockContentNative true gives 1, only appManagerNative true gives
     * 31, and both together give 32. A new field must be folded in here too, or instances
     * differing only in that field would still share a hash.
     */
    @Override
    public int hashCode() {
        int result = this.appOpen ? 1 : 0;
        result = result * 31 + (this.appOpenSplash ? 1 : 0);
        result = result * 31 + (this.splashInterstitial ? 1 : 0);
        result = result * 31 + (this.homeInterstitial ? 1 : 0);
        result = result * 31 + (this.homeNative ? 1 : 0);
        result = result * 31 + (this.languagesNative ? 1 : 0);
        result = result * 31 + (this.introNative ? 1 : 0);
        result = result * 31 + (this.changePinNative ? 1 : 0);
        result = result * 31 + (this.childModeNative ? 1 : 0);
        result = result * 31 + (this.pinCreateNative ? 1 : 0);
        result = result * 31 + (this.settingNative ? 1 : 0);
        result = result * 31 + (this.internetRestrictionNative ? 1 : 0);
        result = result * 31 + (this.webSearchMonitoringNative ? 1 : 0);
        result = result * 31 + (this.timeOutScreenNative ? 1 : 0);
        result = result * 31 + (this.kidsSummaryScreenNative ? 1 : 0);
        result = result * 31 + (this.appManagerNative ? 1 : 0);
        result = result * 31 + (this.blockContentNative ? 1 : 0);
        return result;
    }

    /**
     * Compares flag by flag and returns false at the first difference. The instanceof test and the
     * final class mean only AdsConfig instances can be equal. Any field added here must also go
     * into hashCode so equal instances keep equal hashes.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdsConfig)) return false;
        AdsConfig adsConfig = (AdsConfig) other;
        if (this.appOpen != adsConfig.appOpen) return false;
        if (this.appOpenSplash != adsConfig.appOpenSplash) return false;
        if (this.splashInterstitial != adsConfig.splashInterstitial) return false;
        if (this.homeInterstitial != adsConfig.homeInterstitial) return false;
        if (this.homeNative != adsConfig.homeNative) return false;
        if (this.languagesNative != adsConfig.languagesNative) return false;
        if (this.introNative != adsConfig.introNative) return false;
        if (this.changePinNative != adsConfig.changePinNative) return false;
        if (this.childModeNative != adsConfig.childModeNative) return false;
        if (this.pinCreateNative != adsConfig.pinCreateNative) return false;
        if (this.settingNative != adsConfig.settingNative) return false;
        if (this.internetRestrictionNative != adsConfig.internetRestrictionNative) return false;
        if (this.webSearchMonitoringNative != adsConfig.webSearchMonitoringNative) return false;
        if (this.timeOutScreenNative != adsConfig.timeOutScreenNative) return false;
        if (this.kidsSummaryScreenNative != adsConfig.kidsSummaryScreenNative) return false;
        if (this.appManagerNative != adsConfig.appManagerNative) return false;
        if (this.blockContentNative != adsConfig.blockContentNative) return false;
        return true;
    }
}
