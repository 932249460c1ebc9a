// Stand-in for multi-image-selector's me.nereo.multi_image_selector.MultiImageSelectorActivity (not
// served here): a plain list of the image files in the shared Pictures and DCIM folders (and any
// paths handed in EXTRA_DEFAULT_SELECTED_LIST, ticked); "OK" returns the ticked paths, at most
// EXTRA_SELECT_COUNT, in EXTRA_RESULT. It has no camera tile.
package me.nereo.multi_image_selector;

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

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;
    private Button ok;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        max = in.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_SINGLE ? 1 : in.getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> handed = in.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (handed != null) {
            paths.addAll(handed);
        }
        // Only these two folders, three levels deep, are scanned here; the library's picker lists
        // the device's images from the MediaStore instead.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 3);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 3);

        ArrayList<String> names = new ArrayList<>();
        for (String p : paths) {
            names.add(new File(p).getName());
        }
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        if (handed != null) {
            for (int i = 0; i < handed.size() && i < max; i++) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
            }
            showCount();
        });
        ok = new Button(this);
        ok.setOnClickListener(v -> {
            ArrayList<String> result = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < paths.size(); i++) {
                if (checked.get(i)) {
                    result.add(paths.get(i));
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
            finish();
        });
        showCount();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok);
        setContentView(root);
    }

    private void showCount() {
        ok.setText("OK (" + list.getCheckedItemCount() + "/" + max + ")");
    }

    private void collect(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory() && depth > 0) {
                collect(f, depth - 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif")) {
                if (!paths.contains(f.getPath())) {
                    paths.add(f.getPath());
                }
            }
        }
    }
}
