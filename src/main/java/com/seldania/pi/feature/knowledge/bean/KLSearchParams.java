/*
 * Mutable search options, read and written directly as public fields. tab_type starts at 1, index
 * at 0 and pageSize at 10.
 */
package com.seldania.pi.feature.knowledge.bean;

public class KLSearchParams {
    public int tab_type = 1;

    public String _type;
    public String label;
    public String codeClassify;
    public String figureClassify;
    public String titleKeyWords;
    public String contentKeyWords;
    public String classify;

    public int index = 0;
    public int pageSize = 10;
}
