/*
 * launch points Robolectric's storage at a folder, registers MediaStoreProvider under "media" and
 * idles until the loading dialog closes or about ten seconds pass; start then prints title,
 * folder, count, grid names and the last toast.
 */
package phone;

import android.app.Dialog;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixtevik.imageeditor.R;
import com.ixtevik.imageloader.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The start, the phone's part: runs the app under Robolectric with a folder as the phone's external
 * storage and prints what the screen shows.
 * mvn -B -q test -Dtest=StartApp -Dstorage=/path/to/folder
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * Mounts storage, registers the MediaStore stand-in, starts MainActivity and waits for the scan.
	 */
	public static MainActivity launch(File storage) {
		ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitForWork();
		return activity;
	}

	/**
	 * Idles the paused main looper until the loading dialog of a scan or a cut is gone, so the
	 * worker thread's message has been handled.
	 */
	public static void waitForWork() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		for (int i = 0; i < 2000 && dialog != null && dialog.isShowing(); i++) {
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Test
	public void start() {
		MainActivity activity = launch(new File(System.getProperty("storage", ".")));
		System.out.println(((TextView) activity.findViewById(R.id.tv_title)).getText());
		System.out.println((new StringBuilder()).append(((TextView) activity.findViewById(R.id.id_choose_dir)).getText())
				.append(" ").append(((TextView) activity.findViewById(R.id.id_total_count)).getText()).toString());
		ListAdapter grid = ((GridView) activity.findViewById(R.id.id_gridView)).getAdapter();
		for (int i = 0; grid != null && i < grid.getCount(); i++) {
			System.out.println(grid.getItem(i));
		}
		if (ShadowToast.getLatestToast() != null) {
			System.out.println((new StringBuilder("toast: ")).append(ShadowToast.getTextOfLatestToast()).toString());
		}
	}
}
