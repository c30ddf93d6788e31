package com.seldania.pi.event;

public class NameHolder {
    public String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public NameHolder(){

    }

    public NameHolder(String name, int type) {
        this.name = name;
    }
}
