/*
 * Edits the stored user's API URL, id, driver id and token. loadData reads the user, keeps a copy
 * of it in originalUser and fills the fields from it. Save writes the field values back, inserting
 * a default user first when none exists. Cancel restores the copied values. Both buttons then
 * refill the fields from the user.
 */
package com.torranix.driverapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.User;

import unnamed.BaseFragment;
import unnamed.HasTitle;
import unnamed.ObjectUtils;
import unnamed.UserRepository;

public class ApiSettings extends BaseFragment implements HasTitle {

    public UserRepository userRepository;
    @BindView public EditText etApi;
    @BindView public EditText etId;
    @BindView public EditText etDriverId;
    @BindView public EditText etToken;
    public User currentUser;
    /**
     * Copy taken in loadData; it covers url, id, driver id, token, settings and site id, but
     * Cancel restores only the first four.
     */
    public User originalUser;

    @Override public View a0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_api_settings, container, false);
        ButterKnife.bind(this, view);

        userRepository = User.getRepository(DriverApp.instance.daoSession);

        return view;
    }

    @Override public void loadData() {
        currentUser = userRepository.getUser();
        // originalUser is non-null after loadData even when no user is stored; it is then an empty
        // User.
        originalUser = new User();
        if (currentUser != null) {
            originalUser.setUrl(currentUser.getUrl());
            originalUser.setId(currentUser.getId());
            originalUser.setDriverId(currentUser.getDriverId());
            originalUser.setToken(currentUser.getToken());
            originalUser.setSettings(currentUser.getSettings());
            originalUser.setSiteId(currentUser.getSiteId());
        }

        populateFields();
    }

    /**
     * Leaves the fields untouched when there is no user; the two ids are shown with
     * String.valueOf.
     */
    public final void populateFields() {
        if (currentUser != null) {
            etApi.setText(currentUser.getUrl());
            etDriverId.setText(String.valueOf(currentUser.getDriverId()));
            etId.setText(String.valueOf(currentUser.getId()));
            etToken.setText(currentUser.getToken());
        }
    }

    @Override public int getTitle() {
        return R.string.api;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // With one argument this holds only when currentUser is null; the default user is
                // inserted so the update below has a row to write.
                if (!ObjectUtils.allNonNull(currentUser)) {
                    currentUser = new User();
                    currentUser.setId(0L);
                    currentUser.setDriverId(0L);
                    currentUser.setUrl("");
                    currentUser.setToken("");

                    currentUser.setSettings(true);
                    currentUser.setSiteId(0L);

                    userRepository.insert(currentUser);
                }

                //update the Api Endpoint
                long id = ObjectUtils.parseLong(etId.getText()
                                .toString(),
                        currentUser.getId());
                // The current ids are passed as the second argument to parseLong.
                long driverId = ObjectUtils.parseLong(etDriverId.getText()
                                .toString(),
                        currentUser.getDriverId());
                currentUser.setId(id);
                currentUser.setDriverId(driverId);

                currentUser.setUrl(etApi.getText()
                        .toString());
                currentUser.setToken(etToken.getText()
                        .toString());

                // After the update the fields are refilled, so they show the values as stored
                // rather than as typed.
                userRepository.dao.update(currentUser);
                populateFields();
                break;
            case R.id.btnCancel:
                //reset the Api Endpoint to the value we had when entering the screen
                if (ObjectUtils.allNonNull(currentUser, originalUser)) {
                    // Settings and site id are not restored here.
                    currentUser.setId(originalUser.getId());
                    currentUser.setDriverId(originalUser.getDriverId());
                    currentUser.setUrl(originalUser.getUrl());
                    currentUser.setToken(originalUser.getToken());
                    userRepository.dao.update(currentUser);
                    populateFields();
                }
                break;
        }
    }
}
