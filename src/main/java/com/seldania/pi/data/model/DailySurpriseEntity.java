/*
 * Holds one public string, picture, which starts null until assigned.
 */
package com.seldania.pi.data.model;

public class DailySurpriseEntity {

    public String picture;
}
