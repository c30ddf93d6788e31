/*
 * Static helpers for the tarot-year screens that count locked results, convert card entities into
 * DivinationCardModel items, choose a result title by type and mark which card type is selected.
 * Conversion goes from TarotCardEntity through SimpleTarotCard to DivinationCardModel. Each
 * converted model starts with status 2, the same value markSelectedType gives the selected type.
 */
package com.seldania.pi.feature.tarotyear.util;

import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.tarot.DivinationCardModel;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotYearResultEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 占卜卡片Helper
 *
 */
public class DivinationCardHelper {
    /**
     * A result counts only when getLock() is exactly 1; the list must be non-null. Example: lock
     * values 1, 0, 1 give 2.
     */
    public static int countLockedCards(List<TarotYearResultEntity> list) {
        int lockNum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLock() == 1) {
                lockNum++;
            }
        }
        return lockNum;
    }

    public static List<DivinationCardModel> toDivinationModels(List<SimpleTarotCard> cardEntities) {
        List<DivinationCardModel> cards = new ArrayList<>();
        for (SimpleTarotCard entity : cardEntities) {
            DivinationCardModel cardModel = new DivinationCardModel();
            cardModel.setType(entity.getType());
            // The card's name becomes the model's card id; fromEntities fills that name from the
            // entity's card_id, so the id passes through unchanged.
            cardModel.setCard_id(entity.getName());
            cardModel.setDirection(entity.getDirection());
            // Each model starts in status 2, the value markSelectedType assigns to the selected
            // type.
            cardModel.setStatus(2);
            cards.add(cardModel);
        }
        return cards;
    }

    public static List<DivinationCardModel> fromEntities(List<TarotCardEntity> cardEntities) {
        List<SimpleTarotCard> simpleTarotCards = new ArrayList<>();
        for (TarotCardEntity entity : cardEntities) {
            SimpleTarotCard simpleTarotCard = new SimpleTarotCard();
            simpleTarotCard.setType(entity.getType());
            simpleTarotCard.setName(entity.getCard_id());
            simpleTarotCard.setDirection(entity.getDirection());
            simpleTarotCards.add(simpleTarotCard);
        }
        // The entities are first reduced to type, id and direction, then built by
        // toDivinationModels, so both paths give identical models.
        return toDivinationModels(simpleTarotCards);
    }

    /**
     * True when at least one result has lock 1; an empty list gives false.
     */
    public static boolean hasLockedCards(List<TarotYearResultEntity> list) {
        int lockNum = countLockedCards(list);
        if (lockNum >= 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据类型获取对应的标题文案
     */
    public static String getResultTitle(int resultType) {
        String title;
        // Types 4 to 9 each map to their own string; any other value, such as 3 or 10, gets the
        // same title as type 4.
        switch (resultType) {
            case 4:
                title = App.getInstance().getString(R.string.ty_card_career);
                break;
            case 5:
                title = App.getInstance().getString(R.string.ty_card_wealth);
                break;
            case 6:
                title = App.getInstance().getString(R.string.ty_card_emotion);
                break;
            case 7:
                title = App.getInstance().getString(R.string.ty_card_interpersonal);
                break;
            case 8:
                title = App.getInstance().getString(R.string.ty_card_academic);
                break;
            case 9:
                title = App.getInstance().getString(R.string.ty_card_health);
                break;
            default:
                title = App.getInstance().getString(R.string.ty_card_career);
                break;
        }
        return title;
    }

    /**
     * 选中的卡片标记为当前选中
     *
     * @param type  选中类型
     * @param cards 卡片列表
     */
    public static List<DivinationCardModel> markSelectedType(int type, List<DivinationCardModel> cards) {
        // A null list gives a new empty list; a non-null list is changed in place and the same
        // object is returned. Example: types 4, 5, 6 with type 5 give statuses 1, 2, 1, and every
        // card of the chosen type gets 2.
        if (cards == null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getType() == type) {
                cards.get(i).setStatus(2);
            } else {
                cards.get(i).setStatus(1);
            }
        }
        return cards;
    }
}
