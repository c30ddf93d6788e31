/*
 * Class whose only member is a constructor taking a MailDetailEntity.
 */
package com.seldania.pi.event;

import com.seldania.pi.data.model.MailDetailEntity;

public class MailDetailHolder {


    public MailDetailHolder(MailDetailEntity body) {

    }


}
