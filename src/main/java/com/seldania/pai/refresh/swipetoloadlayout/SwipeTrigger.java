package com.seldania.pai.refresh.swipetoloadlayout;

public interface SwipeTrigger {
    /**
     * 准备
     */
    void onPrepare();

    /**
     * 移动
     *
     * @param yScrolled 下拉的距离
     * @param isComplete      是否完成
     * @param automatic 是否自动
     */
    void onMove(int yScrolled, boolean isComplete, boolean automatic);

    /**
     * 释放
     */
    void onRelease();

    /**
     * 完成
     */
    void onComplete();

    /**
     * 重置 回到初始位置
     */
    void onReset();
}
