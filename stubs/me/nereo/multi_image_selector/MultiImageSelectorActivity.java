// Stand-in for the multi-image-selector library (me.nereo.multi_image_selector), which no reachable
// registry serves: a small working picker, built from plain views (no resources). It lists the image
// files (jpg, jpeg, png, gif, bmp, webp) under the external storage pictures directory
// (Environment.DIRECTORY_PICTURES, sub-folders included), newest first, and returns the picked
// paths as the String ArrayList extra "select_result" with RESULT_OK; back returns RESULT_CANCELED.
// Extras taken: "select_count_mode" (0 = pick one, returned on tap; 1 = pick several, returned by
// the done button), "max_select_count" (int, default 9), "default_list" (ArrayList<String>, paths
// checked at start). "show_camera" is accepted; the stand-in offers no camera.
// Manifest: <activity android:name="me.nereo.multi_image_selector.MultiImageSelectorActivity"/>.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MultiImageSelectorActivity extends Activity {

    private static final String EXTRA_SELECT_MODE = "select_count_mode";
    private static final String EXTRA_SELECT_COUNT = "max_select_count";
    private static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    private static final String EXTRA_RESULT = "select_result";
    private static final int MODE_SINGLE = 0;
    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    private final List<File> images = new ArrayList<File>();
    private ListView listView;
    private Button doneButton;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean single = intent.getIntExtra(EXTRA_SELECT_MODE, 1) == MODE_SINGLE;
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> defaultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);

        // The real library queries MediaStore for every image on the device; this stub finds only
        // files under the public Pictures folder, so images stored elsewhere never appear.
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<String>();
        for (File image : images) {
            names.add(image.getName());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setPadding(24, 24, 24, 24);
        root.addView(title);

        listView = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setPadding(24, 24, 24, 24);
        root.addView(empty);
        listView.setEmptyView(empty);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        if (single) {
            // A plain text list of file names stands in for the real library's thumbnail grid, so
            // two images with the same name in different folders look alike.
            listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<String> picked = new ArrayList<String>();
                    picked.add(images.get(position).getAbsolutePath());
                    finishWith(picked);
                }
            });
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
            for (int i = 0; i < images.size(); i++) {
                if (defaultList != null && defaultList.contains(images.get(i).getAbsolutePath())) {
                    listView.setItemChecked(i, true);
                }
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listView.getCheckedItemCount() > maxCount) {
                        listView.setItemChecked(position, false);
                        Toast.makeText(MultiImageSelectorActivity.this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                    }
                    updateDoneButton();
                }
            });
            doneButton = new Button(this);
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWith(checkedPaths());
                }
            });
            root.addView(doneButton);
            updateDoneButton();
        }
        setContentView(root);
    }

    private void collectImages(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectImages(file);
            } else if (isImage(file.getName())) {
                images.add(file);
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : IMAGE_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    private ArrayList<String> checkedPaths() {
        ArrayList<String> picked = new ArrayList<String>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < images.size(); i++) {
            if (checked.get(i)) {
                picked.add(images.get(i).getAbsolutePath());
            }
        }
        return picked;
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + listView.getCheckedItemCount() + "/" + maxCount + ")");
        doneButton.setEnabled(listView.getCheckedItemCount() > 0);
    }

    private void finishWith(ArrayList<String> picked) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, picked);
        setResult(RESULT_OK, data);
        finish();
    }
}
