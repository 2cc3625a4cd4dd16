/*
 * Immutable pair of a language name and a language code, with value equality over both fields.
 */
package app.model2;

import checks.Assertions;

public final class LanguageModel {
    public final String langName;
    public final String langCode;

    /**
     * No null checks are made here, yet hashCode dereferences both fields, so callers must pass
     * non-null values.
     */
    public LanguageModel(String langName, String langCode) {
        this.langName = langName;
        this.langCode = langCode;
    }

    @Override
    public String toString() {
        return "LanguageModel(langName=" + langName + ", langCode=" + langCode + ")";
    }

    @Override
    public int hashCode() {
        int result = langName.hashCode();
        result = 31 * result + langCode.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageModel)) return false;
        LanguageModel languageModel = (LanguageModel) other;
        if (!Assertions.areEqual(this.langName, languageModel.langName)) return false;
        if (!Assertions.areEqual(this.langCode, languageModel.langCode)) return false;
        return true;
    }
}
