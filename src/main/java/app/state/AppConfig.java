/*
 * Mutable holder for a title, a SettingsHolder and an enabled flag; the copy constructor copies
 * references, so both copies share one SettingsHolder.
 */
package app.state;

import app.settings.SettingsHolder;

public final class AppConfig {

    public String title;
    public SettingsHolder config;
    public boolean enabled;

    public AppConfig() {

    }
    public AppConfig(AppConfig src) {
        this.enabled = src.enabled;
        this.title = src.title;
        this.config = src.config;
    }
}
