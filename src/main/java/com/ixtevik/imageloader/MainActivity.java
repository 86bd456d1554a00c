/*
 * Main screen of an image-slicing app: it finds folders of JPEG and PNG images, shows one folder
 * in a grid, lets the user pick up to three images and cuts them into a cutWidth by cutHeight
 * grid. Slow work runs on worker threads (ScanImagesTask, CutTask) that write results directly
 * into this activity's fields and then post a code to MainHandler, which updates the UI on the
 * main thread. The selection lives in AppData, so rebuilding the grid adapter does not lose it.
 * Small listener classes hold a reference back to this activity and reach its package-visible
 * fields.
 */
package com.ixtevik.imageloader;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevik.bean.ImageDir;
import com.ixtevik.util.AboutDialog;
import com.ixtevik.util.ImageCutter;
import com.ixtevik.util.Toaster;
import com.ixtevik.util.WindowStyler;
import com.ixtevik.data.AppData;
import com.ixtevik.imageeditor.R;
import com.ixtevik.widget.ListPopupMenu;
import com.ixtevik.widget.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MainActivity extends Activity implements DirSelectListener {
	private GridView photoGrid;
	private TextView chooseDirText;
	/**
	 * Replaced by AppData's live list when the cut button is pressed, and CutTask then reads it
	 * from here.
	 */
	List selectedPaths = new LinkedList();
	List imageDirs = new ArrayList();
	DirPopupWindow dirPopup;
	AppData appData;
	int totalImageCount = 0;
	/**
	 * Root of external storage; the cut output folder is built under it.
	 */
	String storageRoot = Environment.getExternalStorageDirectory().toString();
	private TextView totalCountText;

	/**
	 * Folder paths already seen during the current scan, so each folder is added once; scanImages
	 * recreates it and MainHandler sets it to null when the scan ends.
	 */
	HashSet scannedDirs;
	private List dirFileNames;
	private int screenHeight;
	int maxDirImageCount = 0;

	LoadingDialog loadingDialog;
	/**
	 * After a scan this is the folder with the most images, and it is later replaced by whichever
	 * folder the user picks; it stays null if no folder holds an image.
	 */
	File largestDir;
	private RelativeLayout bottomBar;
	private ImageView cutButton;
	private PhotoAdapter photoAdapter;
	Toaster toaster = new Toaster(this);
	AboutDialog aboutDialog = new AboutDialog(this);
	ImageCutter imageCutter = new ImageCutter(this);

	/**
	 * Written by CutTask and read by MainHandler when cutting succeeds.
	 */
	List cutResults;

	/**
	 * Static so SettingItemClickListener can change the grid size; it starts at 3 by 3, and the
	 * menu switches between 2 by 2 and 3 by 3.
	 */
	static int cutWidth = 3;
	static int cutHeight = 3;
	private TextView titleText;

	/**
	 * Built while the activity is constructed on the main thread, so the messages posted from
	 * worker threads are handled there.
	 */
	Handler handler = new MainHandler(this);

	ListPopupMenu listPopupMenu;

	private ImageView settingButton;
	ImageView albumButton;
	ImageView refreshButton;
	AdapterView.OnItemClickListener settingItemListener = new SettingItemClickListener(this);

	View.OnClickListener settingClickListener = new SettingClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appData = (AppData) getApplicationContext();
		WindowStyler.applyStyle(getWindow());
		setContentView(R.layout.activity_main);
		loadingDialog = new LoadingDialog(this);
		DisplayMetrics outMetrics = new DisplayMetrics();
		// The screen height sizes the folder popup at 70 percent, for example 1920 px gives 1344
		// px.
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		screenHeight = outMetrics.heightPixels;
		// The layout must be set before initViews looks up views, and loadingDialog must exist
		// before scanImages shows it.
		initViews();
		scanImages();
		bindListeners();

	}

	/**
	 * Called once a scan finishes. It lists every entry name in largestDir, reverses the list, and
	 * rebuilds the grid adapter around it.
	 */
	final void showDirPhotos() {
		if (largestDir == null) {
			toaster.show("雅蠛蝶，一张图都没找到唉～", android.widget.Toast.LENGTH_SHORT);
			return;
		}
		dirFileNames = Arrays.asList(largestDir.list());
		Collections.reverse(dirFileNames);
		photoAdapter = new PhotoAdapter(getApplicationContext(), dirFileNames, R.layout.grid_item,
				largestDir.getAbsolutePath());
		photoGrid.setAdapter(photoAdapter);
		chooseDirText.setText("猛戳我选相册");
		totalCountText.setText(new StringBuilder(String.valueOf(totalImageCount)).append("张").toString());
	}

	/**
	 * A new popup is built after every scan, so it always shows the latest imageDirs. The dismiss
	 * listener restores brightness, and this activity receives the folder picks.
	 */
	final void showDirPopup() {
		dirPopup = new DirPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.7), imageDirs, LayoutInflater
				.from(getApplicationContext()).inflate(R.layout.list_dir, null));
		dirPopup.setOnDismissListener(new PopupDismissListener(this));
		dirPopup.setDirSelectListener(this);

	}

	/**
	 * Clearing the totals first keeps a rescan from adding to earlier counts. If storage is not
	 * mounted, no thread starts, so MainHandler never gets code 1 and the dialog is never shown.
	 */
	final void scanImages() {
		totalImageCount = 0;
		imageDirs.clear();
		largestDir = null;
		maxDirImageCount = 0;
		scannedDirs = new HashSet();
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			toaster.show("雅蠛蝶，连存储都没找好吗亲？...", android.widget.Toast.LENGTH_SHORT);
			return;
		}
		loadingDialog.setMessage("拼命加载中，等下就好啦");
		loadingDialog.show();
		new Thread(new ScanImagesTask(this)).start();
	}

	private void initViews() {
		photoGrid = (GridView) findViewById(R.id.id_gridView);
		chooseDirText = (TextView) findViewById(R.id.id_choose_dir);
		totalCountText = (TextView) findViewById(R.id.id_total_count);
		cutButton = (ImageView) findViewById(R.id.image_cut);
		refreshButton = (ImageView) findViewById(R.id.imageView_refresh);
		bottomBar = (RelativeLayout) findViewById(R.id.id_bottom_ly);
		settingButton = (ImageView) findViewById(R.id.imageView_setting);
		albumButton = (ImageView) findViewById(R.id.album);
		titleText = (TextView) findViewById(R.id.tv_title);
		updateTitle("小姐，慢点剪", cutWidth, cutHeight);
		List items = createSettingItems();
		listPopupMenu = new ListPopupMenu(this);
		listPopupMenu.setData(items);
		listPopupMenu.setOnItemClickListener(settingItemListener);

	}

	private void bindListeners() {
		bottomBar.setOnClickListener(new AlbumClickListener(this));
		cutButton.setOnClickListener(new ProcessClickListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		settingButton.setOnClickListener(settingClickListener);

	}

	/**
	 * The order fixes the positions that SettingItemClickListener switches on: 0 is 2 by 2, 1 is 3
	 * by 3 and 2 is the about dialog.
	 */
	private List createSettingItems() {
		List items = new ArrayList();
		Map item1 = new HashMap();
		item1.put("title", "怒切4块");
		item1.put("icon", R.drawable.cut2);
		items.add(item1);
		Map item2 = new HashMap();
		item2.put("title", "怒切9块");
		item2.put("icon", R.drawable.cut2);
		items.add(item2);
		Map item3 = new HashMap();
		item3.put("title", "关于");
		item3.put("icon", R.drawable.faceicon);
		items.add(item3);
		return items;
	}

	@Override
	public void onDirSelected(ImageDir dir) {
		largestDir = new File(dir.getPath());
		dirFileNames = Arrays.asList(largestDir.list(new ImageNameFilter(this)));
		Collections.reverse(dirFileNames);
		photoAdapter = new PhotoAdapter(getApplicationContext(), dirFileNames, R.layout.grid_item,
				largestDir.getAbsolutePath());
		photoGrid.setAdapter(photoAdapter);
		totalCountText.setText(new StringBuilder(String.valueOf(dir.getCount())).append("张").toString());
		chooseDirText.setText(dir.getName());
		dirPopup.dismiss();
	}

	/**
	 * The grid size is appended as width×height; for example, 2 and 2 end the title with 2×2.
	 */
	public void updateTitle(String title, int cutWidth, int cutHeight) {
		titleText.setText(new StringBuilder(String.valueOf(title)).append(" | 怒切成 ").append(cutWidth).append("×")
				.append(cutHeight).toString());

	}
}
