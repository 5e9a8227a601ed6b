// Stands in for the multi-image-selector library's picker screen
// (me.nereo.multi_image_selector.MultiImageSelectorActivity): lists the image files of the pictures
// folder (the setting wejoy.pictures, else the phone's Pictures folder) and returns the chosen
// paths under "select_result". Extras: max_select_count, select_count_mode (0 single, 1 multiple),
// default_list (paths chosen already); show_camera is taken and ignored (no camera).
package me.nereo.multi_image_selector;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.peltetix.wejoy.R;

public class MultiImageSelectorActivity extends AppCompatActivity {

	private final List<String> paths = new ArrayList<String>();
	private ListView list;
	private int max;
	private boolean multiple;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mis_activity_selector);
		max = getIntent().getIntExtra("max_select_count", 9);
		multiple = getIntent().getIntExtra("select_count_mode", 1) == 1;
		String setting = System.getProperty("wejoy.pictures");
		File dir = setting != null ? new File(setting) : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File[] files = dir.listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File f : files) {
				if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(png|jpe?g|gif|bmp|webp)")) {
					paths.add(f.getAbsolutePath());
				}
			}
		}
		List<String> names = new ArrayList<String>();
		for (String p : paths) {
			names.add(new File(p).getName());
		}
		list = (ListView) findViewById(R.id.mis_list);
		list.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
		// Rows show only each file's name as text in a plain list; the multi-image-selector
		// library shows a grid of image thumbnails drawn from all the phone's image folders, with
		// a chooser to switch folder.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
		List<String> chosen = new ArrayList<String>();
		ArrayList<String> given = getIntent().getStringArrayListExtra("default_list");
		for (int i = 0; given != null && i < given.size(); i++) {
			chosen.add(new File(given.get(i)).getAbsolutePath());
		}
		for (int i = 0; multiple && i < paths.size(); i++) {
			list.setItemChecked(i, chosen.contains(paths.get(i)));
		}
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!multiple) {
					done(new ArrayList<String>(Arrays.asList(paths.get(position))));
				} else if (list.getCheckedItemCount() > max) {
					list.setItemChecked(position, false);
					Toast.makeText(MultiImageSelectorActivity.this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
				}
			}
		});
		findViewById(R.id.mis_commit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<String> result = new ArrayList<String>();
				for (int i = 0; i < paths.size(); i++) {
					if (list.isItemChecked(i)) {
						result.add(paths.get(i));
					}
				}
				done(result);
			}
		});
	}

	private void done(ArrayList<String> result) {
		if (result.isEmpty()) {
			Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
			return;
		}
		setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
		finish();
	}
}
