/*
 * Adds no members to TarotShareEvent, so only its type sets it apart.
 */
package com.seldania.pi.event;

import com.seldania.pi.core.event.TarotShareEvent;

public class TarotYearShareEvent extends TarotShareEvent {
}
