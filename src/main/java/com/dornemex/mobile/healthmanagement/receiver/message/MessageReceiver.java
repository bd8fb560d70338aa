package com.dornemex.mobile.healthmanagement.receiver.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.AccountActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainTab;
import com.dornemex.mobile.healthmanagement.business.main.fragments.MessageFragment;
import com.dornemex.mobile.healthmanagement.business.message.MessageActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.constant.NotifyBusinessType;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.model.response.message.PushMessage;
import com.dornemex.mobile.healthmanagement.utils.ActivityStack;
import com.dornemex.mobile.healthmanagement.utils.DialogUtils;
import com.dornemex.mobile.healthmanagement.utils.EnumParser;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.NotificationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives push-message broadcasts while registered against one screen. The context passed to the
 * constructor, not the one given to onReceive, decides where a message is shown.
 */
public class MessageReceiver extends BroadcastReceiver {

    public static final String TAG = MessageReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only this explicit action is handled. Any other action registered on the same receiver
        // is ignored.
        if (intent.getAction().equals("com.dornemex.mobile.healthmanagement.receiver.message.MessageReceiver")) {
            Bundle bundle = intent.getExtras();
            String jsonString = bundle.getString("bundle_key_message_data");
            // A missing flag counts as true, so a notification is shown unless the sender asks
            // otherwise.
            Boolean showNotification = bundle.getBoolean("bundle_key_message_is_notification", true);
            handlePushMessage(jsonString, showNotification);
        }
    }

    private Context context;
    AlertDialog dialog = null;

    public MessageReceiver(Context context) {
        this.context = context;

    }

    /**
     * Business notifications are shown as dialogs inside the app. Every other type updates the
     * message list and the badge, or goes to the notification bar, depending on the current
     * screen.
     */
    private void handlePushMessage(String jsonString, Boolean showNotification) {
        PushMessage pushMessage = JsonUtils.fromJson(jsonString, PushMessage.class);

        // If the JSON cannot be parsed the result is null and the message is dropped without any
        // log.
        if (pushMessage != null) {
            NotifyType notifyType = pushMessage.getNotifyType();
            Message message = pushMessage.getMessgae();
            if (notifyType == NotifyType.BUSINESS) {
                NotifyBusinessType notifyBusinessType = EnumParser.toNotifyBusinessType(message.getNotifyTypeKey());
                // An unknown business key parses to null and is ignored. Business notifications
                // are also ignored unless the receiver was created with an AccountActivity.
                if (notifyBusinessType != null && context instanceof AccountActivity) {
                    final AccountActivity baseActivity = ((AccountActivity) context);
                    // REFRESH_TASK produces no visible result here.
                    if (notifyBusinessType != NotifyBusinessType.REFRESH_TASK) {
                        if (notifyBusinessType == NotifyBusinessType.LOGOUT) {
                            baseActivity.showDialog(message.getTitle(), message.getMark());
                        } else if (notifyBusinessType == NotifyBusinessType.PLAN_TASK_TIP) {
                            try {
                                // The dialog is attached to the registering activity, but the top
                                // activity must also be an AccountActivity. It is passed on so the
                                // plan detail page starts from the screen that is in front.
                                final Activity activity = ActivityStack.getInstance().getTopActivity();
                                if (activity != null && activity instanceof AccountActivity) {
                                    if (dialog == null) {

                                        dialog = DialogUtils
                                                .createNonCancelableDialog(baseActivity,
                                                        message.getTitle(),
                                                        message.getMark(),
                                                        baseActivity.getString(R.string.dialog_add_plan_task_yes),
                                                        baseActivity.getString(R.string.dialog_btn_skip),
                                                        new MessageDialogListener(this, baseActivity, message, activity));
                                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                        long[] pattern = {100, 400, 100, 400};   // 停止 开启 停止 开启
                                        // A repeat index of -1 plays the pattern once: wait 100
                                        // ms, vibrate 400 ms, wait 100 ms, vibrate 400 ms.
                                        vibrator.vibrate(pattern, -1);
                                    }
                                    dialog.show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e(TAG, e.getMessage());
                            }
                        }
                    }

                }
            } else {
                //仅针对主页的消息和"message"消息界面进行处理,其它界面的通知仅在通知栏显示
                LogUtils.i("MessageReceiver", context.toString());
                // On the main screen the badge is always refreshed. A bar notification is posted
                // only when the message tab is not the current one.
                if (context instanceof MainActivity) {
                    LogUtils.i("MessageReceiver", "mContext MainActivity");
                    MainActivity activity = (MainActivity) context;
                    refreshMainActivity(activity, notifyType);

                    MessageFragment fragment = (MessageFragment) activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainTab.MESSAGE.getIndex()));

                    // The item is added as unread here because the user is not looking at the
                    // message list.
                    if (activity.getCurrentTabIndex() != MainTab.MESSAGE.getIndex() && showNotification) {

                        NotificationUtils.showNotification(context, message, notifyType.toString());

                        addToMessageFragment(context, pushMessage, null);

                    } else if (notifyType.equals(NotifyType.REGISTER) && showNotification) {
                        NotificationUtils.showNotification(context, message, notifyType.toString());
                    } else if ((fragment != null && fragment.getPresenter() != null)) {

                        addToMessageFragment(context, pushMessage, null);
                    }
                } else if (context instanceof MessageActivity) {
                    LogUtils.i("MessageReceiver", "mContext MessageActivity");
                    MessageActivity activity = (MessageActivity) context;
                    // When the message screen already shows this type, it reloads in place and no
                    // notification is posted.
                    if (notifyType == activity.getNotifyType()) {
                        LogUtils.i("MessageReceiver", "直接显示新消息");
                        activity.getPresenter().loadMessages(notifyType.toString());

                    } else if (showNotification) {
                        NotificationUtils.showNotification(context, message, notifyType.toString());
                    }
                    // The open screen's type is passed in so that a message of the same type is
                    // stored as already read.
                    addToMessageFragment(context, pushMessage, activity.getNotifyType());

                } else if (context instanceof CommonWebActivity && showNotification) {
                    LogUtils.i("MessageReceiver", "mContext CommonWebActivity");
                    NotificationUtils.showNotification(context, message, notifyType.toString());
                } else if (showNotification) {
                    NotificationUtils.showNotification(context, message, notifyType.toString());
                }
                // Screens other than the main and message screens still record the message as
                // unread. The main and message branches above have already handled it.
                if (!(context instanceof MainActivity) && !(context instanceof MessageActivity)) {
                    //新加一条 作为未读消息 未读消息数加1
                    addToMessageFragment(context, pushMessage, null);
                }
            }
        }

    }


    private void refreshMainActivity(MainActivity baseActivity, NotifyType notifyType) {
        baseActivity.showMessageBadge();//设置未读数目
    }

    //处理消息 传入context 渲染界面用  如果不是MainActivity就从栈中查找  pushMessage消息内容 NotifyType刷新类型
    private void addToMessageFragment(Context context, PushMessage pushMessage, NotifyType notifyType) {
        MainActivity mainActivity = null;
        try {
            mainActivity = (MainActivity) context;
            if (mainActivity == null) {
                return;
            }
        } catch (Exception e) {
            mainActivity = ActivityStack.getInstance().findActivity(MainActivity.class);
            if (mainActivity == null)
                return;
        } finally {
            if (mainActivity != null) {
                MainMessageItemDto item = new MainMessageItemDto();
                item.setMsgId(pushMessage.getMsgId());
                item.setNotifyType(pushMessage.getNotifyType());
                item.setMessgae(pushMessage.getMessgae());
                item.setCreateDate(new Date());
                // The item is read only when notifyType equals the message's type. A null or
                // different type makes it unread with a count of 1.
                if (notifyType == null) {
                    item.setIsRead(false);
                    item.setUnReadCount(1);
                } else if (notifyType.equals(pushMessage.getNotifyType())) {
                    item.setIsRead(true);
                    item.setUnReadCount(0);
                } else {
                    item.setIsRead(false);
                    item.setUnReadCount(1);
                }
                List<MainMessageItemDto> presentList = new ArrayList<MainMessageItemDto>();
                MessageFragment messageFragment = (MessageFragment) mainActivity.getSupportFragmentManager()
                        .findFragmentByTag("1");
                if (messageFragment != null && messageFragment.getPresenter() != null) {
                    presentList.add(item);
                    messageFragment.getPresenter().updateMessages(presentList);
                }
            }
        }

    }

}
