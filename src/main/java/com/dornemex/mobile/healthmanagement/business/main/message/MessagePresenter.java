/*
 * Loads and maintains the main message list. refresh shows a spinner and loads stored messages on
 * its first call; later calls wake threads that wait on the adapter. It then fetches message IDs,
 * and MessageSubscriber passes the first ID to loadMessagesAfter, which requests newer messages
 * from the server and unsubscribes the ID subscribers. updateMessages merges incoming messages
 * into the adapter: each one moves to the top, and a matching existing entry adds its unread count
 * to it. The loading and messagesLoaded flags together decide when finishLoading hides the
 * spinner.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.main.view.MessageView;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.dao.message.MessageService;
import com.dornemex.mobile.healthmanagement.dao.message.MessageServiceImpl;
import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;
import com.dornemex.mobile.healthmanagement.model.request.message.NewMessageReq;
import com.dornemex.mobile.healthmanagement.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<MessageView> {

	MessageService repository = new MessageServiceImpl();
	MessageView messageView = getView();
	SimpleRecyclerAdapter<MainMessageItemDto> adapter =  null;
	private List<MainMessageItemDto> messages  =  new ArrayList<>();
	/**
	 * ID subscribers, newest first; loadMessagesAfter unsubscribes all of them whenever it runs.
	 */
	private List<Subscriber> subscriptions = new ArrayList<>();
	/**
	 * Set by loadMessagesAfter and by MessageSubscriber's empty and error paths; finishLoading
	 * hides the spinner only when this and messagesLoaded are both true, and then clears this
	 * flag.
	 */
	boolean loading = false;
	boolean messagesLoaded = false;
	/**
	 * Ensures only the first refresh loads the stored messages.
	 */
	boolean firstLoad = true;

	public MessagePresenter(MessageView view, Context context) {
		super(view, context);
	}

	public void refresh(){
		messageView.showLoading();
		if(firstLoad){
			loadInitial();
			firstLoad = false;
		}else{
			wakeUpLoader();
		}
		loadAllIds();
	}

	/**
	 * Wakes waiters only once the adapter holds items; the monitor is the adapter itself, the same
	 * lock updateMessages takes.
	 */
	public void wakeUpLoader(){
		if (adapter !=  null && adapter.getItemCount() > 0 ) {
			synchronized (adapter) {
				adapter.notifyAll();
			}
		}
	}

	/**
	 * With no adapter yet, the incoming batch is not used, and a full load from storage starts
	 * instead.
	 */
	public void updateMessages(List<MainMessageItemDto> newMessages){
		synchronized (this) {
			if (newMessages != null && newMessages.size() > 0) {
				if (adapter == null)
					loadMessages();
				else {
					for (MainMessageItemDto newMessage: newMessages){
						// The view's return value is used as an adapter position for this notify
						// type; -1 means no entry of that type.
						int index = messageView.getUnreadCount(newMessage.getNotifyType().toString());
						if( index != -1){
						    MainMessageItemDto oldMessage = adapter.getItems().get(index);
							// For example, 3 new unread messages on top of 2 old ones give 5 on
							// the entry moved to position 0.
							newMessage.setUnReadCount(newMessage.getUnReadCount() + oldMessage.getUnReadCount());
							synchronized (adapter) {
								adapter.removeItem(oldMessage);
								adapter.addItem(0, newMessage);
								adapter.notifyDataSetChanged();
							}
						}
						if(index == -1){
							synchronized (adapter) {
								adapter.addItem(0, newMessage);
								adapter.notifyDataSetChanged();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * messagesLoaded is set as soon as the stored load is started, so finishLoading can hide the
	 * spinner once loading is also set.
	 */
	private void loadInitial(){
		loadMessages();
		messagesLoaded =  true;
		finishLoading();
	}

	private void loadMessages(){
	    subscribe(repository.loadMainMessages(), new LocalMessagesCallback(this));
	}

	/**
	 * 加载所有的消息id，仅加载ID
	 */
	private void loadAllIds(){
		messageView.showLoading();
		MessageSubscriber messageSubscriber = null;
		try {
			messageSubscriber = new MessageSubscriber(this);
			// Runs the ID query on the IO scheduler and delivers results on the main thread.
			repository.loadMessageIds().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(messageSubscriber);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// The subscriber is recorded at the front even if subscribing threw, so
			// loadMessagesAfter can still unsubscribe it.
			if(messageSubscriber != null)
				subscriptions.add(0, messageSubscriber);
		}
	}

	/**
	 * 加载全部的消息内容
	 */
	void loadMessagesAfter(String lastMessageId, List<String> messageIds) {
		// Marks a server load as pending; finishLoading does nothing until this flag is set.
		loading = true;
		try {
			NewMessageReq messageReq = new NewMessageReq();
			messageReq.setLastMessageId(lastMessageId);
			Map<String, Object> params = MapUtils.objectToMap(messageReq);
			request(getDataManager().getNewestMessage(params), new NewMessageCallback(this, messageIds));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even when building the request fails, so every recorded ID subscriber is
			// cancelled and no further ID results arrive.
			if (subscriptions != null) {
				for (int i = 0; i < subscriptions.size(); i++) {
					Subscriber subscriber = subscriptions.get(i);
					if (null != subscriber && !subscriber.isUnsubscribed())
						subscriber.unsubscribe();
				}
			}
		}
	}

	int countByType(List<MainMessageItemDto> channels, NotifyType type){
		if(channels != null && channels.size() > 0){
			int count = 0;
			for (MainMessageItemDto item : channels){
				// Counts the items whose notify type equals the given type: [A, B, A] with A gives
				// 2, and null or empty input gives 0.
				count = item.getNotifyType().equals(type) ? ++count : count;
			}
			return count;
		}
		return 0;
	}

	/**
	 * Each call builds a new adapter over the given list and hands it to the view, replacing the
	 * adapter that updateMessages and wakeUpLoader work on.
	 */
	final void showMessages(List<MainMessageItemDto> messages){
		adapter = new MessageListAdapter(this, getContext(), R.layout.item_recy_main_msg_list, messages);
		adapter.setOnItemClickListener(new MessageItemClickListener(this));
		messageView.showMessages(adapter);
	}

	final void finishLoading(){
		if(loading && messagesLoaded){
			messageView.hideLoading();
			loading = false;
		}
	}


}
