/*
 * Screen that takes a pasted or typed Instagram link and hands it to a background thread, which
 * fetches and downloads the post's media. download normalises the link, shows a progress dialog,
 * and picks the worker thread by whether a stored login exists. A failed fetch comes back through
 * downloadInstagramImageOrVideodata, which retries once with the cookie or offers the login
 * screen. A successful login result runs download again on the saved link. The dismiss helpers
 * switch to the UI thread, so they can be called from the worker threads.
 */
package com.application.tamilstatusdp.newpackages.downloader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.databinding.FragmentDownloadBinding;
import com.application.tamilstatusdp.downloader.LoginActivity;
import com.application.tamilstatusdp.newpackages.SharedPrefsForInstagram;
import com.application.tamilstatusdp.newpackages.iUtils;
import com.application.tamilstatusdp.newpackages.instawithlogin.ModelInstagramPref;

/**
 * Instagram posts by link: with the login kept, the logged-in page data is read
 * (DownloadInstagramOldWithLoginThread), else the public one (OldInstagramDownloadThread); each
 * media is downloaded. Without a usable login a private post asks for one.
 */
public class DownloadMainFragment extends Fragment {
    public Activity myselectedActivity;
    public WebView webViewInsta;
    public String myInstaUsername = "";
    public String myVideoUrlIs = "";
    public String myPhotoUrlIs = "";
    FragmentDownloadBinding binding;
    ProgressDialog progressDialog;
    /**
     * Normalised link of the latest request, kept so a login result can run it again.
     */
    String link = "";
    /**
     * Limits the cookie retry to one per download() call.
     */
    boolean retried;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDownloadBinding.inflate(inflater, container, false);
        myselectedActivity = getActivity();
        webViewInsta = new WebView(myselectedActivity);
        webViewInsta.getSettings().setJavaScriptEnabled(true);
        binding.btnDownload.setOnClickListener(v -> download(String.valueOf(binding.etURL.getText())));
        binding.ivLink.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) myselectedActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the first clipboard item's text into the field; nothing happens when the
            // clipboard is empty.
            if (clipboard.hasPrimaryClip()) binding.etURL.setText(clipboard.getPrimaryClip().getItemAt(0).getText());
        });
        return binding.getRoot();
    }

    void download(String text) {
        java.util.List<String> links = iUtils.extractUrls(text);
        // Only the first URL found is used, and it must contain instagram.com; anything else shows
        // the invalid-link toast.
        if (links.isEmpty() || !links.get(0).contains("instagram.com")) {
            Toast.makeText(myselectedActivity, getString(R.string.PleasevalidEnterLink), Toast.LENGTH_SHORT).show();
            return;
        }
        link = links.get(0).split("\\?")[0] + "?__a=1&__d=dis";
        // Reset on every new request, so each request can retry once.
        retried = false;
        // A new dialog on every call; dismissMyDialogFrag closes only the most recent one.
        progressDialog = new ProgressDialog(myselectedActivity);
        progressDialog.setMessage(getString(R.string.downloading));
        progressDialog.show();
        ModelInstagramPref login = new SharedPrefsForInstagram(myselectedActivity).getPreference();
        int agent = iUtils.getRandomNumber(iUtils.UserAgentsList.length);
        // Without a stored login the public thread runs with an empty cookie. With a login, the
        // cookie is also stored in iUtils.myInstagramTempCookies before the login thread starts.
        if (login == null) {
            new OldInstagramDownloadThread(link, "", agent, this).start();
        } else {
            iUtils.myInstagramTempCookies = cookie(login);
            new DownloadInstagramOldWithLoginThread(link, iUtils.myInstagramTempCookies, agent, this).start();
        }
    }

    /**
     * Builds the cookie string from the stored ids. Example: user id 42 and session s give
     * "ds_user_id=42; sessionid=s".
     */
    static String cookie(ModelInstagramPref login) {
        return "ds_user_id=" + login.PREFERENCE_USERID + "; sessionid=" + login.PREFERENCE_SESSIONID;
    }

    /**
     * A download that failed: tried once more with the login's cookie, else the user is asked to
     * log in.
     */
    public void downloadInstagramImageOrVideodata(String url, String cookie) {
        // Retries only when a cookie was given and no retry has run since download(). The public
        // thread's empty cookie goes straight to the login prompt.
        if (!cookie.isEmpty() && !retried) {
            retried = true;
            new DownloadInstagramOldWithLoginThread(url, cookie, iUtils.getRandomNumber(iUtils.UserAgentsList.length), this).start();
            return;
        }
        // Wrapped in runOnUiThread so the dialog work also runs correctly when called off the UI
        // thread.
        myselectedActivity.runOnUiThread(() -> {
            dismissMyDialogFrag();
            AlertDialog dialog = new AlertDialog.Builder(myselectedActivity).create();
            dialog.setTitle(getString(R.string.logininsta));
            dialog.setMessage(getString(R.string.urlisprivate));
            // Request code 200 links the login screen's result to onActivityResult below.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.logininsta),
                    (d, which) -> startActivityForResult(new Intent(myselectedActivity, LoginActivity.class), 200));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), (d, which) -> d.dismiss());
            dialog.show();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login runs download again on the saved link. Splitting on '?' removes the
        // parameters added earlier, the same ones are added back, and the newly stored login is
        // read.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) download(link);
    }

    public void dismissMyDialogFrag() {
        myselectedActivity.runOnUiThread(() -> {
            // The null and isShowing checks make early or repeated calls do nothing.
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        });
    }

    public void dismissMyDialogErrorToastFrag() {
        dismissMyDialogFrag();
        // Uses the newpackages iUtils imported above, not downloader.utils.iUtils.
        iUtils.ShowToast(myselectedActivity, getString(R.string.error_occ));
    }
}
