/*
 * Callback contract through which download code reports a size as an int.
 */
package com.alvebex.pltpsuper.utils.filedownload;

public interface DownloadProgressListener {

    void onDownloadSize(int size);

}
