/*
 * Static file helpers for the status saver: copying a status file into Downloads/TamilStatusDP and
 * registering it with the media scanner, and listing WhatsApp status files and already saved
 * files, each newest first. The media scan in transfer uses a Context kept in a static field that
 * only the constructor sets. An instance must therefore be created, as ImageViewer.onCreate does,
 * before transfer is called.
 */
package com.application.tamilstatusdp.statussaver;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class HelperMethods {
    /**
     * Shared by all callers: the last constructed instance's Context wins, and it stays null until
     * one is built.
     */
    private static Context classContext;

    public HelperMethods(Context context) {
        HelperMethods.classContext = context;
    }

    /**
     * Creates missing parent folders and the target, then copies the whole source through file
     * channels, overwriting an existing target because FileOutputStream truncates it. Only an
     * IOException from createNewFile leaves this method. Errors while opening or copying close any
     * open channel, are rethrown to the outer catch, and end there with a printed stack trace.
     */
    public static void copyFile(File source, File target) throws IOException {
        FileChannel channel;
        Log.e("Copy", "error");
        if (!target.getParentFile().exists())
            target.getParentFile().mkdirs();

        if (!target.exists()) {
            target.createNewFile();
        }
        channel = null;
        try {
            FileChannel fileChannel = new FileInputStream(source).getChannel();
            try {
                channel = new FileOutputStream(target).getChannel();
            } catch (Throwable th) {
                if (fileChannel != null) {
                    fileChannel.close();
                }
                throw th;
            }
            try {
                channel.transferFrom(fileChannel, 0, fileChannel.size());
                fileChannel.close();
                channel.close();
            } catch (Throwable th) {
                if (fileChannel != null) {
                    fileChannel.close();
                }
                if (channel != null) {
                    channel.close();
                }
                throw th;
            }
        } catch (Throwable th) {
            if (channel != null) {
                channel.close();
            }
            th.printStackTrace();
        }
    }

    /**
     * Returns null when the path is not a listable directory or is empty. Otherwise it scans once,
     * keeping the file with the largest lastModified; on a tie it keeps the earlier one in
     * listFiles order, e.g. times 5, 9, 9 pick the first 9.
     */
    public static File getLatestFilefromDir(String dirPath) {
        int i = 0;
        File[] listFiles = new File(dirPath).listFiles();
        if (listFiles == null || listFiles.length == 0) {
            return null;
        }
        File latest = listFiles[0];
        while (true) {
            int next = i + 1;
            if (next >= listFiles.length) {
                return latest;
            }
            if (latest.lastModified() < listFiles[next].lastModified()) {
                latest = listFiles[next];
            }
            i = next;
        }
    }

    public static void transfer(File path) {
        try {
            String path1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/";
            HelperMethods.copyFile(path, new File(path1 + path.getName()));
            // Scans the new copy so gallery apps can list it.
            MediaScannerConnection.scanFile(HelperMethods.classContext, new String[]{path1 + path.getName()}, null, null);
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.e("Status Saver", " " + exception.getMessage());
        }
    }

    /** WhatsApp's and WhatsApp Business's status folders, before and since Android 11. */
    static final String[] STATUS_FOLDERS = {
            "WhatsApp/Media/.Statuses",
            "Android/media/com.whatsapp/WhatsApp/Media/.Statuses",
            "WhatsApp Business/Media/.Statuses",
            "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"};

    /**
     * The image and video statuses the device keeps, newest first.
     */
    public static List<File> statuses() {
        List<File> files = new ArrayList<>();
        // Folders that do not exist give a null array and are skipped; files from all four are
        // merged before one sort, so the order is by time across both apps.
        for (String folder : STATUS_FOLDERS) {
            // The name is lowercased before matching, so IMG.JPG and clip.MP4 pass as well as
            // jpeg, png and gif files.
            File[] list = new File(Environment.getExternalStorageDirectory(), folder).listFiles(
                    file -> file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|mp4)"));
            if (list != null) files.addAll(Arrays.asList(list));
        }
        files.sort(Comparator.comparingLong(File::lastModified).reversed());
        return files;
    }

    /**
     * What the app saved or downloaded into Downloads/TamilStatusDP, newest first.
     */
    public static List<File> saved() {
        // listFiles(File::isFile) drops subfolders, and a missing folder yields an empty list; the
        // result is copied into an ArrayList so callers get a resizable list.
        File[] list = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TamilStatusDP").listFiles(File::isFile);
        List<File> files = list == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list));
        files.sort(Comparator.comparingLong(File::lastModified).reversed());
        return files;
    }
}
