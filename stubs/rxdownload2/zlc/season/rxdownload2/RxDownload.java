// Stand-in for RxDownload2 (zlc.season.rxdownload2): downloads a URL with OkHttp into
// savePath/saveName (savePath null: the public Download folder), emitting DownloadStatus as the
// bytes arrive and completing when the file is in place. The bytes go to saveName + ".download"
// first, so a broken download never leaves a partial file under the final name.
package zlc.season.rxdownload2;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * A lazily made singleton with one OkHttp client; each upstream item starts its own download on
 * the io scheduler. Progress is emitted at zero, then each time at least max(1% of the length, 64
 * KiB) more bytes arrive, and for any remainder.
 */
public class RxDownload {

    private static volatile RxDownload instance;

    private final OkHttpClient client = new OkHttpClient();

    private RxDownload() {
    }

    public static RxDownload getInstance() {
        if (instance == null) {
            synchronized (RxDownload.class) {
                if (instance == null) {
                    instance = new RxDownload();
                }
            }
        }
        return instance;
    }

    /** Starts the download for each item of the upstream (the item itself is not used). */
    public <Upstream> ObservableTransformer<Upstream, DownloadStatus> transform(String url, String saveName, String savePath) {
        return upstream -> upstream.flatMap(item -> download(url, saveName, savePath));
    }

    /** The downloaded file first. */
    public File[] getRealFiles(String saveName, String savePath) {
        // Only the finished file here; the library's array also lists the files it keeps while a
        // download runs.
        return new File[]{new File(directory(savePath), saveName)};
    }

    private Observable<DownloadStatus> download(String url, String saveName, String savePath) {
        return Observable.<DownloadStatus>create(emitter -> {
            File dir = directory(savePath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, saveName);
            File temp = new File(dir, saveName + ".download");
            Call call = client.newCall(new Request.Builder().url(url).build());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                copy(body, temp, emitter);
            }
            if (emitter.isDisposed()) {
                temp.delete();
                return;
            }
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("cannot move the download to " + target);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    private static void copy(ResponseBody body, File temp, ObservableEmitter<DownloadStatus> emitter) throws IOException {
        long total = body.contentLength();
        long step = Math.max(total / 100, 64 * 1024);
        long done = 0;
        long reported = 0;
        emitter.onNext(new DownloadStatus(total, 0));
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            for (int n; !emitter.isDisposed() && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (done - reported >= step) {
                    reported = done;
                    emitter.onNext(new DownloadStatus(total, done));
                }
            }
        }
        if (!emitter.isDisposed() && reported != done) {
            emitter.onNext(new DownloadStatus(total, done));
        }
    }

    private static File directory(String savePath) {
        return savePath != null ? new File(savePath)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }
}
