/*
 * Wraps two separate lists, one of KLExternalCode and one of KLExternalUnicodeCode. They are set
 * independently, either may be null, and their lengths are not tied together.
 */
package com.seldania.pi.feature.knowledge.bean;

import java.util.List;

public class KLOutCode {

    private List<KLExternalCode> external_code_list;

    private List<KLExternalUnicodeCode> external_unicode_list;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<KLExternalCode> getExternal_code_list() {
        return external_code_list;
    }

    public List<KLExternalUnicodeCode> getExternal_unicode_list() {
        return external_unicode_list;
    }

    public void setExternal_code_list(List<KLExternalCode> external_code_list) {
        this.external_code_list = external_code_list;
    }

    public void setExternal_unicode_list(List<KLExternalUnicodeCode> external_unicode_list) {
        this.external_unicode_list = external_unicode_list;
    }
}
