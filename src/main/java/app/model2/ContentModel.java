/*
 * Wraps a URL with a mutable timestamp; equality and hashing use the URL alone, so two instances
 * for the same URL match whatever their timestamps.
 */
package app.model2;

import app.text.StringUtils;

import checks.Assertions;

public final class ContentModel {
    public final String url;
    /**
     * Defaults to 0 because the constructor never sets it.
     */
    public long timestamp;

    public ContentModel(String url) {
        Assertions.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("ContentModelClass(url="), url, ")");
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentModel)) return false;
        ContentModel contentModel = (ContentModel) other;
        if (!Assertions.areEqual(this.url, contentModel.url)) return false;
        return true;
    }
}
