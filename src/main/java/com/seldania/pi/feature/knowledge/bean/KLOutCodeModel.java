/*
 * Holds one entry combining the int external_code, its text form external_unicode_string, a
 * content text and an external_type string. All four are set independently with no checks, so a
 * caller cannot assume the int and the string describe the same code.
 */
package com.seldania.pi.feature.knowledge.bean;

public class KLOutCodeModel {

    private String external_unicode_string;

    private String content;

    private int external_code;

    private String external_type;

    public String getContent() {
        return content;
    }

    public int getExternal_code() {
        return external_code;
    }

    public String getExternal_type() {
        return external_type;
    }

    public String getExternal_unicode_string() {
        return external_unicode_string;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExternal_code(int external_code) {
        this.external_code = external_code;
    }

    public void setExternal_type(String external_type) {
        this.external_type = external_type;
    }

    public void setExternal_unicode_string(String external_unicode_string) {
        this.external_unicode_string = external_unicode_string;
    }

}
