/*
 * Runs MainActivity under Robolectric over a temporary folder used as external storage and checks
 * the screen through views, toasts and shadows. Tests call StartApp.waitForWork after starting a
 * refresh or a cut so the worker's result is on screen. Generated photos paint their coordinates
 * into every pixel, so a saved piece can be matched to where it was cut. Selection counts are read
 * through a separate AppData, which sees the activity's picks.
 */
package com.ixtevik.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevik.data.AppData;
import com.ixtevik.imageeditor.R;
import com.ixtevik.util.ImageSlicer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import phone.StartApp;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * A fresh root per test, deleted after it, so pieces saved by one cut never show up in another
	 * test's count.
	 */
	@Rule
	public TemporaryFolder storage = new TemporaryFolder();
	File camera;
	File pictures;
	AppData appData = new AppData();

	/** Camera: four photos (a.png 90×60, b.png 60×60, c.jpg, e.png); Pictures: d.png and a note. */
	@Before
	public void setUp() throws Exception {
		// the selection, the cut size and the slicer's cache are static: start each test afresh
		appData.clearSelectedPaths();
		MainActivity.cutWidth = 3;
		MainActivity.cutHeight = 3;
		ImageSlicer.clearCache();
		camera = storage.newFolder("DCIM", "Camera");
		pictures = storage.newFolder("Pictures");
		photo(new File(camera, "a.png"), 90, 60);
		photo(new File(camera, "b.png"), 60, 60);
		photo(new File(camera, "c.jpg"), 30, 30);
		photo(new File(camera, "e.png"), 30, 30);
		// d.png is dated a minute ahead of the rest, so a query sorted by date_modified lists it
		// last.
		photo(new File(pictures, "d.png"), 30, 30).setLastModified(System.currentTimeMillis() + 60000);
		// notes.txt gives no image mime type, so Pictures holds one image and the total is 5.
		new FileOutputStream(new File(pictures, "notes.txt")).close();
	}

	/** Pixel (x, y) is rgb(x, y, 100), so each piece tells where it came from. */
	static File photo(File file, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				// x and y stay below 256 for these sizes, so each fits one colour channel.
				bitmap.setPixel(x, y, Color.rgb(x, y, 100));
			}
		}
		FileOutputStream out = new FileOutputStream(file);
		// JPEG is lossy, so only PNG photos keep exact pixels; the pixel checks cut PNGs only.
		bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		return file;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static ListAdapter grid(MainActivity activity) {
		return ((GridView) activity.findViewById(R.id.id_gridView)).getAdapter();
	}

	/** The grid's row for a file name, made by the grid's own adapter. */
	static View row(MainActivity activity, String name) {
		GridView grid = (GridView) activity.findViewById(R.id.id_gridView);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (name.equals(grid.getAdapter().getItem(i))) {
				// A new row with no recycled view; clicks land on this row's own views.
				return grid.getAdapter().getView(i, null, grid);
			}
		}
		throw new AssertionError(name);
	}

	static void pick(MainActivity activity, String name) {
		row(activity, name).findViewById(R.id.id_item_image).performClick();
	}

	static ListView dirList(MainActivity activity) {
		return (ListView) activity.dirPopup.getContentView().findViewById(R.id.id_list_dir);
	}

	@Test
	public void startOpensMainActivityUnderAppDataWithOwnTitleBar() {
		MainActivity activity = StartApp.launch(storage.getRoot());
		assertTrue(activity.getApplication() instanceof AppData);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals("小姐，慢点剪 | 怒切成 3×3", text(activity, R.id.tv_title));
	}

	@Test
	public void scanShowsLargestFolderAndTotal() {
		MainActivity activity = StartApp.launch(storage.getRoot());
		// The grid opens on Camera, the folder with the most images (4 of 5), while the total
		// counts both folders.
		assertEquals(4, grid(activity).getCount());
		assertEquals("5张", text(activity, R.id.id_total_count));
		assertEquals("猛戳我选相册", text(activity, R.id.id_choose_dir));
		assertFalse(activity.loadingDialog.isShowing());
	}

	@Test
	public void scanToastsWhenStorageIsMissingOrHoldsNoImage() throws Exception {
		// An empty folder as storage: the scan finds nothing and only toasts.
		StartApp.launch(storage.newFolder("empty"));
		assertEquals("雅蠛蝶，一张图都没找到唉～", ShadowToast.getTextOfLatestToast());
		// A second activity is built straight away, not through launch, after storage is marked
		// unmounted; its toast needs no wait and no spinner is left showing.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("雅蠛蝶，连存储都没找好吗亲？...", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.loadingDialog.isShowing());
		// no scan, so no folder list: the bottom bar opens nothing
		activity.findViewById(R.id.id_bottom_ly).performClick();
		assertNull(activity.dirPopup);
	}

	@Test
	public void bottomBarShowsDimmedFolderList() {
		MainActivity activity = StartApp.launch(storage.getRoot());
		activity.findViewById(R.id.id_bottom_ly).performClick();
		assertTrue(activity.dirPopup.isShowing());
		// The window behind the popup is dimmed to 0.3 and restored to 1.0 on dismiss.
		assertEquals(0.3f, activity.getWindow().getAttributes().alpha, 0.001f);
		ListView list = dirList(activity);
		// One row per folder holding images; row 0 is Camera with its 4 images.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Camera", ((TextView) row.findViewById(R.id.id_dir_item_name)).getText().toString());
		assertEquals("4张", ((TextView) row.findViewById(R.id.id_dir_item_count)).getText().toString());
		BitmapDrawable cover = (BitmapDrawable) ((ImageView) row.findViewById(R.id.id_dir_item_image)).getDrawable();
		// Every generated photo is rgb(0, 0, 100) at (0, 0), so this proves a cover was decoded,
		// not which file it came from.
		assertEquals(Color.rgb(0, 0, 100), cover.getBitmap().getPixel(0, 0));
		activity.dirPopup.dismiss();
		assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0.001f);
	}

	@Test
	public void choosingFolderListsItsImagesOnly() {
		MainActivity activity = StartApp.launch(storage.getRoot());
		activity.findViewById(R.id.id_bottom_ly).performClick();
		// Row 1 is Pictures; choosing it also closes the popup.
		dirList(activity).performItemClick(null, 1, 1);
		assertEquals(1, grid(activity).getCount());
		assertEquals("d.png", grid(activity).getItem(0));
		assertEquals("1张", text(activity, R.id.id_total_count));
		assertEquals("Pictures", text(activity, R.id.id_choose_dir));
		assertFalse(activity.dirPopup.isShowing());
	}

	@Test
	public void pickingTicksUpToThreePhotosAndTickClearsAll() {
		MainActivity activity = StartApp.launch(storage.getRoot());
		View row = row(activity, "a.png");
		ImageView photo = (ImageView) row.findViewById(R.id.id_item_image);
		// One tap ticks the photo three ways: its path joins the selection, the tick icon changes
		// and the photo gets a tint; a second tap undoes all three.
		photo.performClick();
		assertTrue(appData.isSelected(new File(camera, "a.png").getPath()));
		assertEquals(R.drawable.pictures_selected,
				shadowOf(((ImageView) row.findViewById(R.id.id_item_select)).getDrawable()).getCreatedFromResId());
		assertNotNull(photo.getColorFilter());
		photo.performClick();
		assertEquals(0, appData.getSelectedCount());
		assertNull(photo.getColorFilter());

		pick(activity, "a.png");
		pick(activity, "b.png");
		pick(activity, "c.jpg");
		// With a limit of three, the fourth pick is refused with a toast and the count stays 3.
		pick(activity, "e.png");
		assertEquals(3, appData.getSelectedCount());
		assertEquals("选太多啦，搞不过来啦！", ShadowToast.getTextOfLatestToast());
		// A tap on a picked photo's tick clears the whole selection, not just that photo.
		row(activity, "b.png").findViewById(R.id.id_item_select).performClick();
		assertEquals(0, appData.getSelectedCount());
	}

	@Test
	public void cutSavesEveryPieceOfEachPickedPhoto() {
		MainActivity activity = StartApp.launch(storage.getRoot());
		activity.findViewById(R.id.image_cut).performClick();
		assertEquals("亲，先选张图片好伐？", ShadowToast.getTextOfLatestToast());
		pick(activity, "a.png");
		pick(activity, "b.png");
		activity.findViewById(R.id.image_cut).performClick();
		StartApp.waitForWork();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已经切好啦，"));
		File out = new File(storage.getRoot(), "小姐慢慢切");
		String[] names = out.list();
		Arrays.sort(names);
		// Two photos cut 3×3 give 18 pieces; the first nine sorted names are a.png's.
		assertEquals(18, names.length);
		for (int i = 0; i < names.length; i++) {
			// a.png, 90×60, gives 30×20 pieces; b.png, 60×60, gives 20×20.
			int width = i < 9 ? 30 : 20;
			int height = 20;
			Bitmap piece = BitmapFactory.decodeFile(new File(out, names[i]).getPath());
			assertEquals(width, piece.getWidth());
			assertEquals(height, piece.getHeight());
			// x and y are the piece's top-left spot in its photo: i % 3 is the column and i % 9 /
			// 3 the row; e.g. i = 10 is b.png's column 1, row 0, so x = 20, y = 0.
			int x = i % 3 * width;
			int y = i % 9 / 3 * height;
			assertEquals(names[i], Color.rgb(x, y, 100), piece.getPixel(0, 0));
			// The bottom-right pixel checks each piece's far edge, so a piece one pixel off in
			// size or place fails.
			assertEquals(names[i], Color.rgb(x + width - 1, y + height - 1, 100), piece.getPixel(width - 1, height - 1));
		}

		// Menu item 0 switches to 2×2; cutting the same two photos again adds 4 + 4 pieces, so 18
		// + 8 = 26.
		activity.findViewById(R.id.imageView_setting).performClick();
		activity.listPopupMenu.performItemClick(0);
		activity.findViewById(R.id.image_cut).performClick();
		StartApp.waitForWork();
		assertEquals(26, out.list().length);
	}

	@Test
	public void cutOfFileThatIsNoImageFailsAndLeavesNothingForTheNextCut() throws Exception {
		// An empty file named .png: the grid lists it, but it decodes to nothing.
		new FileOutputStream(new File(camera, "broken.png")).close();
		MainActivity activity = StartApp.launch(storage.getRoot());
		pick(activity, "a.png");
		pick(activity, "broken.png");
		activity.findViewById(R.id.image_cut).performClick();
		StartApp.waitForWork();
		assertEquals("切图切出问题了唉亲，不切了么么哒", ShadowToast.getTextOfLatestToast());
		// The failed cut saves nothing, not even a.png's pieces.
		assertEquals(0, new File(storage.getRoot(), "小姐慢慢切").list().length);
		// Unpicking broken.png leaves a.png alone; exactly 9 pieces prove nothing from the failed
		// cut was carried over.
		pick(activity, "broken.png");
		activity.findViewById(R.id.image_cut).performClick();
		StartApp.waitForWork();
		assertEquals(9, new File(storage.getRoot(), "小姐慢慢切").list().length);
	}

	@Test
	public void settingsMenuSwitchesCutSizeAndShowsAbout() {
		MainActivity activity = StartApp.launch(storage.getRoot());
		View gear = activity.findViewById(R.id.imageView_setting);
		gear.performClick();
		assertTrue(activity.listPopupMenu.isShowing());
		assertEquals(3, activity.listPopupMenu.getListView().getAdapter().getCount());
		activity.listPopupMenu.performItemClick(0);
		assertEquals("小姐，慢点剪 | 怒切成 2×2", text(activity, R.id.tv_title));
		assertFalse(activity.listPopupMenu.isShowing());
		gear.performClick();
		activity.listPopupMenu.performItemClick(1);
		assertEquals("小姐，慢点剪 | 怒切成 3×3", text(activity, R.id.tv_title));
		gear.performClick();
		activity.listPopupMenu.performItemClick(2);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("版本1.0.0"));
		assertFalse(activity.listPopupMenu.isShowing());
	}

	@Test
	public void refreshClearsSelectionAndScansAgain() {
		MainActivity activity = StartApp.launch(storage.getRoot());
		pick(activity, "a.png");
		// Kept to show that the rescan builds a new folder popup.
		DirPopupWindow popup = activity.dirPopup;
		activity.refreshButton.performClick();
		// Right after the tap the button carries an animation and the selection is already empty,
		// before the scan finishes.
		assertNotNull(activity.refreshButton.getAnimation());
		assertEquals(0, appData.getSelectedCount());
		StartApp.waitForWork();
		// Once the scan ends the animation is cleared and the counts match a first scan.
		assertNull(activity.refreshButton.getAnimation());
		assertEquals("5张", text(activity, R.id.id_total_count));
		assertEquals(2, activity.imageDirs.size());
		assertNotSame(popup, activity.dirPopup);
	}

	@Test
	public void previewShowsImagesAndTapPlaysPhotoGo() throws Exception {
		new FileOutputStream(new File(camera, "broken.png")).close();
		// PreviewAdapter is built directly over Camera's path with two names, no activity needed.
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		PreviewAdapter adapter = new PreviewAdapter(RuntimeEnvironment.getApplication(), Arrays.asList("a.png", "broken.png"),
				R.layout.grid_item, camera.getPath());
		ImageView image = (ImageView) adapter.getView(0, null, parent).findViewById(R.id.id_item_image);
		assertEquals(Color.rgb(0, 0, 100), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
		ImageView broken = (ImageView) adapter.getView(1, null, parent).findViewById(R.id.id_item_image);
		// A file that does not decode keeps the pictures_no drawable.
		assertEquals(R.drawable.pictures_no, shadowOf(broken.getDrawable()).getCreatedFromResId());
		image.performClick();
		Animation animation = image.getAnimation();
		assertTrue(animation instanceof ScaleAnimation);
		// A tap on a photo starts a ScaleAnimation that keeps its end state.
		assertTrue(animation.getFillAfter());
	}
}
