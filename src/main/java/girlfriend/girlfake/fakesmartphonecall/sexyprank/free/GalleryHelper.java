/*
 * Turns a gallery pick result into a reduced bitmap, using the stored context for resources and
 * the content resolver. processGalleryResult checks the result codes and hands the Uri to
 * decodeUri. decodeUri opens the image twice: once to read its size only, then to decode pixels at
 * a power-of-two sample size.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class GalleryHelper {
    private Context con;
    public GalleryHelper(Context context){
        con = context;
    }
    /**
     * A request code other than MainActivity.LOAD_IMG, a cancelled pick or a missing Uri gives the
     * R.drawable.empty bitmap instead of a picked image.
     */
    public Bitmap processGalleryResult(int requestCode, int resultCode, Intent data){
        if (requestCode == MainActivity.LOAD_IMG && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // image is picked
            Log.d("GalleryHelper", "Codes OK");
            Bitmap bitmap;
            Uri uri = data.getData();
            try {
                bitmap = decodeUri(uri);
            } catch (IOException e) {
                Log.d("GalleryHelper", "IO Exception");
                e.printStackTrace();
                // An IOException while opening or closing the picked image also falls back to the
                // empty drawable.
                bitmap = BitmapFactory.decodeResource(con.getResources(),R.drawable.empty);
            }
            return bitmap;
        } else {
            Log.d("GalleryHelper", "Codes Bad");
            return BitmapFactory.decodeResource(con.getResources(),R.drawable.empty);
        }
    }
    public  Bitmap decodeUri(Uri selectedImage) throws IOException {
        Log.d("GalleryHelper", "Starting decode");
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // allocates no pixels.
        o.inJustDecodeBounds = true;
        InputStream in = con.getContentResolver().openInputStream(selectedImage);
        BitmapFactory.decodeStream(in, null, o);
        in.close();

        final int REQUIRED_SIZE = 140;
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale = 1;
        // Halves both sides while each halved side stays at least 140. For example, 1200x900 goes
        // to 600x450 (scale 2), then 300x225 (scale 4); halving again gives a height of 112, so
        // the loop stops at scale 4.
        while (true) {
            if (width_tmp / 2 < REQUIRED_SIZE
                    || height_tmp / 2 < REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        Log.d("GalleryHelper", "In Sample size");
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        // The first stream was read and closed, so the full decode opens a new one on the same
        // Uri.
        InputStream in2 = con.getContentResolver().openInputStream(selectedImage);
        Bitmap bitmap = BitmapFactory.decodeStream(in2, null, o2);
        in2.close();
        return bitmap;
    }
}
