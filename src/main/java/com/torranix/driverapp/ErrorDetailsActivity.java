/*
 * Screen that shows one stored response error, loaded by the "errorId" intent extra, and lets the
 * user send it as a password-protected zip. Each resume reloads the first user and refills the
 * text fields, using placeholder strings for empty values. The URL is shown only when that user
 * exists and its settings flag is true. Reporting needs storage write permission: the error text
 * is written to a file, zipped into a "DriverAppZip" folder, and offered through a send chooser.
 * Each zip path sent is recorded so the files can be deleted in onDestroy.
 */
package com.torranix.driverapp;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.ResponseError;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.utils.ConstantsJni;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ColorStateLists;
import unnamed.DateTimeUtils;
import unnamed.EntityRepository;
import unnamed.ObjectUtils;
import unnamed.ZipArchive;
import unnamed.ZipParameters;

public class ErrorDetailsActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView
    public DINBoldTextView tvUrl;

    @BindView
    public DINBoldTextView tvExceptionMessage;

    @BindView
    public DINBoldTextView tvError;

    @BindView
    public DINBoldTextView tvType;

    public List<String> reportPaths;
    public DaoSession daoSession;
    public ResponseError error;
    public User user;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_details);
        setMenuEnabled(false);
        ButterKnife.a(this, getWindow().getDecorView());

        daoSession = DriverApp.instance.daoSession;
        // Defaults to 0 when the extra is absent; the loaded error is used by every resume without
        // a null check.
        long errorId = getIntent().getLongExtra("errorId", DEFAULT_VALUE);
        error = new EntityRepository<>(daoSession.getResponseErrorDao()).load(errorId);
    }

    @Override
    public void onPrepareResume() {
        user = User.getRepository(daoSession).findFirst();
        setTitle(error.getKind());
        setSubtitle("");
        tvType.setText(ObjectUtils.hasText(error.getType()) ? error.getType() : getString(R.string.no_return_type));
        // If there is no user, or the user's settings flag is false, the URL is replaced by an
        // "unavailable" string.
        if (ObjectUtils.isNotNull(user) && user.getSettings()) {
            tvUrl.setText(ObjectUtils.hasText(error.getUrl()) ? error.getUrl() : getString(R.string.no_url));
        } else {
            tvUrl.setText(R.string.unavailable);
        }
        tvExceptionMessage.setText(ObjectUtils.hasText(error.getExceptionMessage()) ? error.getExceptionMessage() : getString(R.string.no_exception_message_recorded));
        tvError.setText(ObjectUtils.hasText(error.getError()) ? error.getError() : getString(R.string.no_error_message));
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Any view other than the report button closes the screen; the binding routes only the
        // back and report buttons here.
        switch (view.getId()) {
            case R.id.btnReport:
                reportError();
                break;
            default:
                finish();
                break;
        }
    }

    private void reportError() {
        ResponseError error = this.error;
        // Without permission, a permission dialog is shown and registered under key "5", and
        // nothing is written. The user must tap report again after granting it.
        if (ColorStateLists.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Dialog d = ObjectUtils.createPermissionDialog(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            registerDialog("5", d);
            d.show();
        } else {
            String fileName = DateTimeUtils.getFilePath("error_data", getString(R.string.txt));
            String content = error.toString();

            // The stream is closed in finally, whether or not the write succeeded. written is set
            // only after write returns normally.
            FileOutputStream outputStream = null;
            File file = new File(fileName);
            boolean written = false;
            try {
                outputStream = new FileOutputStream(file);
                outputStream.write(content.getBytes());
                written = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed write leaves no file to attach
            if (!written || !file.exists()) {
                file = null;
            }

            // A null id falls back to 0 before formatting, so the zip name always has an id part.
            String errorId = DateTimeUtils.formatFileName(String.valueOf(error.getId() == null ? 0 : error.getId()));
            File dir = new File(DateTimeUtils.getStorageDirectory(), "DriverAppZip");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Locale.ENGLISH keeps the pattern's digits ASCII whatever the device locale. The zip
            // is named "<id>_<yyyy-MM-dd_HHmmss>.zip" inside the zip folder.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.ENGLISH);
            String timeStamp = sdf.format(new Date());
            fileName = dir.getAbsolutePath() + File.separator + errorId + "_" + timeStamp + ".zip";

            ZipArchive zipFile = null;
            try {
                ZipArchive archive = new ZipArchive(fileName);
                ZipParameters parameters = new ZipParameters();
                parameters.d = true;
                parameters.e = 99;
                parameters.g = 3;
                // The zip password comes from the native constants and is applied only when it is
                // not null.
                String zipPass = ConstantsJni.getInstance().zipPassword();
                if (zipPass != null) {
                    parameters.f = zipPass.toCharArray();
                }
                List<File> filesToAdd = new ArrayList<>();
                filesToAdd.add(file);
                archive.addFiles(filesToAdd, parameters, false, -1);

                // The plain text file is deleted once it has been added, so only the zip stays on
                // storage.
                file.delete();
                zipFile = archive;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // zipFile is set only at the end of the try block, so any exception during archiving
            // leads to the toast branch.
            if (zipFile != null) {
                if (reportPaths == null) {
                    reportPaths = new ArrayList<>();
                }
                // The path is recorded so onDestroy can delete the zip after the send chooser has
                // used it.
                reportPaths.add(new File(zipFile.path).getAbsolutePath());
                Intent resultIntent = new Intent(Intent.ACTION_SEND);
                resultIntent.setType("text/plain");
                resultIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ConstantsJni.getInstance().errorReportEmail()});
                resultIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(getString(R.string.driver_app_error_s), error.getKind()));
                resultIntent.putExtra(Intent.EXTRA_TEXT, "Password protected zip file, please send only to developers email.");
                resultIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(zipFile.path)));
                startActivity(Intent.createChooser(resultIntent, getString(R.string.pick_email_provider)));
            } else {
                ObjectUtils.showToast(this, R.string.unable_to_compress_file);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Every zip created during this screen's life is deleted here, whether or not it was
        // actually sent.
        if (ObjectUtils.hasItems(reportPaths)) {
            DateTimeUtils.deleteFiles(reportPaths);
        }
        super.onDestroy();
    }
}
