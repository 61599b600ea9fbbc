// Stand-in for droidninja's FilePicker, which is not served here: the builder keeps the choices
// and pickPhoto opens the platform's image picker for a result.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class FilePickerBuilder {
    private int maxCount = 1;
    private boolean images = true;
    private boolean videos;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) { this.maxCount = maxCount; return this; }
    /**
     * This and the other setters that only return this are ignored here; droidninja's builder
     * hands them to its own picker screen.
     */
    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> selected) { return this; }
    public FilePickerBuilder setActivityTheme(int theme) { return this; }
    public FilePickerBuilder setActivityTitle(String title) { return this; }
    public FilePickerBuilder setGridSpanCount(int count) { return this; }
    public FilePickerBuilder setPageSize(int size) { return this; }
    public FilePickerBuilder setSpan(FilePickerConst.SPAN_TYPE type, int count) { return this; }
    public FilePickerBuilder enableCameraSupport(boolean enable) { return this; }
    public FilePickerBuilder enableVideoPicker(boolean enable) { videos = enable; return this; }
    public FilePickerBuilder enableImagePicker(boolean enable) { images = enable; return this; }
    public FilePickerBuilder showGifs(boolean show) { return this; }
    public FilePickerBuilder setSingleChoice(boolean single) { if (single) maxCount = 1; return this; }
    public FilePickerBuilder setCameraPlaceholder(int drawable) { return this; }
    public FilePickerBuilder setBackgroundColor(int color) { return this; }

    public void pickPhoto(Activity activity, int requestCode) {
        // The platform picker returns its choice as the intent's data or clip data, not under
        // FilePickerConst.KEY_SELECTED_MEDIA as droidninja's picker does.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(images && videos ? "*/*" : videos ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
