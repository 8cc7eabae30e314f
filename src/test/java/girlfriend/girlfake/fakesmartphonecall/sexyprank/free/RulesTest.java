/*
 * Tests the helpers the screens rest on, each called directly on the Robolectric application. It
 * covers GalleryHelper's decoding of a picked image, SetupCallFragment.ResourceToUri,
 * FakeCallDbManager's ordering, lookup, update and deletes, and the way PermissionManager requests
 * only missing permissions. The image is a PNG written with ImageIO and served for the picked Uri
 * through the shadow content resolver.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCall;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCallDbManager;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments.SetupCallFragment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 8 and 9, and the rules of the database and the permission check that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void galleryResultIsDecodedAtAPowerOfTwoKeepingBothSidesAt140() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // For a 1200x900 source, halving once gives 600x450 and twice 300x225; a third halving
        // would make the height 112, below 140, so the sample size stops at 4.
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picked = Uri.parse("content://media/external/images/media/3");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        GalleryHelper gallery = new GalleryHelper(app);

        Bitmap photo = gallery.processGalleryResult(MainActivity.LOAD_IMG, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(300, photo.getWidth());
        assertEquals(225, photo.getHeight());
        Bitmap empty = BitmapFactory.decodeResource(app.getResources(), R.drawable.empty);
        // A cancelled result gives the bundled empty drawable, compared pixel by pixel with
        // sameAs.
        assertTrue(empty.sameAs(gallery.processGalleryResult(MainActivity.LOAD_IMG, Activity.RESULT_CANCELED, null)));
    }

    @Test
    public void resourceIdBecomesItsAndroidResourceUri() {
        // The Uri is built from the package name, the resource type and the entry name, not from
        // the numeric id.
        assertEquals("android.resource://girlfriend.girlfake.fakesmartphonecall.sexyprank.free/drawable/a1",
                SetupCallFragment.ResourceToUri(app, R.drawable.a1).toString());
    }

    @Test
    public void databaseOrdersLooksUpUpdatesAndDeletesByRow() {
        FakeCallDbManager db = new FakeCallDbManager(app);
        // The rows are inserted with times 3000, 1000 and 2000: returnFakeCalls lists the newest
        // row first, and the earliest call is the one with the smallest time, second.
        int first = (int) db.insertFakeCall(new FakeCall(R.drawable.a1, "x", "A", "1", 3000));
        int second = (int) db.insertFakeCall(new FakeCall(R.drawable.a2, "x", "B", "2", 1000));
        int third = (int) db.insertFakeCall(new FakeCall(R.drawable.a3, "x", "C", "3", 2000));
        List<FakeCall> calls = db.returnFakeCalls();
        assertArrayEquals(new int[]{third, second, first}, new int[]{calls.get(0).id, calls.get(1).id, calls.get(2).id});
        assertEquals(second, db.getEarliestFakeCall().id);

        // An unknown id returns a FakeCall with id 0, no name and time 0, not null.
        FakeCall unknown = db.getFakeCall(999);
        assertEquals(0, unknown.id);
        assertNull(unknown.getName());
        assertEquals(0, unknown.getTimeToGoOff());

        // The update finds the row by the id given as the first constructor argument and rewrites
        // every other field of it.
        db.updateFakeCall(new FakeCall(first, R.drawable.a6, "y", "Z", "9", 500));
        FakeCall updated = db.getFakeCall(first);
        assertEquals(R.drawable.a6, updated.getPhotoId());
        assertEquals("y", updated.getRingtoneUri().toString());
        assertEquals("Z", updated.getName());
        assertEquals("9", updated.getNumber());
        assertEquals(500, updated.getTimeToGoOff());
        // The update leaves the other rows as they were.
        assertEquals("B", db.getFakeCall(second).getName());
        assertEquals(1000, db.getFakeCall(second).getTimeToGoOff());

        // Both delete methods remove by row id, so only second remains.
        db.deleteRecord(first);
        db.deleteItem(third);
        calls = db.returnFakeCalls();
        assertEquals(1, calls.size());
        assertEquals(second, calls.get(0).id);
    }

    @Test
    public void permissionsAreRequestedOnlyWhenMissingAndOnlyThoseMissing() {
        // A plain Activity is enough, because PermissionManager takes any activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // When the permission is already held, the call returns true and requests nothing.
        assertTrue(PermissionManager.verifyAndRequestPermissions(activity, 7, Manifest.permission.READ_EXTERNAL_STORAGE));
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // When one of two permissions is missing, the call returns false and asks only for CAMERA,
        // under the given request code.
        assertFalse(PermissionManager.verifyAndRequestPermissions(activity, 7, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA));
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
