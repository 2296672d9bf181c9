/*
 * Holds a device file's fixed listing data plus a mutable local length. The two predicates compare
 * that length with the size to classify the file as absent, partial or complete.
 */
package cn.com.syretix.gosky.features.browser.remote.mediamanager;

/**
 * A file on the device's card, and how much of it the phone holds.
 */
public class RemoteFile {

    public static final String PHOTO = "photo";
    public static final String VIDEO = "video";

    private final String type;
    private final String name;
    private final long size;
    private final String url;
    /**
     * Volatile because the download thread writes it while the UI thread reads it.
     */
    private volatile long localLength;

    public RemoteFile(String type, String name, long size, String url) {
        this.type = type;
        this.name = name;
        this.size = size;
        this.url = url;
    }

    /** PHOTO or VIDEO. */
    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public long getLocalLength() {
        return localLength;
    }

    public void setLocalLength(long localLength) {
        this.localLength = localLength;
    }

    public boolean isOnPhone() {
        // With size 1000: a length of 0 satisfies neither predicate, 400 only isPartlyOnPhone, and
        // 1000 only isOnPhone. A size of 0 always counts as on the phone.
        return localLength >= size;
    }

    public boolean isPartlyOnPhone() {
        return localLength > 0 && localLength < size;
    }
}
