package com.seldania.pi.event;

public class NumberHolder {
    public NumberHolder(int number){
        this.number = number;
    }
    public int number;
}
