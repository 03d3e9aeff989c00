/*
 * Builds full-width dialogs, bottom-anchored and animated unless changed, whose layout depends on
 * which parts are set, and returns each one wrapped in LogisticsDialog, a thin handle that
 * forwards show, dismiss and cancelable. DialogBuilder gathers settings through chained setters;
 * create inflates and wires them, and show is create followed by showing.
 */
package com.brametra.logistics.base.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.brametra.logistics.R;

/**
 * 对话框工具：标题/消息对话框的按钮执行其监听后关闭对话框；setView的对话框由调用方自己关闭
 */
public class DialogUtil {

	/** 包装一个已设置好的ProgressDialog */
	public static LogisticsDialog createDialog(ProgressDialog dialog, Context context) {
		return new LogisticsDialog(dialog);
	}

	/**
	 * Keeps the platform Dialog private, so callers never touch its window or content setup.
	 */
	public static class LogisticsDialog {
		private final Dialog mDialog;

		LogisticsDialog(Dialog dialog) {
			mDialog = dialog;
		}

		public void show() {
			mDialog.show();
		}

		/** 未显示或已关闭时调用无作用 */
		public void dismiss() {
			mDialog.dismiss();
		}

		public void setCancelable(boolean cancelable) {
			mDialog.setCancelable(cancelable);
		}
	}

	public static class DialogBuilder {
		private final Context mContext;
		private String mTitle, mMessage, mPositive, mNegative;
		private View.OnClickListener mPositiveListener, mNegativeListener;
		private View mView;
		// 默认从底部滑出
		private int mGravity = Gravity.BOTTOM;
		private boolean mAnimated = true;

		public DialogBuilder(Context context) {
			mContext = context;
		}

		public DialogBuilder setTitle(String title) {
			mTitle = title;
			return this;
		}

		public DialogBuilder setMessage(String message) {
			mMessage = message;
			return this;
		}

		public DialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
			mPositive = text;
			mPositiveListener = listener;
			return this;
		}

		/** listener可为null：只关闭对话框 */
		public DialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
			mNegative = text;
			mNegativeListener = listener;
			return this;
		}

		public DialogBuilder setView(View view) {
			mView = view;
			return this;
		}

		public DialogBuilder setGravity(int gravity) {
			mGravity = gravity;
			return this;
		}

		public DialogBuilder setAnimated(boolean animated) {
			mAnimated = animated;
			return this;
		}

		public LogisticsDialog create() {
			Dialog dialog = new Dialog(mContext);
			LogisticsDialog result = new LogisticsDialog(dialog);
			// One button is used only when neither a negative button nor a custom view is set;
			// e.g. setView without setNegativeButton still picks the yes-or-no layout, with its
			// cancel button hidden.
			boolean one = mNegative == null && mView == null;
			View root = LayoutInflater.from(mContext).inflate(
					one ? R.layout.dialog_common_2 : R.layout.dialog_common_yes_or_no, null);
			// Title and message get no listener, and text() also skips click wiring for their ids.
			text(root, R.id.title, mTitle, null, result);
			text(root, R.id.message, mMessage, null, result);
			if (one) {
				text(root, R.id.btn, mPositive, mPositiveListener, result);
			} else {
				text(root, R.id.confirm, mPositive, mPositiveListener, result);
				text(root, R.id.cancel, mNegative, mNegativeListener, result);
				// The custom view goes into the two-button layout's container, and its clicks are
				// not wired here.
				if (mView != null) {
					((ViewGroup) root.findViewById(R.id.container)).addView(mView);
				}
			}
			// This must be requested before setContentView, which the platform enforces by
			// throwing.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(root);
			Window window = dialog.getWindow();
			// A transparent background with full width and wrapped height lets the layout's root
			// draw its own shape across the screen at the chosen gravity.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setGravity(mGravity);
			if (mAnimated) {
				window.setWindowAnimations(android.R.style.Animation_InputMethod);
			}
			return result;
		}

		/** 文字为null时隐藏；按钮先执行监听再关闭对话框 */
		private void text(View root, int id, String text, final View.OnClickListener listener,
				final LogisticsDialog dialog) {
			TextView tv = (TextView) root.findViewById(id);
			if (text == null) {
				tv.setVisibility(View.GONE);
				return;
			}
			tv.setText(text);
			// Any other id is treated as a button: the wrapper runs the caller's listener first
			// and then dismisses, so the listener cannot keep the dialog open.
			if (id != R.id.title && id != R.id.message) {
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onClick(v);
						}
						dialog.dismiss();
					}
				});
			}
		}

		/**
		 * Returns the handle so the caller can dismiss the dialog later.
		 */
		public LogisticsDialog show() {
			LogisticsDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
