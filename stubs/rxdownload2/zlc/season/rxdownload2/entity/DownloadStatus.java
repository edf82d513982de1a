// Stand-in for RxDownload2's DownloadStatus (zlc.season.rxdownload2.entity): progress of a download
// in bytes. The total is -1 while the server has not told the length.
package zlc.season.rxdownload2.entity;

public class DownloadStatus {

    private final long totalSize;
    private final long downloadSize;

    public DownloadStatus(long totalSize, long downloadSize) {
        this.totalSize = totalSize;
        this.downloadSize = downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }
}
