/*
 * Starts picture capture from one Activity: getPic offers the camera or the gallery, doCropPhoto
 * sends an image to a crop activity, and getPath turns a returned Uri into a file path. Each
 * launch reports back to that Activity's onActivityResult.
 */
package com.brametra.logistics.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;

import com.brametra.logistics.R;

import java.io.File;

/**
 * 拍照/相册选图/裁剪：拍照结果请求码1000，相册1001，裁剪1002，结果回到构造时传入的Activity
 */
public class TakingPhotoUtil {

	/**
	 * Static and only ever incremented, so names made in the same millisecond still differ.
	 */
	private static int sCount = 0;
	private final Activity mActivity;

	public TakingPhotoUtil(Activity activity) {
		mActivity = activity;
	}

	/** 每次返回一个新的图片文件路径 */
	public String getPhotoFileName() {
		File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + (sCount++) + ".jpg").getAbsolutePath();
	}

	/** 选择拍照（写入cacheUri）或从相册选取 */
	public void getPic(final Uri cacheUri) {
		View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_chose_pic, null);
		// No title, message or button texts are set, so every built-in part stays hidden and only
		// the two handlers below close the dialog.
		final DialogUtil.LogisticsDialog dialog = new DialogUtil.DialogBuilder(mActivity).setView(view).create();
		view.findViewById(R.id.dialog_btn_camera).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes the full image to cacheUri instead of returning a thumbnail.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, cacheUri);
				mActivity.startActivityForResult(intent, 1000);
			}
		});
		view.findViewById(R.id.dialog_btn_album).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				mActivity.startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1001);
			}
		});
		dialog.show();
	}

	/** 裁剪in，结果写入out */
	public void doCropPhoto(Uri in, Uri out) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(in, "image/*");
		// Asks for a 1:1 crop saved as JPEG to out; return-data is false, so no bitmap comes back
		// in the result.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
		mActivity.startActivityForResult(intent, 1002);
	}

	/** 相册返回的Uri对应的文件路径 */
	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		String selection = null;
		String[] args = null;
		if (DocumentsContract.isDocumentUri(context, uri)) {
			// Document ids look like type:id. External-storage ids become a path under external
			// storage, and any other id is looked up by its last part as an image row id.
			String[] id = DocumentsContract.getDocumentId(uri).split(":");
			if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
				return Environment.getExternalStorageDirectory() + "/" + id[1];
			} else {
				uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				selection = "_id=?";
				args = new String[] { id[id.length - 1] };
			}
		}
		// Reads the _data column of the first row; a null cursor or no rows gives null.
		Cursor cursor = context.getContentResolver().query(uri, new String[] { "_data" }, selection, args, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
