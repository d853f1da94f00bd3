// Stand-in for the droidninja.filepicker library (not served here): collects the picker's settings
// and starts FilePickerActivity, which lists files by name (the only sort order offered).
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import droidninja.filepicker.models.sort.SortingTypes;
import java.util.ArrayList;
import java.util.Arrays;

public class FilePickerBuilder {
    private int maxCount = 1, theme;
    private String title;
    private final ArrayList<String> extensions = new ArrayList<>();

    public static FilePickerBuilder getInstance() { return new FilePickerBuilder(); }

    public FilePickerBuilder setMaxCount(int count) { maxCount = count; return this; }

    public FilePickerBuilder setActivityTheme(int theme) { this.theme = theme; return this; }

    public FilePickerBuilder setActivityTitle(String title) { this.title = title; return this; }

    /**
     * The title is ignored here, whereas the library shows it as the label of this file type.
     */
    public FilePickerBuilder addFileSupport(String title, String[] extensions) {
        this.extensions.addAll(Arrays.asList(extensions));
        return this;
    }

    /**
     * This does nothing in the stub, whereas the library adds its default document types.
     */
    public FilePickerBuilder enableDocSupport(boolean enable) { return this; }

    public FilePickerBuilder enableSelectAll(boolean enable) { return this; }

    public FilePickerBuilder sortDocumentsBy(SortingTypes type) { return this; }

    public void pickFile(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FilePickerActivity.class)
                .putExtra(FilePickerActivity.MAX_COUNT, maxCount)
                .putExtra(FilePickerActivity.THEME, theme)
                .putExtra(FilePickerActivity.TITLE, title)
                .putStringArrayListExtra(FilePickerActivity.EXTENSIONS, extensions), requestCode);
    }
}
