/*
 * Empty subclass of ProfileUpdatedEvent, inheriting all of its marker interfaces.
 */
package com.seldania.pi.common.event;

import com.seldania.pi.core.event.ProfileUpdatedEvent;

public class UserInfoUpdatedEvent extends ProfileUpdatedEvent {
}
