package com.seldania.pi.data.model;

/**
 * @Description 入夜穿搭
 */
public class GoodDayNightEntity {
}
