package app.http.download;

import base.lib.core.util.thread.MainThreadExecutor;
import app.http.HttpClient;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The download is enqueued from the constructor. There is no separate start call, and callbacks
 * can arrive at any time after construction.
 */
abstract public class DownloadTask {

    private String url;
    private String savePath;
    private volatile boolean running=true;

    /**
     * With false, the copy loop stops after the current chunk. The file keeps what was written,
     * retry() is not posted and no error is reported.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }

    public DownloadTask(String url, String savePath) {
        this.savePath = savePath;
        start(url);
    }
    /**
     * 开始任务
     *
     * @param url
     */
    private void start(String url) {
        try {
            HttpClient.getInstance().
                    enqueue(url, new DownloadCallback());
        } catch (Exception e) {
            // A failure to enqueue is reported through onError while the constructor is still
            // running.
            this.onError();
        }

    }

    /**
     * 执行类
     */
    class DownloadCallback implements Callback {
        // Outer task, reached from RetryRunnable
        final DownloadTask downloadTask = DownloadTask.this;

        @Override
        public void onFailure(Call call, IOException e) {
            if (running) DownloadTask.this.onError();
        }

        @Override
        public void onResponse(Call call, Response response) {
            ResponseBody body = response.body();
            DownloadTask.this.onLength(body.contentLength());
            InputStream is = body.byteStream();
            File file = new File(savePath);
            FileOutputStream fos=null;
            try {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                fos = new FileOutputStream(file);
                // The data is copied in 2048-byte chunks. onProgress gets the running total after
                // each read, e.g. reads of 2048 then 1000 give 2048, then 3048. It is called
                // directly on the callback's thread, not posted.
                byte[] buf = new byte[2048];

                int len = 0,count=0;
                do {
                    len = is.read(buf);
                    if (len > 0) count+=len;
                    DownloadTask.this.onProgress(count);
                    if (len > 0) {
                        fos.write(buf, 0, len);
                    }
                    else {
                        // Stream exhausted: notify on the main thread
                        MainThreadExecutor.post(new RetryRunnable(this));
                       break;
                    }
                } while (running);
                fos.close();
                is.close();
            } catch (Exception e) {
                // A failed answer or an open, read or write failure ends the copy and goes to
                // onError, unless the task was stopped.
                if (running) DownloadTask.this.onError();
            }finally {
                try {
                    if(is!=null)is.close();
                    if(fos!=null)fos.close();
                } catch (Exception e) {

                }


            }

        }


    }
    /**
     * Called on the main thread once the stream has no more data.
     */
    public abstract void retry() ;
    /**
     * Total content length of the response.
     * @param len
     */
    public abstract void onLength(long len) ;
    /**
     * ERROR
     */
    public abstract void onError();

    /**
     * Number of bytes read so far.
     * @param len
     */
    public abstract void onProgress(long len) ;
}
