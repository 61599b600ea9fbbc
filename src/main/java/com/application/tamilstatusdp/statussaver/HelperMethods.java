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
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * transfer() needs classContext, which only the constructor sets, so an instance must be created
 * before any save.
 */
public class HelperMethods {
    private static Context classContext;

    public HelperMethods(Context context) {
        HelperMethods.classContext = context;
    }

    /**
     * Creates missing parent folders and the target, then copies the whole source over it. Only an
     * IOException from createNewFile reaches the caller; failures while opening or copying are
     * caught and printed.
     */
    public static void copyFile(File file, File file1) throws IOException {
        FileChannel channel;
        Log.e("Copy", "error");
        if (!file1.getParentFile().exists())
            file1.getParentFile().mkdirs();

        if (!file1.exists()) {
            file1.createNewFile();
        }
        channel = null;
        try {
            FileChannel fileChannel = new FileInputStream(file).getChannel();
            try {
                channel = new FileOutputStream(file1).getChannel();
            } catch (Throwable th) {
                if (fileChannel != null) {
                    fileChannel.close();
                }
                throw th;
            }
            try {
                // Copies size() bytes from position 0; FileOutputStream has already truncated the
                // target, so old content never survives.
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
        } catch (Throwable th2) {
            AbstractInterruptibleChannel fileChannel2 = channel;
            if (channel != null) {
                channel.close();
            }
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
            try {
                throw th2;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the path lists nothing: missing, not a folder, unreadable or empty. Ties
     * keep the earlier entry, so with times 5, 9, 9 the second file wins.
     */
    public static File getLatestFilefromDir(String str) {
        int i = 0;
        File file = new File(str);
        File[] listFiles = file.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            return null;
        }
        File file2 = listFiles[0];
        while (true) {
            int i2 = i + 1;
            if (i2 >= listFiles.length) {
                return file2;
            }
            if (file2.lastModified() < listFiles[i2].lastModified()) {
                file2 = listFiles[i2];
            }
            i = i2;
        }
    }

    /**
     * Saves under Downloads/TamilStatusDP/ with the same name, so saving that name again
     * overwrites the earlier copy. The media scan lets the gallery pick up the new file.
     */
    public static void transfer(File path) {
        try {
            String path1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/";
            HelperMethods.copyFile(path, new File(path1 + path.getName()));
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
        for (String folder : STATUS_FOLDERS) {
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
        File[] list = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TamilStatusDP").listFiles(File::isFile);
        List<File> files = list == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list));
        files.sort(Comparator.comparingLong(File::lastModified).reversed());
        return files;
    }
}
