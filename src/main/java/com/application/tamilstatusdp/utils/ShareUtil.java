package com.application.tamilstatusdp.utils;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.ClipboardManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.application.tamilstatusdp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;

import es.dmoral.toasty.Toasty;

public class ShareUtil {
    public static final String WHATSAPP_ID = "com.whatsapp";
    /**
     * Read once when the class loads.
     */
    static int sdk = Build.VERSION.SDK_INT;

    /**
     * Scales about the centre: the source is drawn centred on the target's middle, and the matrix
     * stretches it by ratioX and ratioY around that point, so it exactly fills newWidth x
     * newHeight. Aspect ratio is not kept. Example: 200x100 into 100x100 gives ratios 0.5 and 1,
     * drawn at (-50, 0); x = -50 maps to 0 and x = 150 maps to 100.
     */
    public static Bitmap BITMP_RESIZER(Bitmap bitmap, int newWidth, int newHeight) {
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        float ratioX = ((float) newWidth) / bitmap.getWidth();
        float ratioY = ((float) newHeight) / bitmap.getHeight();
        float middleX = newWidth / 2.0f;
        float middleY = newHeight / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The integer division by 2 drops half a pixel for odd source sizes, so an odd-sized
        // source shifts by up to half a source pixel before scaling.
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    public static void copyText(String copy, Context context, String s) {
        // Below API 11 only the old android.text.ClipboardManager exists. From 11 on, ClipData is
        // used. Both store the same text: copy, a blank line, the share string, " :- ", then s.
        if (sdk < 11) {
            ((ClipboardManager) context.getSystemService("clipboard")).setText(copy + "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + s);
            // The Toast shows only copy, not the appended share string.
            Toast.makeText(context, copy + "", 0).show();
            return;
        }
        android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) context.getSystemService("clipboard");
        ClipData clipData = ClipData.newPlainText("Clip", copy + "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + s);
        Toast.makeText(context, copy + "", 0).show();
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Asks the media scanner to index the saved file so it appears in gallery apps.
     */
    public static void galleryAddPic(String str, Context context) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(str)));
        context.sendBroadcast(intent);
    }

