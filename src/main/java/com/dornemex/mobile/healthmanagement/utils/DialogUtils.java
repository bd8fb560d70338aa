package com.dornemex.mobile.healthmanagement.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dornemex.mobile.healthmanagement.R;

/**
 * Builders for support-library alert dialogs. Every variant goes through createAlertDialog, so a
 * null title or message simply leaves that element unset.
 */
public class DialogUtils {

	/**
	 * 创建一个Dialog
	 *
	 * @param context
	 * @param title   标题
	 * @param message 消息
	 * @return
	 */
	public static AlertDialog.Builder createAlertDialog(Context context, String title, String message) {
		// The AppCompatAlertDialogStyle theme is applied to every dialog built here.
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
		if (message != null) {
			builder.setMessage(message);
		}
		if (title != null) {
			builder.setTitle(title);
		}
		return builder;
	}

	/**
	 * 创建一个Dialog
	 *
	 * @param context
	 * @param titleRes           标题
	 * @param messageRes         消息
	 * @param positiveTextRes    积极的文本描述
	 * @param negativeTextRes    消极的文本描述
	 * @param onDialogClickListener
	 * @return
	 */
	public static AlertDialog createDialogFromResIds(Context context, int titleRes, int messageRes,
										   int positiveTextRes, int negativeTextRes,
										   DialogInterface.OnClickListener onDialogClickListener) {

		final String title = context.getString(titleRes);
		final String message = context.getString(messageRes);
		final String positiveText = context.getString(positiveTextRes);
		final String negativeText = context.getString(negativeTextRes);

		return createDialog(context, title, message, positiveText, negativeText, onDialogClickListener);
	}

	/**
	 * 创建一个Dialog
	 *
	 * @param context
	 * @param title              标题
	 * @param message            消息
	 * @param positiveText       积极的文本描述
	 * @param negativeText       消极的文本描述
	 * @param onDialogClickListener
	 * @return
	 */
	public static AlertDialog createDialog(Context context, String title, String message,
		String positiveText, String negativeText,
		DialogInterface.OnClickListener onDialogClickListener) {


		AlertDialog.Builder builder = createAlertDialog(context, title, message);

		// The same flag is passed that the non-cancelable and options variants use for back-key
		// cancel. Here it is true, so back and outside touch both dismiss.
		builder.setCancelable(true);
		// The same listener is registered for both buttons. Callers must tell them apart by the
		// "which" argument.
		builder.setPositiveButton(positiveText, onDialogClickListener);
		builder.setNegativeButton(negativeText, onDialogClickListener);
		AlertDialog aDialog = builder.show();
		// 点击dialog外区域可取消
		aDialog.setCanceledOnTouchOutside(true);
		return aDialog;
	}

	/**
	 * 创建一个Dialog
	 *
	 * @param context
	 * @param titleRes           标题
	 * @param message            消息
	 * @param positiveTextRes    积极的文本描述
	 * @param negativeTextRes    消极的文本描述
	 * @param onDialogClickListener
	 * @return
	 */
	public static AlertDialog createDialogWithMessage(Context context, int titleRes, String message,
												int positiveTextRes, int negativeTextRes,
												DialogInterface.OnClickListener onDialogClickListener) {

		// Every resource id must be valid, or getString throws Resources.NotFoundException.
		final String title = context.getString(titleRes);
		final String positiveText = context.getString(positiveTextRes);
		final String negativeText = context.getString(negativeTextRes);

		// Dialogs created this way cannot be dismissed by back or outside touch. Only the buttons
		// close them.
		return createDialogWithOptions(context, title, message, positiveText, negativeText, onDialogClickListener, false,false);
	}

	/**
	 * 创建一个Dialog，可以设置点击外部取消、按返回键取消
	 *
	 * @param context
	 * @param title              标题
	 * @param message            消息
	 * @param positiveText       积极的文本描述
	 * @param negativeText       消极的文本描述
	 * @param onDialogClickListener
	 * @return
	 */
	public static AlertDialog createDialogWithOptions(Context context, String title, String message,
		String positiveText, String negativeText,
		DialogInterface.OnClickListener onDialogClickListener, boolean backKeyCancelable, boolean outSideClickCanceable) {


		AlertDialog.Builder builder = createAlertDialog(context, title, message);
		// 设置BACK键是否可取消
		builder.setCancelable(backKeyCancelable);
		builder.setPositiveButton(positiveText, onDialogClickListener);
		builder.setNegativeButton(negativeText, onDialogClickListener);
		AlertDialog aDialog = builder.show();
		// 设置点击dialog外区域是否可取消
		aDialog.setCanceledOnTouchOutside(outSideClickCanceable);
		return aDialog;
	}

	/**
	 * 创建一个不可取消的Dialog，点击外部和返回键都不能取消
	 *
	 * @param context
	 * @param title              标题
	 * @param message            消息
	 * @param positiveText       积极的文本描述
	 * @param negativeText       消极的文本描述
	 * @param onDialogClickListener
	 * @return
	 */
	public static AlertDialog createNonCancelableDialog(Context context, String title, String message,
		String positiveText, String negativeText,
		DialogInterface.OnClickListener onDialogClickListener) {


		AlertDialog.Builder builder = createAlertDialog(context, title, message);
		// BACK键不可取消
		builder.setCancelable(false);
		builder.setPositiveButton(positiveText, onDialogClickListener);
		builder.setNegativeButton(negativeText, onDialogClickListener);
		AlertDialog aDialog = builder.show();
		// dialog外区域不可以点击取消
		aDialog.setCanceledOnTouchOutside(false);
		return aDialog;
	}
}
