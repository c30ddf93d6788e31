/*
 * Groups the current flash exchange, a waiting flash exchange, a recommendation page and a surplus
 * count into one container. Each reference field is null until it is set.
 */
package com.seldania.pi.data.model.jifenstore;

public class JiFenInfo {

    private JiFenFlash flash_exchange;

    /**
     * Has the same JiFenFlash type as flash_exchange, so the two are told apart only by which
     * field holds them.
     */
    private JiFenFlash flash_exchange_waiting;

    private JiFenCommend recommend_page;

    /**
     * This surplus is separate from the surplus inside each JiFenFlash, and nothing here keeps
     * them in step.
     */
    private int surplus;

    public JiFenFlash getFlash_exchange() {
        return flash_exchange;
    }

    public JiFenFlash getFlash_exchange_waiting() {
        return flash_exchange_waiting;
    }

    public JiFenCommend getRecommend_page() {
        return recommend_page;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setFlash_exchange(JiFenFlash flash_exchange) {
        this.flash_exchange = flash_exchange;
    }

    public void setFlash_exchange_waiting(JiFenFlash flash_exchange_waiting) {
        this.flash_exchange_waiting = flash_exchange_waiting;
    }

    public void setRecommend_page(JiFenCommend recommend_page) {
        this.recommend_page = recommend_page;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }
}
