// Stand-in for droidninja's FilePicker, which is not served here.
package droidninja.filepicker;

public class FilePickerConst {
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    public enum SPAN_TYPE {FOLDER_SPAN, DETAIL_SPAN}
}
