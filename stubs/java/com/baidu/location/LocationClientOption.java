// Stand-in for Baidu location's request options (com.baidu.location.LocationClientOption). Only
// the scan span changes what the stand-in client does; there is no GPS, address lookup or
// coordinate conversion here, so those options are accepted and have no effect.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;

    /** Milliseconds between reports; below 1000 the client reports once. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }
}
