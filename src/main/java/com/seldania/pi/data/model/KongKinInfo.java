package com.seldania.pi.data.model;

/**
 * @Description 空亡
 */
public class KongKinInfo {
    public String text;//描述
    /**
     * Plain ints that stay 0 when unset.
     */
    public int image;//图片资源
    public int tagImage;//tag图片资源
    public boolean showTag;
}
