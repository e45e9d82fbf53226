/*
 * Handles system download broadcasts: when a download completes it looks up that download's local
 * file through DownloadManager and launches the package installer for it, and when the download
 * notification is clicked it opens the system downloads list. On Android 7.0 and above the file is
 * exposed through a FileProvider with read permission granted. On 8.0 and above, if the app may
 * not request installs, the unknown-sources settings screen opens instead. Exceptions during
 * lookup or install are printed and swallowed.
 */
package com.briberio.im.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.briberio.im.basic.LogUtils;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only these two DownloadManager actions are handled; any other action is ignored.
		if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
			LogUtils.e("zz","DownloadReceiver ACTION_DOWNLOAD_COMPLETE");
			// If the extra is absent, -1 is used, which matches no download, so the lookup in
			// installApk fails inside its catch.
			long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
			installApk(context, downloadId);
		} else if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
			Intent viewDownloadIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
			// A receiver context is not an activity, so NEW_TASK is needed to start an activity
			// from it.
			viewDownloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(viewDownloadIntent);
		}
	}

	/**
	 * 自动安装apk
	 *
	 * @param context
	 */
	private static void installApk(Context context, long downloadApkId) {
		try {
			DownloadManager dManager =(DownloadManager)context.getSystemService(context.DOWNLOAD_SERVICE);
			DownloadManager.Query query = new DownloadManager.Query();

			query.setFilterById(downloadApkId);
			Cursor c = dManager.query(query);
			Intent install = new Intent(Intent.ACTION_VIEW);
			String filename;
			try {
				// The finally block closes the cursor even when reading the column throws.
				c.moveToFirst();
				filename = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
			} finally {
				c.close();
			}
			install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri fileUri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				//android 7.0及以上通过FileProvider提供文件Uri
				String name = "";
				// A null local URI leaves name empty rather than passing null into Uri.parse.
				if (filename != null) {
					name = Uri.parse(filename).getPath();
				}
				// The authority must match a FileProvider declared for this package.
				fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(name));
				//授予临时读取权限
				install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					if (!context.getPackageManager().canRequestPackageInstalls()) {
						// Returning here means this download is not installed; it must be
						// triggered again once permission is granted.
						startInstallPermissionSettingActivity(context);
						return;
					}
				}
			} else {
				fileUri = Uri.parse(filename);
			}

			install.setDataAndType(fileUri, "application/vnd.android.package-archive");
			handleDownloadedApk(context, install);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void handleDownloadedApk(Context context, Intent install) {
		// Starting only when an activity resolves avoids ActivityNotFoundException.
		if (install.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(install);
		}
	}

	/**
	 * 开启设置安装未知来源应用权限界面
	 *
	 * @param context
	 */
	private static void startInstallPermissionSettingActivity(Context context) {
		// The package URI scopes the settings screen to this app.
		Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
