/*
 * A visited URL with its creation time and a visit counter; equality and hashing use the URL
 * alone.
 */
package app.model2;

import app.text.StringUtils;

import checks.Assertions;

public final class WebHistoryModel {
    public final String url;
    public long visitedAt;
    public long visitCount;

    /**
     * visitedAt is stamped with the wall-clock time in milliseconds since the epoch; visitCount
     * starts at 0 and is left to callers to raise.
     */
    public WebHistoryModel(String url) {
        Assertions.checkNotNullParameter(url, "url");
        this.url = url;
        this.visitedAt = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("WebHistoryModel(url="), url, ")");
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WebHistoryModel)) return false;
        WebHistoryModel webHistoryModel = (WebHistoryModel) other;
        if (!Assertions.areEqual(this.url, webHistoryModel.url)) return false;
        return true;
    }
}
