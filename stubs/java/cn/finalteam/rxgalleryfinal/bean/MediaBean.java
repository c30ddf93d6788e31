// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.bean.MediaBean: a picked image, held as a
// local file path.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    private final String path;

    public MediaBean(String path) {
        this.path = path;
    }

    public String getThumbnailBigPath() {
        return path;
    }
}
