// Stand-in for the filedownloader library's FileDownloader: downloads one file at a time over okhttp3 on a
// worker thread into the configured folder, and reports each status change to the registered listeners
// on the main thread.
package org.wlf.filedownloader;

import android.os.Handler;
import android.os.Looper;

import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener.FileDownloadStatusFailReason;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FileDownloader {
    private static final List<OnFileDownloadStatusListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A single worker thread runs downloads one after another, whereas the library can run several
     * at a time as its configuration allows.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final OkHttpClient client = new OkHttpClient();
    private static Handler mainHandler;

    private FileDownloader() {
    }

    /** Nothing to set up here: each download names its own folder (createAndStart). */
    public static void init(FileDownloadConfiguration configuration) {
    }

    public static void registerDownloadStatusListener(OnFileDownloadStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregisterDownloadStatusListener(OnFileDownloadStatusListener listener) {
        listeners.remove(listener);
    }

    /** Queues a download of url into the folder saveDir, under fileName. */
    public static DownloadFileInfo createAndStart(String url, String saveDir, String fileName) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        final DownloadFileInfo info = new DownloadFileInfo(url, new File(saveDir, fileName));
        report(l -> l.onFileDownloadStatusWaiting(info));
        worker.execute(() -> download(parsed, info));
        return info;
    }

    /**
     * Nothing is ever retried, paused or resumed here, so Retrying and Paused are never reported
     * and the next createAndStart writes the file again from its first byte, whereas the library
     * can retry a failed download and resume from the bytes already saved.
     */
    private static void download(HttpUrl url, DownloadFileInfo info) {
        report(l -> l.onFileDownloadStatusPreparing(info));
        if (url == null) {
            fail(info, FileDownloadStatusFailReason.TYPE_URL_ILLEGAL, "illegal url: " + info.getUrl(), null);
            return;
        }
        File file = info.getFile();
        File part = new File(file.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                fail(info, FileDownloadStatusFailReason.TYPE_UNKNOWN, "HTTP " + response.code(), null);
                return;
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            info.setFileSize(total);
            File dir = file.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            if (total > 0 && dir.getUsableSpace() < total) {
                fail(info, FileDownloadStatusFailReason.TYPE_STORAGE_SPACE_IS_FULL, "no room for " + total
                        + " bytes", null);
                return;
            }
            report(l -> l.onFileDownloadStatusPrepared(info));
            long begin = System.currentTimeMillis();
            long lastReport = 0;
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    info.setDownloadedSize(done);
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 300) {
                        lastReport = now;
                        float speed = done / 1024f / Math.max(0.001f, (now - begin) / 1000f);
                        long remaining = total > 0 ? (long) ((total - done) / 1024f / Math.max(speed, 0.001f)) : -1;
                        report(l -> l.onFileDownloadStatusDownloading(info, speed, remaining));
                    }
                }
            }
            if (file.exists() && !file.delete() || !part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            report(l -> l.onFileDownloadStatusCompleted(info));
        } catch (SocketTimeoutException e) {
            fail(info, FileDownloadStatusFailReason.TYPE_NETWORK_TIMEOUT, e.toString(), e);
        } catch (UnknownHostException | ConnectException e) {
            fail(info, FileDownloadStatusFailReason.TYPE_NETWORK_DENIED, e.toString(), e);
        } catch (IOException e) {
            fail(info, FileDownloadStatusFailReason.TYPE_UNKNOWN, e.toString(), e);
        }
    }

    private static void fail(DownloadFileInfo info, String type, String message, Throwable cause) {
        FileDownloadStatusFailReason reason = new FileDownloadStatusFailReason(info.getUrl(), message, type, cause);
        report(l -> l.onFileDownloadStatusFailed(info.getUrl(), info, reason));
    }

    private interface Report {
        void to(OnFileDownloadStatusListener listener);
    }

    private static synchronized void report(Report report) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(() -> {
            for (OnFileDownloadStatusListener listener : listeners) {
                report.to(listener);
            }
        });
    }
}
