/*
 * Chooses where a downloaded update package is stored and passes it to the system installer, with
 * the app market as the fallback. The constructor uses the external storage root when it is
 * mounted. Otherwise it creates or empties the app's private file directory and uses that.
 * installApk opens the stored file with a package-archive view intent and then exits the app.
 * showDownloadFailedDialog offers a way to the market. The static helpers take an updater instance
 * and read its context and apkPath, so the constructor must run before any of them.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.tencent.QQLottery.util.LotteryUtil;

import java.io.File;

public final class ApkUpdater {
    private final String apkFileBaseName = "qqlottery";
    /**
     * Absolute path of the package file, set once by the constructor; its directory depends on the
     * storage state at construction time.
     */
    String apkPath;
    String apkUrl;
    Context context;
    private final String marketUri = "market://search?q=pname:com.tencent.QQLottery";
    private final int filePermission = 777;
    private final String appDataDir = "/data/data/com.tencent.QQLottery/file/";
    private final String sdcardDir = "/sdcard/";

    public ApkUpdater(Context context, String url) {
        this.context = context;
        this.apkUrl = url;
        // Example: with external storage mounted the path becomes /sdcard/qqlottery.apk and the
        // private directory is never touched.
        if (isSdcardMounted()) {
            this.apkPath = new StringBuilder(String.valueOf("/sdcard/")).append(this.apkFileBaseName).append(".apk").toString();
            return;
        }
        // Runs before the path is set, so the private directory exists and holds no earlier files
        // when the download writes there.
        prepareDownloadDir();
        this.apkPath = new StringBuilder(String.valueOf("/data/data/com.tencent.QQLottery/file/")).append(this.apkFileBaseName).append(".apk").toString();
    }

    private static void prepareDownloadDir() {
        try {
            File file = new File("/data/data/com.tencent.QQLottery/file/");
            if (!file.exists()) {
                file.mkdirs();
            } else {
                clearDirectory("/data/data/com.tencent.QQLottery/file/");
            }
            // the package installer must be able to read the apk from the app's private storage
            Runtime.getRuntime().exec(new StringBuilder("chmod  755 ").append(file).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a single file, or each direct entry of a directory without recursing; File.delete
     * fails on a subdirectory that still has contents, so that subdirectory stays. Any exception
     * is swallowed.
     */
    private static void clearDirectory(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    int i = 0;
                    while (i < listFiles.length) {
                        listFiles[i].delete();
                        i++;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The result is true only for the exact state string "mounted", so a read-only mount counts as
     * not mounted.
     */
    static boolean isSdcardMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Does nothing when the file is absent, so the installer is only launched for a file that
     * exists.
     */
    static void installApk(ApkUpdater updater) {
        if (new File(updater.apkPath).exists()) {
            // A file in private storage gets its mode changed before the installer opens it; the
            // external storage copy is left as it is.
            if (!isSdcardMounted()) {
                File file = new File(updater.apkPath);
                try {
                    Runtime.getRuntime().exec(new StringBuilder("chmod  644 ").append(file).toString());
                } catch (Exception e) {
                }
            }
            Intent intent = new Intent();
            intent.addFlags(268435456);
            intent.setAction("android.intent.action.VIEW");
            intent.setDataAndType(Uri.parse("file://" + updater.apkPath), "application/vnd.android.package-archive");
            updater.context.startActivity(intent);
            // The exit comes after startActivity, so the installer intent has already been
            // dispatched.
            LotteryUtil.exitApp();
        }
    }

    /**
     * The positive button goes to DialogOkListener and the negative to DialogCancelListener2; both
     * receive this updater.
     */
    static void showDownloadFailedDialog(ApkUpdater updater) {
        new AlertDialog.Builder(updater.context).setTitle("下载失败")
                .setMessage("去软件市场下载?").setPositiveButton("确定", new DialogOkListener(updater))
                .setNegativeButton("关闭", new DialogCancelListener2(updater)).show();
    }

    static void openMarket(ApkUpdater updater) {
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("market://search?q=pname:com.tencent.QQLottery"));
        updater.context.startActivity(intent);
    }
}
