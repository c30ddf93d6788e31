/*
 * Holds a process-wide tarot deck fetched from the server and draws cards from it by position and
 * random direction. loadCards fetches only while the deck is empty and fills allCards through
 * setCards. shuffleDeck reorders allCards and rebuilds the upright and reversed lists. drawCard
 * reads only those two lists, so shuffleDeck or splitByDirection must run after the cards arrive
 * and before any draw.
 */
package com.seldania.pi.manager;

import com.seldania.pi.api.TarotApi;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.net.NObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 描述：牌组
 **/
public class TarotDeck {
    private List<SimpleTarotCard> allCards = new ArrayList<>();
    private List<SimpleTarotCard> uprightCards = new ArrayList<>();
    private List<SimpleTarotCard> reversedCards = new ArrayList<>();

    private static class InstanceHolder {
        private static final TarotDeck INSTANCE = new TarotDeck();
    }

    public static TarotDeck getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The elements are copied into the existing list, so later changes to the caller's list do not
     * reach the deck. The direction lists are not rebuilt here.
     */
    public void setCards(List<SimpleTarotCard> simpleTarotCards) {
        allCards.clear();
        allCards.addAll(simpleTarotCards);
    }

    public boolean isEmpty() {
        return null == allCards || allCards.size() <= 0;
    }

    public synchronized void shuffleDeck() {
        Collections.shuffle(allCards);
        splitByDirection();
    }

    /**
     * Cards with direction 1 go to the upright list and every other value goes to the reversed
     * list, keeping allCards' current order within each.
     */
    public void splitByDirection(){
        uprightCards.clear();
        reversedCards.clear();
        //分别加入到正逆cards里面
        for (int i = 0; i < allCards.size(); i++) {
            SimpleTarotCard simpleTarotCard = allCards.get(i);
            if (simpleTarotCard.getDirection() == 1) {
                uprightCards.add(simpleTarotCard);
            } else {
                reversedCards.add(simpleTarotCard);
            }
        }
    }

    public SimpleTarotCard drawCard(int position) {
        //生成随机数
        int direction = new Random().nextInt(2) + 1;
        if (direction == 1) {
            return uprightCards.get(position);
        } else {
            return reversedCards.get(position);
        }
    }

    public void loadCards() {
        if (allCards == null || allCards.size() <= 0) {
            TarotApi.getAllCards(new NObserver<List<SimpleTarotCard>>() {
                @Override
                public void onNext(List<SimpleTarotCard> simpleTarotCards) {
                    // A null or empty response leaves the deck empty, so a later loadCards call
                    // will fetch again.
                    if (simpleTarotCards != null && simpleTarotCards.size() > 0) {
                        setCards(simpleTarotCards);
                    }
                }
            });
        }
    }
}
