/*
 * Receives a file path; GalleryBaseActivity delivers its compressed or cropped image this way.
 */
package com.seldania.pi.callback2;

public interface PathCallback {
    public void onPathSelected(String path);
}
