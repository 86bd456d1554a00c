/*
 * Walks external storage on each query and returns one row per image file, with its time in
 * seconds.
 */
package phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the phone's MediaStore images provider (authority "media"), which Robolectric does
 * not have. It answers a query from the image files really found under external storage, with the
 * columns _data, mime_type and date_modified; the selection's arguments are the mime types to keep,
 * and a sort order sorts by date_modified.
 */
public class MediaStoreProvider extends ContentProvider {

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Unlike the real provider, uri, projection and the selection text are ignored, and any
		// sort order means oldest first by date_modified.
		List rows = new ArrayList();
		collect(Environment.getExternalStorageDirectory(), selectionArgs == null ? null : Arrays.asList(selectionArgs), rows);
		if (sortOrder != null) {
			Collections.sort(rows, new Comparator() {
				@Override
				public int compare(Object a, Object b) {
					return Long.compare((Long) ((Object[]) a)[2], (Long) ((Object[]) b)[2]);
				}
			});
		}
		MatrixCursor cursor = new MatrixCursor(new String[] { "_data", "mime_type", "date_modified" });
		for (int i = 0; i < rows.size(); i++) {
			cursor.addRow((Object[]) rows.get(i));
		}
		return cursor;
	}

	private void collect(File dir, List mimeTypes, List rows) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			String mimeType = URLConnection.guessContentTypeFromName(files[i].getName());
			if (files[i].isDirectory()) {
				collect(files[i], mimeTypes, rows);
			} else if (mimeType != null && mimeType.startsWith("image/") && (mimeTypes == null || mimeTypes.contains(mimeType))) {
				rows.add(new Object[] { files[i].getAbsolutePath(), mimeType, Long.valueOf(files[i].lastModified() / 1000) });
			}
		}
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
