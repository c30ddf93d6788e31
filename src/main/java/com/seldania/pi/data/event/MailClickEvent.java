/*
 * Pairs a tab type with a MailEntity; both public fields stay mutable after construction.
 */
package com.seldania.pi.data.event;

import com.seldania.pi.data.model.MailEntity;

public class MailClickEvent {
    public MailClickEvent(int tabType, MailEntity mail) {
        this.tabType = tabType;
        this.mail = mail;
    }

    public int tabType;
    public MailEntity mail;
}