    /**
     * Checks any package name, despite the name. Instagram is checked through this too. The only
     * outcome that gives false is NameNotFoundException.
     */
    public static boolean isWhatsappInstalled(String str, Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean z = false;
        try {
            packageManager.getPackageInfo(str, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return z;
        }
    }

    /**
     * Bottom-left logo with a caption under it, and a bottom-right badge. Example for a 1000 px
     * wide base: logo 80x80 (8%), badge 80x28 (35% of logo height), side margin 30 (3%).
     */
    public static Bitmap overlayBitmapToBottom(Bitmap bitmap, Bitmap bitmap2, Context context, Bitmap.Config config, String marathi) {
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.play_get);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int i = (int) (((double) width) * 0.08d);
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap2, i, i, false);
        Bitmap createScaledBitmap2 = Bitmap.createScaledBitmap(decodeResource, createScaledBitmap.getWidth(), (int) (((double) createScaledBitmap.getHeight()) * 0.35d), false);
        Paint paint = new Paint();
        paint.setColor(-1);
        float textSizeForWidth = setTextSizeForWidth((float) createScaledBitmap.getWidth(), marathi);
        paint.setTextSize(textSizeForWidth);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Paint paint2 = new Paint();
        // Alpha 150 of 255 draws the logo and badge at about 59% opacity. The white caption uses
        // its own paint and stays fully opaque.
        paint2.setAlpha(150);
        float f = (float) (createScaledBitmap.getHeight() + 26);
        float height3 = (float) (((double) width) * 0.03d);
        // Places the logo top so the caption baseline lands at height - 26. f4 + logo height +
        // text size = height - 26.
        float f4 = height - f - textSizeForWidth;
        float height4 = createScaledBitmap.getHeight() + f4 + textSizeForWidth;
        float width4 = width - createScaledBitmap2.getWidth() - height3;
        // The badge sits 18 px above the bottom edge, inset from the right by the same 3% margin
        // as the logo.
        float f2 = (float) (height - createScaledBitmap2.getHeight() - 18);
        Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        canvas.drawBitmap(createScaledBitmap, height3, f4, paint2);
        canvas.drawText(marathi, height3, height4, paint);
        canvas.drawBitmap(createScaledBitmap2, width4, f2, paint2);
        return createBitmap;
    }

    /**
     * The name says centre, but the code places the logo at the bottom left and the badge at the
     * bottom right. Example for width 1000: logo 150x150 (15%), badge 150x45 (30% of logo height),
     * left margin 20 (2%). Text size is fixed at 24 px, whatever the image size.
     */
    public static Bitmap overlayBitmapToCenter(Bitmap bitmap, Bitmap bitmap2, Context context) {
        String string = context.getResources().getString(R.string.godawari);
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.play_get);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int i = (int) (0.15d * ((double) width));
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap2, i, i, false);
        i = (int) (((double) createScaledBitmap.getHeight()) * 0.3d);
        Bitmap createScaledBitmap2 = Bitmap.createScaledBitmap(decodeResource, createScaledBitmap.getWidth(), i, false);
        Paint paint = new Paint();
        paint.setColor(-1);
        paint.setTextSize(24.0f);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        float f = (float) (createScaledBitmap.getHeight() + 24);
        float height2 = (float) (((double) width) * 0.02d);
        float f3 = (float) (width - createScaledBitmap2.getWidth() - 4);
        float f2 = (float) (height - createScaledBitmap2.getHeight() - 24);
        Bitmap createBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        // The logo's bottom edge and the text baseline are both at height - 24.
        canvas.drawBitmap(createScaledBitmap, height2, ((float) height) - f, null);
        canvas.drawText(string, height2, (float) (height - 24), paint);
        canvas.drawBitmap(createScaledBitmap2, f3, f2, null);
        return createBitmap;
    }

    public static Bitmap overlayCustom(Bitmap bitmap, Context context, int i, int action) {
        String string = action == 0 ? context.getResources().getString(R.string.godawari) : context.getResources().getString(R.string.godawari);
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
        // getConfig() can return null for bitmaps whose format has no public Config.
        // Bitmap.createBitmap needs a non-null config, so the logo's config is used instead.
        Bitmap.Config config = bitmap == null ? decodeResource.getConfig() : bitmap.getConfig();
        if (config == null) {
            config = decodeResource.getConfig();
        }
        Bitmap overlayBitmapToBottom = overlayBitmapToBottom(bitmap, decodeResource, context, config, string);
        // The overlay result is copied onto a new bitmap of the chosen config. The caller always
        // gets a bitmap in that config.
        Bitmap createBitmap = Bitmap.createBitmap(overlayBitmapToBottom.getWidth(), overlayBitmapToBottom.getHeight(), config);
        new Canvas(createBitmap).drawBitmap(overlayBitmapToBottom, new Matrix(), null);
        return createBitmap;
    }

    public static String saveImage(Bitmap imageBitmap, Context context) {
        Bitmap bitmap = overlayCustom(imageBitmap, context, 0, 0);
        String str = "Marathi_" + System.currentTimeMillis() + ".jpg";
        // All files go to Downloads/TamilStatusDP under a millisecond-stamped name. Two saves in
        // the same millisecond with the same prefix write to the same file.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String str2 = null;
        // Returns null if the folder cannot be made or the write fails; neither is announced as
        // saved.
        if (file.exists() || file.mkdirs()) {
            file = new File(file, str);
            str2 = file.getAbsolutePath();
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            galleryAddPic(str2, context);
            Toasty.success(context.getApplicationContext(), context.getResources().getString(R.string.images_downloaded) + " IMAGE SAVED At: " + str2, 0, true).show();
        }
        return str2;
    }

    /**
     * Same as saveImage, but uses overlay action 1, an "MS_" prefix, and a long Toast.
     */
    public static String saveImageStatus(Bitmap bitmap, Context context, int i) {
        Bitmap bitmap2 = overlayCustom(bitmap, context, i, 1);
        String str = "MS_" + System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String str2 = null;
        if (file.exists() || file.mkdirs()) {
            file = new File(file, str);
            str2 = file.getAbsolutePath();
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            galleryAddPic(str2, context);
            Toast.makeText(context, "IMAGE SAVED At: " + str2, 1).show();
        }
        return str2;
    }

    /**
     * Saves the bitmap as given, with no overlay and no message.
     */
    public static String saveImageStatusCustom(Bitmap bitmap, Context context, int i) {
        String str = "MS_" + System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String str2 = null;
        if (file.exists() || file.mkdirs()) {
            file = new File(file, str);
            str2 = file.getAbsolutePath();
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            galleryAddPic(str2, context);
        }
        return str2;
    }

    /**
     * Saves the bitmap as given, with no overlay, and shows the same message as saveImage.
     */
    public static String saveImageWithout(Bitmap bitmap, Context context) {
        String str = "Marathi_" + System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String str2 = null;
        if (file.exists() || file.mkdirs()) {
            file = new File(file, str);
            str2 = file.getAbsolutePath();
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            galleryAddPic(str2, context);
            Toasty.success(context.getApplicationContext(), context.getResources().getString(R.string.images_downloaded) + " IMAGE SAVED At: " + str2, 0, true).show();
        }
        return str2;
    }

    /**
     * Measures the text at 48 px and scales linearly, since text width grows in proportion to text
     * size. Example: 120 px wide at 48 and desiredWidth 80 gives 32. Empty text measures 0 wide,
     * so the float division yields Infinity. Null text throws on text.length().
     */
    public static float setTextSizeForWidth(float desiredWidth, String text) {
        Paint paint = new Paint();
        paint.setTextSize(48.0f);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return (desiredWidth * 48.0f) / ((float) bounds.width());
    }

    /**
     * decodeFile returns null for a missing or undecodable file, and then nothing is shared.
     */
    public static void share(Context context, File file, String str) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) shareImage(bitmap, context, str);
    }

    /**
     * Sends the share string plus the app URL as plain text, without a chooser.
     */
    public static void shareApp(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", UserStatus.getConfig(context).getSharestring() + "\n" + context.getResources().getString(R.string.appUrl));
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    public static String shareImage(Bitmap bitmap, Context context, String str) {
        BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        bitmap = overlayCustom(bitmap, context, 0, 0);
        String str2 = "Marathi_" + new Date().getTime() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String str3 = null;
        // Returns null only when the folder is missing and cannot be created. An existing folder
        // skips mkdirs().
        if (!file.exists() ? !file.mkdirs() : false) {
            return str3;
        }
        file = new File(file, str2);
        str3 = file.getAbsolutePath();
        Uri uri = null;
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            // If writing or the URI lookup throws, uri stays null. The share intent is still sent,
            // with a null stream.
            uri = FileProvider.getUriForFile(context, "com.application.tamilstatusdp", file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + str);
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("image/*");
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. It lets the chosen app read the content URI
        // for this share.
        intent.addFlags(1);
        context.startActivity(Intent.createChooser(intent, "Tamil  Status DP"));
        return str3;
    }

    public static String shareImageInstagram(Bitmap bitmap, Context context, String str) {
        if (isWhatsappInstalled("com.instagram.android", context)) {
            bitmap = overlayCustom(bitmap, context, 0, 0);
            String str2 = "Marathi_" + new Date().getTime() + ".jpg";
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
            String str3 = null;
            if (!file.exists() ? !file.mkdirs() : false) {
                return str3;
            }
            file = new File(file, str2);
            str3 = file.getAbsolutePath();
            Uri uri = null;
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                uri = FileProvider.getUriForFile(context, "com.application.tamilstatusdp", file);
                Log.e("URI", uri.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + str);
            // setPackage limits the chooser to Instagram's own activities.
            intent.setPackage("com.instagram.android");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("image/*");
            intent.addFlags(1);
            context.startActivity(Intent.createChooser(intent, "Tamil  Status DP"));
            return str3;
        }
        Toast.makeText(context, "Instagram not Installed", 0).show();
        // Returns a message instead of a path when the app is missing. Callers must not treat
        // every non-null result as a file path.
        return "Instagram not Installed";
    }

    public static String shareImageWhatsapp(Bitmap bitmap, Context context, String str) {
        if (isWhatsappInstalled(WHATSAPP_ID, context)) {
            bitmap = overlayCustom(bitmap, context, 0, 0);
            String str2 = "Marathi_" + new Date().getTime() + ".jpg";
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
            String str3 = null;
            if (!file.exists() ? !file.mkdirs() : false) {
                return str3;
            }
            file = new File(file, str2);
            str3 = file.getAbsolutePath();
            Uri uri = null;
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                uri = FileProvider.getUriForFile(context, "com.application.tamilstatusdp", file);
                Log.e("URI", uri.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + str);
            intent.setPackage(WHATSAPP_ID);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("image/*");
            intent.addFlags(1);
            context.startActivity(Intent.createChooser(intent, "Tamil  Status DP"));
            return str3;
        }
        Toast.makeText(context, "WhatsApp not Installed", 0).show();
        return "WhatsApp not Installed";
    }

    /**
     * Shares the bitmap as given, with no overlay, PNG-encoded under a .png name.
     */
    public static String shareImageWhatsappWithout(Bitmap bitmap, Context context, String str) {
        if (isWhatsappInstalled(WHATSAPP_ID, context)) {
            String str2 = "Marathi_" + new Date().getTime() + ".png";
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
            String str3 = null;
            if (!file.exists() ? !file.mkdirs() : false) {
                return str3;
            }
            file = new File(file, str2);
            str3 = file.getAbsolutePath();
            Uri uri = null;
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                // The PNG format ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();
                uri = FileProvider.getUriForFile(context, "com.application.tamilstatusdp", file);
                Log.e("URI", uri.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + str);
            intent.setPackage(WHATSAPP_ID);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("image/*");
            intent.addFlags(1);
            context.startActivity(Intent.createChooser(intent, "Tamil  Status DP"));
            return str3;
        }
        Toast.makeText(context, "WhatsApp not Installed", 0).show();
        return "WhatsApp not Installed";
    }

    /**
     * Despite the name, no overlay is applied here. The bitmap is PNG-encoded as given.
     */
    public static String shareImageWithOverlay(Bitmap bitmap, Context context, String str) {
        String str2 = "Marathi_" + new Date().getTime() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String str3 = null;
        if (!file.exists() ? !file.mkdirs() : false) {
            return str3;
        }
        file = new File(file, str2);
        str3 = file.getAbsolutePath();
        Uri uri = null;
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            uri = FileProvider.getUriForFile(context, "com.application.tamilstatusdp", file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + str);
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("image/*");
        intent.addFlags(1);
        context.startActivity(Intent.createChooser(intent, "Tamil  Status DP"));
        return str3;
    }

    /**
     * Uses overlay action 1. The shared text adds the customshare string, and the chooser title is
     * the app name.
     */
    public static String shareImageWithOverlayCustom(Bitmap bitmap, Context context, String str, int i) {
        bitmap = overlayCustom(bitmap, context, i, 1);
        String str2 = "MS_" + new Date().getTime() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String str3 = null;
        if (!file.exists() ? !file.mkdirs() : false) {
            return str3;
        }
        file = new File(file, str2);
        str3 = file.getAbsolutePath();
        Uri uri = null;
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            uri = FileProvider.getUriForFile(context, "com.application.tamilstatusdp", file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- \n" + context.getResources().getString(R.string.customshare) + "\n" + str);
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("image/*");
        intent.addFlags(1);
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.app_name)));
        return str3;
    }

    public static void shareInstagram(Context context, File file, String str) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) shareImageInstagram(bitmap, context, str);
    }

    /**
     * Message layout matches copyText: copy, a blank line, the share string, " :- ", then s.
     */
    public static void shareText(String copy, Context context, String s) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", copy + "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + s);
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    /**
     * Restricted to WhatsApp. If it is missing, a Toast is shown and nothing is sent.
     */
    public static void shareTextWhatsapp(String copy, Context context, String s) {
        if (isWhatsappInstalled(WHATSAPP_ID, context)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage(WHATSAPP_ID);
            intent.putExtra("android.intent.extra.TEXT", copy + "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + s);
            intent.setType("text/plain");
            context.startActivity(intent);
            return;
        }
        Toast.makeText(context, "WhatsApp not Installed", 0).show();
    }

    public static void shareWhatsapp(Context context, File file, String str) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) shareImageWhatsapp(bitmap, context, str);
    }
}
