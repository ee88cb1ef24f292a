/*
 * Describes a loadable media item by key, URLs and play source id, with settable total and
 * downloaded byte counts.
 */
package app.media.load;

import java.util.List;

public interface MediaSource {

    String getFileKey();

    List<String> getUrls();

    String getPlaySourceId();

    long getFileSize();

    void setFileSize(long fileSize);

    long getDownloadSize();

    void setDownloadSize(long downloadSize);
}
