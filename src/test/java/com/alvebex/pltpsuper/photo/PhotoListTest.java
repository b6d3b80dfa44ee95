/*
 * Drives the vehicle form's photo picker under Robolectric. open() starts the vehicle form, taps
 * the first cell of a chosen photo strip, and builds the photo list from the intent the form sent.
 * Camera and gallery results are fed back with receiveResult after a real PNG is copied to where
 * the photo list reads it. awaitCount then waits for the list to catch up. MediaStoreProvider,
 * registered before each test, answers the media-store call that a camera request makes. The car
 * strip takes at least two photos and returns their paths to the form, while the licence strip
 * refuses a second one.
 */
package com.alvebex.pltpsuper.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.my_car.VehicleInfoActivity;
import com.alvebex.pltpsuper.my_car.bean.VehicleList;
import com.alvebex.pltpsuper.photo.util.CameraUtil;
import com.alvebex.pltpsuper.photo.view.HorizontalListView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Photos from the camera or the gallery, listed, removed and handed back to the vehicle form. */
@RunWith(RobolectricTestRunner.class)
public class PhotoListTest {

    /** A real image file, as the camera or the gallery gives one. */
    private static void image(File to) throws Exception {
        // The camera path's folder may not exist yet, so it is created before the copy.
        // REPLACE_EXISTING lets the same target be written again without an exception.
        to.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/files/banner1.png").toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * The device's media store, as far as a camera request of an app targeting SDK 22 needs it: the platform turns
     * the file given as EXTRA_OUTPUT into a media-store URI of that file (MediaStore.scanFile).
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Answers every call with the same media URI under EXTRA_STREAM, whatever the method and
         * path. The first test checks that this URI comes back as the camera intent's
         * EXTRA_OUTPUT.
         */
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        /**
         * Returning true marks the provider as loaded. The other operations return null or zero,
         * so only call carries data here.
         */
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Registers the provider under the media store's authority before each test, so the app's
        // media-store requests are answered by MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * The strip id chooses which photo set is edited: R.id.list_pic_car in the first test,
     * R.id.list_pic_driving in the second. The form is started with id 2 and a vehicle whose id is
     * empty. Clicking position 0 of the strip makes the form start the photo list for a result,
     * and that same intent builds the PhotoListActivity so it receives the form's extras.
     */
    private static PhotoListActivity open(int strip) {
        VehicleList vehicle = new VehicleList();
        vehicle.setVehicleId("");
        VehicleInfoActivity form = Robolectric.buildActivity(VehicleInfoActivity.class, new Intent(ApplicationCache.instance(),
                VehicleInfoActivity.class).putExtra("id", 2).putExtra("vehicle", vehicle)).setup().get();
        HorizontalListView list = (HorizontalListView) form.findViewById(strip);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PhotoListActivity.class, asked).setup().get();
    }

    /**
     * The row count of the photo list's adapter, which the tests read as the number of photos.
     */
    private static int count(PhotoListActivity photos) {
        return ((ListView) photos.findViewById(R.id.listview_photolist)).getAdapter().getCount();
    }

    /**
     * A photo from a result may be added after receiveResult returns, so the count is polled
     * through Await.until until it equals n. The label names what was awaited.
     */
    private static void awaitCount(final PhotoListActivity photos, final int n) {
        Await.until(n + " photos", () -> count(photos) == n);
    }

    @Test
    public void cameraAndGalleryPhotosAreListedRemovedAndReturned() throws Exception {
        PhotoListActivity photos = open(R.id.list_pic_car);
        assertEquals("车辆图片", ((TextView) photos.findViewById(R.id.tv_top_bar_title)).getText().toString());
        assertEquals("您还没有上传车辆图片", ((TextView) photos.findViewById(R.id.tv_no_pic)).getText().toString());
        // The empty-list message is visible before any photo is added, and hidden once the camera
        // photo arrives.
        assertTrue(photos.findViewById(R.id.tv_no_pic).isShown());

        photos.findViewById(R.id.btn_camera).performClick();
        Intent camera = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("content://media/external/images/media/1", camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());
        // The camera result carries no data, so the photo must already sit at the camera path the
        // activity reads. The PNG is copied there before the result is delivered.
        image(new File(CameraUtil.getRealFilePath()));
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        awaitCount(photos, 1);
        assertFalse(photos.findViewById(R.id.tv_no_pic).isShown());

        photos.findViewById(R.id.btn_gallery).performClick();
        Intent gallery = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = new File(ApplicationCache.instance().getCacheDir(), "gallery.png");
        image(picked);
        // The gallery answer is a file URI in the intent's data, pointing at a PNG in the cache
        // dir.
        shadowOf(photos).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        awaitCount(photos, 2);

        ListView list = (ListView) photos.findViewById(R.id.listview_photolist);
        // Tapping the remove icon of row 0 drops one photo at once, with no waiting: 2 becomes 1.
        list.getAdapter().getView(0, null, list).findViewById(R.id.imageview_remove_pic).performClick();
        assertEquals(1, count(photos));

        // The top bar's right button returns the chosen photos: RESULT_OK with an ArrayList of
        // paths under IMAGE_DATA. The one path left lies in CameraUtil.cameraDir and names a
        // non-empty file.
        photos.getRightView().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        ArrayList<String> paths = (ArrayList<String>) shadowOf(photos).getResultIntent().getSerializableExtra(PhotoListActivity.IMAGE_DATA);
        assertEquals(1, paths.size());
        assertTrue(paths.get(0).startsWith(CameraUtil.cameraDir));
        assertTrue(new File(paths.get(0)).length() > 0);
    }

    @Test
    public void theLicenceTakesOnePhoto() throws Exception {
        // The licence strip allows one photo. After a gallery photo fills it, the camera button
        // adds none and shows a toast naming the limit of 1.
        PhotoListActivity photos = open(R.id.list_pic_driving);
        photos.findViewById(R.id.btn_gallery).performClick();
        Intent gallery = shadowOf(photos).getNextStartedActivityForResult().intent;
        File picked = new File(ApplicationCache.instance().getCacheDir(), "licence.png");
        image(picked);
        shadowOf(photos).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        awaitCount(photos, 1);
        photos.findViewById(R.id.btn_camera).performClick();
        // Runs the work queued on the main looper before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最多只能添加1张图片", ShadowToast.getTextOfLatestToast());
    }
}
