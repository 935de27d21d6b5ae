// Stand-in for the multi_image_selector library's picker Activity: a grid of the device's images (from the
// MediaStore, else the image files under external storage), an optional camera cell, ticks up to a count
// (or one tap in single mode); the chosen paths go back as the ArrayList extra "select_result" with RESULT_OK.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_SELECT_COUNT = "max_select_count";
    static final String EXTRA_SELECT_MULTI = "select_multi";
    static final String EXTRA_DEFAULT_LIST = "default_list";
    private static final int REQUEST_CAMERA = 100;
    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    private final List<String> images = new ArrayList<>();
    private ArrayList<String> selected = new ArrayList<>();
    private boolean showCamera;
    private boolean multi;
    private int maxCount;
    /**
     * Kept only in this field, so it is lost if the activity is recreated while the camera runs,
     * whereas the library keeps its camera file in saved instance state.
     */
    private File photo;
    private TextView done;
    private BaseAdapter adapter;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        multi = intent.getBooleanExtra(EXTRA_SELECT_MULTI, true);
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> origin = intent.getStringArrayListExtra(EXTRA_DEFAULT_LIST);
        if (origin != null && multi) {
            selected = new ArrayList<>(origin);
        }
        float density = getResources().getDisplayMetrics().density;
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.parseColor("#1fc8ae"));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * density);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, pad);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        done = new TextView(this);
        done.setTextColor(Color.WHITE);
        done.setPadding(pad, pad, pad, pad);
        done.setVisibility(multi ? View.VISIBLE : View.GONE);
        // Done returns the list even when nothing is chosen, whereas the library disables its done
        // button while the selection is empty.
        done.setOnClickListener(v -> finishWith(selected));
        bar.addView(done);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));

        // All images share one grid with no folder chooser, whereas the library's picker also lets
        // the user switch between image folders.
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new Cells();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCell(position));
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateDone();

        new Thread(() -> {
            List<String> found = findImages();
            runOnUiThread(() -> {
                images.clear();
                images.addAll(found);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    /** The device's images, newest first: the MediaStore's, or else the image files under external storage. */
    private List<String> findImages() {
        List<String> found = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    found.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No media provider or no permission: the files are looked at directly below.
        }
        if (found.isEmpty()) {
            scan(Environment.getExternalStorageDirectory(), found);
        }
        return found;
    }

    private void scan(File dir, List<String> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                scan(file, found);
            } else {
                String name = file.getName().toLowerCase(Locale.ROOT);
                for (String extension : IMAGE_EXTENSIONS) {
                    if (name.endsWith(extension)) {
                        found.add(file.getAbsolutePath());
                        break;
                    }
                }
            }
        }
    }

    private void onCell(int position) {
        if (showCamera && position == 0) {
            takePhoto();
            return;
        }
        String path = images.get(showCamera ? position - 1 : position);
        if (!multi) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void takePhoto() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        try {
            startActivityForResult(capture, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && photo != null && photo.isFile()) {
            ArrayList<String> result = multi ? new ArrayList<>(selected) : new ArrayList<String>();
            result.add(photo.getAbsolutePath());
            finishWith(result);
        }
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private class Cells extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera && position == 0 ? null : images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(MultiImageSelectorActivity.this);
            cell.setLayoutParams(new GridView.LayoutParams(-1, cellSize));
            String path = (String) getItem(position);
            if (path == null) {
                TextView camera = new TextView(MultiImageSelectorActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(Color.parseColor("#555555"));
                cell.addView(camera, new FrameLayout.LayoutParams(-1, -1));
                return cell;
            }
            ImageView image = new ImageView(MultiImageSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.parseColor("#dddddd"));
            Picasso.with(MultiImageSelectorActivity.this).load(new File(path)).resize(cellSize, cellSize)
                    .centerCrop().into(image);
            cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
            if (multi) {
                TextView tick = new TextView(MultiImageSelectorActivity.this);
                boolean chosen = selected.contains(path);
                tick.setText(chosen ? "✓" : "");
                tick.setGravity(Gravity.CENTER);
                tick.setTextColor(Color.WHITE);
                tick.setBackgroundColor(chosen ? Color.parseColor("#1fc8ae") : Color.parseColor("#88000000"));
                int size = cellSize / 4;
                cell.addView(tick, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            }
            return cell;
        }
    }
}
