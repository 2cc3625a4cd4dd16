/*
 * Immutable intro entry made of an int icon reference, a title and a description; all three fields
 * define equals and hashCode.
 */
package app.model2;

import app.text.StringUtils;

import checks.Assertions;

public final class IntroData {
    public final int introIcon;
    public final String title;
    public final String description;

    /**
     * Arguments are stored without null checks, so hashCode needs a non-null title and description
     * or it throws NullPointerException.
     */
    public IntroData(int introIcon, String title, String description) {
        this.introIcon = introIcon;
        this.title = title;
        this.description = description;
    }

    @Override
    public String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("IntroDataClass(introIcon=").append(introIcon).append(", title=").append(title)
                .append(", description="), description, ")");
    }

    /**
     * Starts from the icon value, then folds in the title and the description, multiplying by 31
     * at each step.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(introIcon);
        result = result * 31 + title.hashCode();
        result = result * 31 + description.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntroData)) return false;
        IntroData introData = (IntroData) other;
        if (!(this.introIcon == introData.introIcon)) return false;
        if (!Assertions.areEqual(this.title, introData.title)) return false;
        if (!Assertions.areEqual(this.description, introData.description)) return false;
        return true;
    }
}
