/*
 * Immutable description of a button: a title, an int image reference, an optional background
 * Drawable and an int action id. All four fields take part in equals and hashCode, combined in
 * declaration order with factor 31.
 */
package app.model2;

import android.graphics.drawable.Drawable;

import checks.Assertions;

public final class HomeButtonModel {

    public final String title;
    public final int image;
    public final Drawable backgroundDrawable;
    public final int actionId;

    public HomeButtonModel(
            String title, int image, Drawable backgroundDrawable, int actionId
    ) {
        this.title = title;
        this.image = image;
        this.backgroundDrawable = backgroundDrawable;
        this.actionId = actionId;
    }

    @Override
    public String toString() {
        return "HomeButtonModel(title=" + title + ", image=" + image + ", backgroundDrawable=" + backgroundDrawable + ", actionId=" + actionId + ")";
    }

    /**
     * title must be non-null because its hashCode is called directly, while a null
     * backgroundDrawable contributes 0. Example: with a title hash h, image 2, no drawable and
     * actionId 5, the result is ((h*31+2)*31+0)*31+5.
     */
    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = result * 31 + Integer.hashCode(image);
        result = result * 31 + (backgroundDrawable == null ? 0 : backgroundDrawable.hashCode());
        result = result * 31 + Integer.hashCode(actionId);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeButtonModel)) return false;
        HomeButtonModel homeButtonModel = (HomeButtonModel) other;
        if (!Assertions.areEqual(this.title, homeButtonModel.title)) return false;
        if (!(this.image == homeButtonModel.image)) return false;
        if (!Assertions.areEqual(this.backgroundDrawable, homeButtonModel.backgroundDrawable)) return false;
        if (!(this.actionId == homeButtonModel.actionId)) return false;
        return true;
    }
}
