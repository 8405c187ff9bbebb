/*
 * Lists the stored notifications in a RecyclerView and shows a placeholder text when there are
 * none. Each refresh first deletes old notifications of one type and then reloads all of them into
 * the list the adapter holds. EventBus events drive the changes: a message click deletes that
 * notification and refreshes, and an incoming Notification schedules a reload one second later.
 * EventBus is registered between onStart and onStop, and pending reloads are disposed when the
 * view is destroyed.
 */
package com.torranix.driverapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.adapters.recycler_view.MessagesAdapter;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.Notification;
import com.torranix.driverapp.database.entities.NotificationDao;
import com.torranix.driverapp.views.DividerItemDecoration;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import unnamed.DateTimeUtils;
import unnamed.EntityRepository;
import unnamed.ObjectUtils;
import unnamed.ReloadConsumer;
import unnamed.TitledFragment;

public class MessagesFragment extends BaseFragment implements TitledFragment {

    @BindView(R.id.rvMessages) public RecyclerView rvMessages;
    @BindView(R.id.tvNoMessagesInfo) public DINBoldTextView tvNoMessagesInfo;

    public DaoSession daoSession;
    public List<Notification> notifications = new ArrayList<>();

    /**
     * Holds the delayed reloads, so onDestroyView can cancel them before the views go away.
     */
    public CompositeDisposable reloadDisposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_messages, container, false);
        ButterKnife.bind(this, rootView);

        daoSession = DriverApp.instance.daoSession;
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        reloadDisposables.clear();
        super.onDestroyView();
    }

    @Subscribe
    public void onErrorPressed(MessagesAdapter.MessageClickEvent e) {
        // The event position indexes this list, which is the same list instance given to
        // MessagesAdapter, so positions match what is on screen.
        Notification notif = notifications.get(e.position);
        Notification.getRepository(daoSession).dao.delete(notif);

        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotification(Notification notification) {
        // Each incoming notification schedules its own delayed ReloadConsumer call; the
        // subscriptions are added here so they can be cleared with the view.
        this.reloadDisposables.add(Observable.just(true).delay(1, TimeUnit.SECONDS).subscribe(new ReloadConsumer(this),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()));
    }

    @Override
    public void refreshData() {
        // The list is cleared and refilled in place rather than replaced, because the adapter
        // keeps a reference to it.
        notifications.clear();

        EntityRepository<Notification> notificationRepository = Notification.getRepository(daoSession);

        // remove matching notifications older than 16 hours
        long olderThan = DateTimeUtils.now() - 57600000;
        List<Notification> oldNotifications = notificationRepository.dao.queryBuilder()
                .where(NotificationDao.Properties.UnixTimestamp.le(olderThan),
                        NotificationDao.Properties.Type.a(1))
                .list();
        if(ObjectUtils.isNotEmpty(oldNotifications)) {
            notificationRepository.dao.deleteInTx(oldNotifications);
        }

        notifications.addAll(Notification.getRepository(daoSession).findAll());

        rvMessages.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The placeholder is hidden first and then shown only for an empty list.
        tvNoMessagesInfo.setVisibility(View.GONE);
        if(notifications.size() == 0) {
            tvNoMessagesInfo.setVisibility(View.VISIBLE);
        } else {
            // The adapter and the divider decoration are added only the first time; later
            // refreshes only notify, so decorations don't pile up.
            if(rvMessages.getAdapter() == null) {
                rvMessages.addItemDecoration(new DividerItemDecoration(getActivity(), null, true, true));
                rvMessages.setAdapter(new MessagesAdapter(notifications));
            } else {
                rvMessages.getAdapter().notifyDataSetChanged();
            }

        }
    }

    @Override
    public int getTitle() {
        return R.string.messages;
    }
}
