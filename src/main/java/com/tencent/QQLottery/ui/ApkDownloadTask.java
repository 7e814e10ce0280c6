/*
 * Downloads a file from the owning ApkUpdater's apkUrl to its apkPath on a background thread, then
 * hands the outcome back to ApkUpdater. onPreExecute creates and shows a progress dialog.
 * doInBackground runs the HTTP download and publishes a percentage after each chunk, which
 * onProgressUpdate writes into the dialog message. onPostExecute dismisses the dialog and calls
 * either installApk or showDownloadFailedDialog. The dialog field is set only in onPreExecute, so
 * the later callbacks depend on AsyncTask calling onPreExecute first.
 */
package com.tencent.QQLottery.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.tencent.QQLottery.net.HttpClientHolder;
import com.tencent.QQLottery.net.HttpClientUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

public final class ApkDownloadTask extends AsyncTask {
    private final int bufferSize = 1024;
    final ApkUpdater owner;
    /**
     * Null until onPreExecute runs on the UI thread, and reused by the progress and completion
     * callbacks.
     */
    private ProgressDialog progressDialog;

    public ApkDownloadTask(ApkUpdater apkUpdater) {
        this.owner = apkUpdater;
    }

    /**
     * Both arguments are null-checked, so this can run after a failure at any point, even before
     * the request or holder exists. The holder is released before the request is aborted.
     */
    private static void abortRequest(HttpRequestBase httpRequestBase, HttpClientHolder httpClientHolder) {
        if (httpClientHolder != null) {
            httpClientHolder.release();
        }
        if (httpRequestBase != null) {
            httpRequestBase.abort();
        }
    }

    /**
     * Swallows close errors so that cleanup in the finally block never replaces the method's
     * return value or exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns true only when the request gets status 200 and the whole body is copied to path. Any
     * exception, during the request or during the copy, releases the connection and returns false.
     * A FileOutputStream on path creates the file or overwrites an existing one.
     */
    private boolean downloadFile(Context context, String url, String path) {
        HttpGet httpGet = null;
        HttpClientHolder httpClientHolder = null;
        HttpResponse response;
        try {
            httpGet = new HttpGet(url);
            httpClientHolder = HttpClientHolder.create();
            HttpClientUtil.setProxy(context, httpClientHolder);
            response = httpClientHolder.execute(httpGet);
        } catch (Exception e) {
            abortRequest(httpGet, httpClientHolder);
            return false;
        }
        // Every status other than exactly 200 counts as a failure, including other 2xx and
        // redirect codes.
        if (response.getStatusLine().getStatusCode() != 200) {
            abortRequest(httpGet, httpClientHolder);
            return false;
        }
        InputStream content = null;
        FileOutputStream fileOutputStream = null;
        try {
            HttpEntity entity = response.getEntity();
            long contentLength = entity.getContentLength();
            content = entity.getContent();
            fileOutputStream = new FileOutputStream(new File(path));
            int downloaded = 0;
            byte[] buffer = new byte[1024];
            while (true) {
                int read = content.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                // Example: with a content length of 2048 and 1024-byte reads, the first chunk
                // publishes 50 and the second publishes 100.
                downloaded += read;
                // Progress in percent of the announced content length
                publishProgress(new Integer[]{(int) ((((double) downloaded) / contentLength) * 100.0d)});
            }
            // Closing here means a failed final write or flush is caught below and returns false.
            // The second close in finally is then harmless.
            fileOutputStream.close();
        } catch (Exception e) {
            abortRequest(httpGet, httpClientHolder);
            return false;
        } catch (Throwable th) {
            abortRequest(httpGet, httpClientHolder);
            throw th;
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(content);
        }
        // On success the connection is also released, because the body has already been fully
        // read.
        abortRequest(httpGet, httpClientHolder);
        return true;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Context, URL and path are read from the owner when the task runs, not when it is
        // constructed.
        return Boolean.valueOf(downloadFile(this.owner.context, this.owner.apkUrl, this.owner.apkPath));
    }

    @Override
    protected final void onPostExecute(Object result) {
        Boolean bool = (Boolean) result;
        // The dialog is dismissed before either the installer or the failure dialog is started.
        this.progressDialog.dismiss();
        if (bool.equals(Boolean.TRUE)) {
            ApkUpdater.installApk(this.owner);
        } else {
            ApkUpdater.showDownloadFailedDialog(this.owner);
        }
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = new ProgressDialog(this.owner.context);
        // A non-cancelable dialog cannot be closed by the user while the download runs. It is
        // closed only in onPostExecute.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setTitle("下载提示");
        this.progressDialog.setMessage("正在下载安装包...0%");
        this.progressDialog.show();
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        // The cast works because publishProgress receives an Integer[], which varargs pass through
        // as the values array itself.
        this.progressDialog.setMessage("正在下载安装包..." + ((Integer[]) values)[0] + "%");
    }
}
