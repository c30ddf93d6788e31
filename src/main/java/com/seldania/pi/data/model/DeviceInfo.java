/*
 * Mutable bean of nine device and build attributes, filled through setters and read through
 * getters. Its getters keep the snake_case field names, so a serializer that works from getters
 * emits keys such as device_id and app_build.
 */
package com.seldania.pi.data.model;

/**
 * The device description sent as the XY-Agent header. fastjson writes it by its getters.
 */
public class DeviceInfo {

    private String device_id;
    private String app_version;
    /**
     * The build number is held as an int, unlike the string app_version.
     */
    private int app_build;
    private int os;
    private String os_version;
    private String model;
    private String brand;
    private String manufacturer;
    private String channel;

    /**
     * Renaming any getter here would change the key it is serialized under, because the keys come
     * from the getter names.
     */
    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public int getApp_build() {
        return app_build;
    }

    public void setApp_build(int app_build) {
        this.app_build = app_build;
    }

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
