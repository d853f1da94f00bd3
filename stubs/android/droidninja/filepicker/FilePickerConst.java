// Stand-in for the droidninja.filepicker library (not served here): the result extra's key.
package droidninja.filepicker;

public final class FilePickerConst {
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
}
