/*
 * A searched URL with its creation time and a search counter; equals and hashCode use only the
 * URL, so repeated searches of one URL compare equal.
 */
package app.model2;

import app.text.StringUtils;

import checks.Assertions;

public final class WebSearchModel {
    public final String url;
    public long searchedAt;
    public long searchCount;

    /**
     * searchedAt is set to System.currentTimeMillis() here, and searchCount stays 0 until changed.
     */
    public WebSearchModel(String url) {
        Assertions.checkNotNullParameter(url, "url");
        this.url = url;
        this.searchedAt = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("WebSearchModel(url="), url, ")");
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WebSearchModel)) return false;
        WebSearchModel webSearchModel = (WebSearchModel) other;
        if (!Assertions.areEqual(this.url, webSearchModel.url)) return false;
        return true;
    }
}
