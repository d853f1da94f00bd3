// Stand-in for the droidninja.filepicker library (not served here): lists the files under external
// storage with the requested extensions, sorted by name. Tapping checks a file; reaching the
// maximum count or pressing OK returns the checked paths under KEY_SELECTED_DOCS.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Sets the theme before super.onCreate and keeps files in the same sorted order as the shown
 * names, so a checked list position indexes straight into files in done(). MAX_COUNT defaults to
 * 1, so by default the first tap ends the picker, and ending with nothing checked gives
 * RESULT_CANCELED.
 */
public class FilePickerActivity extends Activity {
    static final String MAX_COUNT = "MAX_COUNT", THEME = "THEME", TITLE = "TITLE", EXTENSIONS = "EXTENSIONS";
    private final ArrayList<File> files = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        if (in.getIntExtra(THEME, 0) != 0) setTheme(in.getIntExtra(THEME, 0));
        super.onCreate(savedInstanceState);
        if (in.getStringExtra(TITLE) != null) setTitle(in.getStringExtra(TITLE));
        int max = in.getIntExtra(MAX_COUNT, 1);
        collect(Environment.getExternalStorageDirectory(), in.getStringArrayListExtra(EXTENSIONS));
        Collections.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        ArrayList<String> names = new ArrayList<>();
        for (File f : files) names.add(f.getName());

        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() >= max) done();
        });
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> done());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ok);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void collect(File dir, List<String> extensions) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) { collect(f, extensions); continue; }
            for (String e : extensions) {
                if (f.getName().toLowerCase(Locale.ROOT).endsWith(e.toLowerCase(Locale.ROOT))) { files.add(f); break; }
            }
        }
    }

    private void done() {
        ArrayList<String> chosen = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) chosen.add(files.get(checked.keyAt(i)).getAbsolutePath());
        }
        if (chosen.isEmpty()) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS, chosen));
        finish();
    }
}
