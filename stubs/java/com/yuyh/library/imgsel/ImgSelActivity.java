// Stand-in for the unavailable com.yuyh.library.imgsel image picker library: picks images through the system's picker and returns their file paths.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the system's image chooser (with the camera offered when the config asks), then returns
 * RESULT_OK with the chosen images as file paths, an ArrayList&lt;String&gt; under INTENT_RESULT,
 * or RESULT_CANCELED. Images that are not plain files are copied to the cache; with needCrop the
 * image is centre-cropped to the config's aspect and scaled to its output size.
 */
public class ImgSelActivity extends Activity {
    public static final String INTENT_RESULT = "result";
    private static final String EXTRA_CONFIG = "config";
    private static final int REQUEST_PICK = 1;
    private ImgSelConfig mConfig;

    public static void startActivity(Fragment fragment, ImgSelConfig config, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ImgSelActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = (ImgSelConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (mConfig == null) {
            mConfig = new ImgSelConfig();
        }
        if (savedInstanceState != null) {
            return;
        }
        // Hands the choice to the system's content picker instead of the library's own grid
        // screen, so the config's ImageLoader is never called.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mConfig.multiSelect && mConfig.maxNum > 1);
        Intent chooser = Intent.createChooser(pick, mConfig.title);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (mConfig.needCamera && camera.resolveActivity(getPackageManager()) != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            try {
                ClipData clip = data.getClipData();
                if (clip != null && clip.getItemCount() > 0) {
                    // When more images are chosen than maxNum, the extra ones are dropped without
                    // a word, whereas the library's own picker stops the user at maxNum. A maxNum
                    // of 0 or less still keeps one image.
                    for (int i = 0; i < clip.getItemCount() && paths.size() < Math.max(1, mConfig.maxNum); i++) {
                        paths.add(toFile(clip.getItemAt(i).getUri(), i));
                    }
                } else if (data.getData() != null) {
                    paths.add(toFile(data.getData(), 0));
                } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    // With no output file given, Android's camera returns only a small thumbnail
                    // in the "data" extra, so a photo taken here is saved at thumbnail size,
                    // unlike the library's camera photo.
                    paths.add(save(crop((Bitmap) data.getExtras().get("data")), 0));
                }
            } catch (IOException e) {
                paths.clear();
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putStringArrayListExtra(INTENT_RESULT, paths);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private String toFile(Uri uri, int index) throws IOException {
        // The crop region is fixed at the centre and no screen is shown to the user, where the
        // library opens a crop screen after the pick.
        if (mConfig.needCrop) {
            return save(crop(decode(uri)), index);
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = cacheFile(index);
        InputStream in = open(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    /** Decodes the image at no more than twice the size the crop needs. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = open(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int sample = 1;
        while (mConfig.outputX > 0 && mConfig.outputY > 0
                && options.outWidth / (sample * 2) >= mConfig.outputX && options.outHeight / (sample * 2) >= mConfig.outputY) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = open(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        return bitmap;
    }

    /** Centre-crops to aspectX:aspectY and scales to outputX by outputY, when the config asks. */
    private Bitmap crop(Bitmap src) {
        if (!mConfig.needCrop || mConfig.aspectX <= 0 || mConfig.aspectY <= 0) {
            return src;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        if (width * mConfig.aspectY > height * mConfig.aspectX) {
            width = height * mConfig.aspectX / mConfig.aspectY;
        } else {
            height = width * mConfig.aspectY / mConfig.aspectX;
        }
        Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - width) / 2, (src.getHeight() - height) / 2, width, height);
        if (mConfig.outputX > 0 && mConfig.outputY > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, mConfig.outputX, mConfig.outputY, true);
        }
        return cropped;
    }

    private String save(Bitmap bitmap, int index) throws IOException {
        File file = cacheFile(index);
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    private File cacheFile(int index) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        return new File(dir, "imgsel_" + System.currentTimeMillis() + "_" + index + ".jpg");
    }
}
