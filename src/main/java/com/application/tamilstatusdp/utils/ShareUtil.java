/*
 * Stamps a logo, caption and badge onto images, then saves them or hands them to other apps, and
 * shares plain text with a configured suffix. Most image paths first call overlayCustom, which
 * delegates the drawing to overlayBitmapToBottom. The result is compressed into a TamilStatusDP
 * folder under the public Downloads directory, using a millisecond timestamp in the file name.
 * Save methods then call galleryAddPic so media apps see the file. Share methods instead wrap the
 * file in a FileProvider content URI and start an ACTION_SEND chooser, some only after
 * isWhatsappInstalled confirms a target package. Text helpers append
 * UserStatus.getConfig(context).getSharestring(), and the class holds no mutable state.
 */
package com.application.tamilstatusdp.utils;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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
    /**
     * Package id that shareImageWhatsapp, shareImageWhatsappWithout and shareTextWhatsapp check
     * with isWhatsappInstalled before pinning their intents to it with setPackage.
     */
    public static final String WHATSAPP_ID = "com.whatsapp";
    /**
     * Read once when the class loads; copyText compares it with HONEYCOMB to pick between the old
     * and new clipboard APIs.
     */
    static int sdk = Build.VERSION.SDK_INT;

    /**
     * Stretches the source to exactly newWidth x newHeight, ignoring aspect ratio, with bitmap
     * filtering; it returns a new ARGB_8888 bitmap and leaves the input untouched.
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
        // The source is centred on the output centre, and the matrix scales about that same point,
        // so it fills the frame. Example: 200x100 into 100x100 draws at (-50, 0). With x' = 50 +
        // 0.5(x - 50), the range -50..150 maps to 0..100, and y keeps its scale of 1.
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    /**
     * Builds copy, a blank line, the configured share string, " :- " and s, puts that text on the
     * clipboard and shows a toast.
     */
    public static void copyText(String copy, Context context, String s) {
        // Below HONEYCOMB only the android.text clipboard exists, so it sets the text directly and
        // returns early; newer releases take the ClipData path below.
        if (sdk < Build.VERSION_CODES.HONEYCOMB) {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(copy + "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + s);
            Toast.makeText(context, copy + "", Toast.LENGTH_SHORT).show();
            return;
        }
        android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Clip", copy + "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + s);
        // The toast shows only copy, not the appended share string or s.
        Toast.makeText(context, copy + "", Toast.LENGTH_SHORT).show();
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Asks the media scanner to index the file at path, so gallery apps list a newly written
     * image.
     */
    public static void galleryAddPic(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /**
     * Works for any package name, not only the one in WHATSAPP_ID; shareImageInstagram uses it for
     * another package. NameNotFoundException is the only signal for "absent" and maps to false.
     */
    public static boolean isWhatsappInstalled(String packageName, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Draws the source unscaled, then a translucent logo with the caption under it at bottom-left
     * and a translucent badge at bottom-right. The result is built in the given config. Example
     * with width 1000: the logo is 80x80, the badge 80x28 and the margin 30. The badge sits at x
     * 890, 46 px above the bottom edge.
     */
    public static Bitmap overlayBitmapToBottom(Bitmap bitmap, Bitmap logo, Context context, Bitmap.Config config, String marathi) {
        Bitmap badge = BitmapFactory.decodeResource(context.getResources(), R.drawable.play_get);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int logoSize = (int) (((double) width) * 0.08d);
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, logoSize, logoSize, false);
        // The badge takes the logo's width and 35% of its height, so both keep a size relative to
        // the source width.
        Bitmap scaledBadge = Bitmap.createScaledBitmap(badge, scaledLogo.getWidth(), (int) (((double) scaledLogo.getHeight()) * 0.35d), false);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Sizes the caption so its measured width equals the logo width; a longer caption
        // therefore gets a smaller font.
        float textSizeForWidth = setTextSizeForWidth((float) scaledLogo.getWidth(), marathi);
        paint.setTextSize(textSizeForWidth);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Paint translucent = new Paint();
        // Alpha 150 of 255 makes the logo and badge partly see-through, while the caption paint
        // stays opaque white.
        translucent.setAlpha(150);
        float logoAndGap = (float) (scaledLogo.getHeight() + 26);
        float margin = (float) (((double) width) * 0.03d);
        // Places the logo top so the caption baseline lands at height - 26. logoTop + logo height
        // + text size = height - 26.
        float logoTop = height - logoAndGap - textSizeForWidth;
        float captionBaseline = scaledLogo.getHeight() + logoTop + textSizeForWidth;
        // The badge is inset by the same 3% margin from the right and sits 18 px above the bottom
        // edge.
        float badgeLeft = width - scaledBadge.getWidth() - margin;
        float badgeTop = (float) (height - scaledBadge.getHeight() - 18);
        // Because the source is drawn at the origin with an identity matrix and a null paint, the
        // result has the source's size and keeps its pixels under the overlays.
        Bitmap result = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        canvas.drawBitmap(scaledLogo, margin, logoTop, translucent);
        canvas.drawText(marathi, margin, captionBaseline, paint);
        canvas.drawBitmap(scaledBadge, badgeLeft, badgeTop, translucent);
        return result;
    }

    /**
     * Despite the name, the overlays land at the bottom edge: the logo and caption at left, the
     * badge at right. Sizes are fixed fractions of the width and the text is 24 px. Example with
     * width 1000: the logo is 150x150, the badge 150x45, the margin 20, and the badge sits at x
     * 846, 69 px above the bottom.
     */
    public static Bitmap overlayBitmapToCenter(Bitmap bitmap, Bitmap logo, Context context) {
        String caption = context.getResources().getString(R.string.godawari);
        Bitmap badge = BitmapFactory.decodeResource(context.getResources(), R.drawable.play_get);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = (int) (0.15d * ((double) width));
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, size, size, false);
        // size is reused to hold the badge height, 30% of the scaled logo height.
        size = (int) (((double) scaledLogo.getHeight()) * 0.3d);
        Bitmap scaledBadge = Bitmap.createScaledBitmap(badge, scaledLogo.getWidth(), size, false);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(24.0f);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        float logoAndGap = (float) (scaledLogo.getHeight() + 24);
        float margin = (float) (((double) width) * 0.02d);
        float badgeLeft = (float) (width - scaledBadge.getWidth() - 4);
        float badgeTop = (float) (height - scaledBadge.getHeight() - 24);
        Bitmap result = Bitmap.createBitmap(width, height, bitmap.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        // The logo's bottom edge sits at height - 24, the same y used below as the caption
        // baseline.
        canvas.drawBitmap(scaledLogo, margin, ((float) height) - logoAndGap, null);
        canvas.drawText(caption, margin, (float) (height - 24), paint);
        canvas.drawBitmap(scaledBadge, badgeLeft, badgeTop, null);
        return result;
    }

    /**
     * Entry point for overlaid images: it picks the caption resource, decodes the logo, chooses a
     * config, overlays the logo, caption and badge, and copies the result into a fresh bitmap of
     * that config.
     */
    public static Bitmap overlayCustom(Bitmap bitmap, Context context, int i, int action) {
        // Either value of action yields the same caption resource.
        String caption = action == 0 ? context.getResources().getString(R.string.godawari) : context.getResources().getString(R.string.godawari);
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
        // Bitmap.getConfig can return null, so the decoded logo's config serves as a fallback in
        // both cases.
        Bitmap.Config config = bitmap == null ? logo.getConfig() : bitmap.getConfig();
        if (config == null) {
            config = logo.getConfig();
        }
        Bitmap overlaid = overlayBitmapToBottom(bitmap, logo, context, config, caption);
        // Redraws the overlaid image into a new bitmap of the same size and config and returns
        // that copy.
        Bitmap result = Bitmap.createBitmap(overlaid.getWidth(), overlaid.getHeight(), config);
        new Canvas(result).drawBitmap(overlaid, new Matrix(), null);
        return result;
    }

    /**
     * Overlays the bitmap via overlayCustom, writes it as a JPEG, asks the media scanner to index
     * it and shows a success toast containing the absolute path.
     */
    public static String saveImage(Bitmap imageBitmap, Context context) {
        Bitmap bitmap = overlayCustom(imageBitmap, context, 0, 0);
        String fileName = "Marathi_" + System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String path = null;
        // Returns null if the folder cannot be made or the write fails; neither is announced as
        // saved.
        if (file.exists() || file.mkdirs()) {
            file = new File(file, fileName);
            path = file.getAbsolutePath();
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting; JPEG stores no alpha, so transparent
                // pixels lose their transparency in the file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Scanning runs only after a successful write, because the catch above returns first.
            galleryAddPic(path, context);
            Toasty.success(context.getApplicationContext(), context.getResources().getString(R.string.images_downloaded) + " IMAGE SAVED At: " + path, Toast.LENGTH_SHORT, true).show();
        }
        return path;
    }

    /**
     * Like saveImage, but it overlays with action 1 and uses an "MS_" prefix and a long plain
     * Toast. A failed write is only logged, so the path is still scanned, announced and returned.
     */
    public static String saveImageStatus(Bitmap bitmap, Context context, int i) {
        Bitmap overlaid = overlayCustom(bitmap, context, i, 1);
        String fileName = "MS_" + System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String path = null;
        if (file.exists() || file.mkdirs()) {
            file = new File(file, fileName);
            path = file.getAbsolutePath();
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                overlaid.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            galleryAddPic(path, context);
            Toast.makeText(context, "IMAGE SAVED At: " + path, Toast.LENGTH_LONG).show();
        }
        return path;
    }

    /**
     * Writes the bitmap exactly as given, with no overlay and no toast, and asks the media scanner
     * to index it. It returns the path whether or not the write succeeded, or null only if the
     * folder is unavailable.
     */
    public static String saveImageStatusCustom(Bitmap bitmap, Context context, int i) {
        String fileName = "MS_" + System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String path = null;
        if (file.exists() || file.mkdirs()) {
            file = new File(file, fileName);
            path = file.getAbsolutePath();
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            galleryAddPic(path, context);
        }
        return path;
    }

    /**
     * Same save flow as saveImage, but without calling overlayCustom, and with a write failure
     * only logged before the scan, toast and return.
     */
    public static String saveImageWithout(Bitmap bitmap, Context context) {
        String fileName = "Marathi_" + System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String path = null;
        if (file.exists() || file.mkdirs()) {
            file = new File(file, fileName);
            path = file.getAbsolutePath();
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            galleryAddPic(path, context);
            Toasty.success(context.getApplicationContext(), context.getResources().getString(R.string.images_downloaded) + " IMAGE SAVED At: " + path, Toast.LENGTH_SHORT, true).show();
        }
        return path;
    }

    /**
     * Measures text at 48 px and scales linearly to hit desiredWidth. Example: text 120 px wide at
     * 48 px with desiredWidth 80 gives 80 * 48 / 120 = 32. Empty text measures 0 wide, so the
     * float division yields infinity.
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
    public static void share(Context context, File file, String shareUrl) {
        // The decoded image goes through shareImage, which adds the overlay before sharing.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) shareImage(bitmap, context, shareUrl);
    }

    /**
     * Sends the configured share string and the app URL resource as plain text; startActivity is
     * called directly, with no chooser.
     */
    public static void shareApp(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, UserStatus.getConfig(context).getSharestring() + "\n" + context.getResources().getString(R.string.appUrl));
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    /**
     * Overlays the bitmap, writes it as a JPEG and opens a chooser to share it with the
     * share-string text. It returns the file path, or null when the folder cannot be made.
     */
    public static String shareImage(Bitmap bitmap, Context context, String shareUrl) {
        bitmap = overlayCustom(bitmap, context, 0, 0);
        String fileName = "Marathi_" + new Date().getTime() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String path = null;
        // Returns null before any intent is built when the folder neither exists nor can be
        // created.
        if (!file.exists() && !file.mkdirs()) {
            return path;
        }
        file = new File(file, fileName);
        path = file.getAbsolutePath();
        Uri uri = null;
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            // getUriForFile throws unless a FileProvider with this authority covers the file's
            // directory. The catch absorbs that, leaving uri null while the share still proceeds.
            uri = FileProvider.getUriForFile(context, "com.application.tamilstatusdp", file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The text starts with a blank line, then the share string, " :- " and the caller's URL.
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + shareUrl);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        // Lets the chosen app read the content URI for this share.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A chooser lets the user pick the receiving app each time instead of reusing a default.
        context.startActivity(Intent.createChooser(intent, "Tamil  Status DP"));
        return path;
    }

    /**
     * Runs the shareImage flow only if the package "com.instagram.android" is installed. The
     * intent is pinned to that package; otherwise it shows a toast and returns a message string
     * instead of a path.
     */
    public static String shareImageInstagram(Bitmap bitmap, Context context, String shareUrl) {
        if (isWhatsappInstalled("com.instagram.android", context)) {
            bitmap = overlayCustom(bitmap, context, 0, 0);
            String fileName = "Marathi_" + new Date().getTime() + ".jpg";
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
            String path = null;
            if (!file.exists() && !file.mkdirs()) {
                return path;
            }
            file = new File(file, fileName);
            path = file.getAbsolutePath();
            Uri uri = null;
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                uri = FileProvider.getUriForFile(context, "com.application.tamilstatusdp", file);
                // Logs the content URI at error level for inspection.
                Log.e("URI", uri.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + shareUrl);
            // setPackage limits the chooser to activities of that one package.
            intent.setPackage("com.instagram.android");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Tamil  Status DP"));
            return path;
        }
        Toast.makeText(context, "Instagram not Installed", Toast.LENGTH_SHORT).show();
        // Callers receive this fixed message rather than null, so the return value alone cannot
        // tell a path from this case without comparing strings.
        return "Instagram not Installed";
    }

    /**
     * Same flow as shareImageInstagram, pinned to WHATSAPP_ID: it installs-checks, overlays,
     * writes a JPEG, shares the content URI and returns the path or a message string.
     */
    public static String shareImageWhatsapp(Bitmap bitmap, Context context, String shareUrl) {
        if (isWhatsappInstalled(WHATSAPP_ID, context)) {
            bitmap = overlayCustom(bitmap, context, 0, 0);
            String fileName = "Marathi_" + new Date().getTime() + ".jpg";
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
            String path = null;
            if (!file.exists() && !file.mkdirs()) {
                return path;
            }
            file = new File(file, fileName);
            path = file.getAbsolutePath();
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
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + shareUrl);
            intent.setPackage(WHATSAPP_ID);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Tamil  Status DP"));
            return path;
        }
        Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        return "WhatsApp not Installed";
    }

    /**
     * Like shareImageWhatsapp, but it skips overlayCustom and writes a lossless PNG with a .png
     * name.
     */
    public static String shareImageWhatsappWithout(Bitmap bitmap, Context context, String shareUrl) {
        if (isWhatsappInstalled(WHATSAPP_ID, context)) {
            String fileName = "Marathi_" + new Date().getTime() + ".png";
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
            String path = null;
            if (!file.exists() && !file.mkdirs()) {
                return path;
            }
            file = new File(file, fileName);
            path = file.getAbsolutePath();
            Uri uri = null;
            try {
                OutputStream fileOutputStream = new FileOutputStream(file);
                // PNG ignores the quality argument and keeps alpha, unlike the JPEG writes
                // elsewhere.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();
                uri = FileProvider.getUriForFile(context, "com.application.tamilstatusdp", file);
                Log.e("URI", uri.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + shareUrl);
            intent.setPackage(WHATSAPP_ID);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Tamil  Status DP"));
            return path;
        }
        Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        return "WhatsApp not Installed";
    }

    /**
     * Despite the name, it shares the bitmap as given, with no overlayCustom call. It compresses
     * as PNG and opens an unrestricted chooser.
     */
    public static String shareImageWithOverlay(Bitmap bitmap, Context context, String shareUrl) {
        String fileName = "Marathi_" + new Date().getTime() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String path = null;
        if (!file.exists() && !file.mkdirs()) {
            return path;
        }
        file = new File(file, fileName);
        path = file.getAbsolutePath();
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
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + shareUrl);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Tamil  Status DP"));
        return path;
    }

    /**
     * Overlays with action 1, saves with an "MS_" prefix and shares through a chooser titled with
     * the app_name resource.
     */
    public static String shareImageWithOverlayCustom(Bitmap bitmap, Context context, String shareUrl, int i) {
        bitmap = overlayCustom(bitmap, context, i, 1);
        String fileName = "MS_" + new Date().getTime() + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP");
        String path = null;
        if (!file.exists() && !file.mkdirs()) {
            return path;
        }
        file = new File(file, fileName);
        path = file.getAbsolutePath();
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
        intent.setAction(Intent.ACTION_SEND);
        // Adds the customshare string resource on its own line between the share string and the
        // URL.
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- \n" + context.getResources().getString(R.string.customshare) + "\n" + shareUrl);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.app_name)));
        return path;
    }

    /**
     * Decodes the file and forwards it to shareImageInstagram; nothing happens if decoding returns
     * null.
     */
    public static void shareInstagram(Context context, File file, String shareUrl) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) shareImageInstagram(bitmap, context, shareUrl);
    }

    /**
     * Shares copy plus the configured suffix as plain text, in the format copyText uses, without a
     * chooser.
     */
    public static void shareText(String copy, Context context, String s) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, copy + "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + s);
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    /**
     * Like shareText but pinned to WHATSAPP_ID; when that package is missing, only a toast
     * appears.
     */
    public static void shareTextWhatsapp(String copy, Context context, String s) {
        if (isWhatsappInstalled(WHATSAPP_ID, context)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage(WHATSAPP_ID);
            intent.putExtra(Intent.EXTRA_TEXT, copy + "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + s);
            intent.setType("text/plain");
            context.startActivity(intent);
            return;
        }
        Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Decodes the file and forwards it to shareImageWhatsapp, which overlays and shares it; a null
     * decode skips sharing.
     */
    public static void shareWhatsapp(Context context, File file, String shareUrl) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) shareImageWhatsapp(bitmap, context, shareUrl);
    }
}
