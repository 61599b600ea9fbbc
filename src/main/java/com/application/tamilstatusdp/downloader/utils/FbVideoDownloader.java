/*
 * Turns a video page URL into a direct media link by one of three routes, picked by myselmethode
 * in DownloadVideo, and hands the result to facebookCallBack.sendLink, which gets an empty string
 * when nothing is found. Each route is an AsyncTask: the fetch runs in doInBackground and the
 * callback or quality dialog runs in onPostExecute. The tasks share the static downlink, so
 * DownloadVideo must set it before a task starts. createDirectory separately builds the folder
 * path under public Downloads where saved videos can go.
 */
package com.application.tamilstatusdp.downloader.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.downloader.model.VideoModel;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

@Keep
public class FbVideoDownloader implements VideoDownloader {

    /**
     * Shared by every instance: DownloadVideo writes it before starting a task, the tasks read it
     * in doInBackground, and Fbwatch_myown resets it to an empty string once it has sent a result
     * or failed.
     */
    public static String downlink;
    /**
     * Written with the HD link by Fbwatch_fbdown after a successful parse.
     */
    String matag;
    /**
     * 0 scrapes the mobile page directly, 1 and 2 each post the link to a different external
     * downloader page.
     */
    int myselmethode;
    /**
     * Receives either a direct media URL or an empty string meaning no link was found.
     */
    FacebookCallBack facebookCallBack;
    private Context context;
    private String VideoURL;
    private String VideoTitle;
    private long DownLoadID;

    /**
     * Only stores its arguments; no network work happens until DownloadVideo is called.
     */
    public FbVideoDownloader(Context context, String url, int myselmethode, FacebookCallBack facebookCallBack) {
        this.context = context;
        this.VideoURL = url;
        this.myselmethode = myselmethode;
        this.facebookCallBack = facebookCallBack;
    }

    // Index of the n-th (zero-based) occurrence of substr in str, or -1.
    private static int ordinalIndexOf(String str, String substr, int n) {
        int pos = -1;
        // Each pass searches from one past the previous hit, and the post-decrement makes n=0 stop
        // after the first search. Example: str "a.b.c", substr ".", n=1 finds 1, then 3, and
        // returns 3; a miss gives -1, which also ends the loop.
        do {
            pos = str.indexOf(substr, pos + 1);
        } while (n-- > 0 && pos != -1);
        return pos;
    }

    @Override
    public String createDirectory() {
        // DIRECTORY_DOWNLOADS is appended again below the public Downloads directory, so the final
        // folder is nested as Download/Download/Facebook Videos.
        String mainDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator;
        File dir = new File(mainDirectory);
        if (!dir.exists()) {
            // mkdirs also creates any missing parents, so only the first run creates anything.
            dir.mkdirs();
        }

        dir = new File(dir.getPath() + File.separator + "Facebook Videos");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Returned without a trailing separator, so callers add one before a file name.
        return dir.getPath();
    }

    @Override
    public String getVideoId(final String videoURL) {
        return videoURL;
    }

    @Override
    public void DownloadVideo() {


        try {

            // Reset from VideoURL on every call, so rewriting from an earlier call does not carry
            // over.
            downlink = VideoURL;
            // Any value other than 0, 1 or 2 starts no task and never calls the callback.
            switch (myselmethode) {

                case 0:
                    // Scrape the mobile site directly
                    if (VideoURL.contains("www.facebook")) {
                        // The mobile page carries the ld+json script block that Fbwatch_myown
                        // reads contentUrl from.
                        downlink = downlink.replace("www.facebook", "m.facebook");
                    }
                    // story.php links keep their own query. Every other link gets this fixed query
                    // appended, after the link's own query when it has one.
                    if (!downlink.contains("story.php")) {
                        downlink = downlink + (downlink.contains("?") ? "&" : "?") + "refsrc=https%3A%2F%2Fm.facebook.com%2F&refid=28&_rdr";
                    }
                    // The task reads the rewritten downlink when it runs, so it must be started
                    // after the rewriting above.
                    new Fbwatch_myown().execute();

                    break;
                case 1:
                    // Routes 1 and 2 send the link exactly as given, with no mobile rewriting and
                    // no added query.
                    new Fbwatch_getfvid().execute();
                    break;
                case 2:
                    new Fbwatch_fbdown().execute();
                    break;


            }

        } catch (Exception e) {
            // Only failures while choosing and starting a task land here, such as a null VideoURL;
            // network and parsing failures are handled inside each task.
            iUtils.ShowToast(context, context.getResources().getString(R.string.error_msg));
        }
    }

    /**
     * Fetches the page at downlink and sends the contentUrl of each application/ld+json script
     * block to the callback.
     */
    public class Fbwatch_myown extends AsyncTask<String, Void, Document> {

        /**
         * Stays null when the fetch fails, and that null is what onPostExecute receives.
         */
        Document RoposoDoc;
        String VideoUrl = "";

        public Fbwatch_myown() {
        }

        @Override
        public Document doInBackground(String... params) {
            String user_agent;
            // nextInt(2) yields 0 or 1, so each of the two user-agent strings is chosen about half
            // the time.
            int selectUserAgent = new Random().nextInt(2);
            if (selectUserAgent == 0) {
                user_agent = "Mozilla/5.0 (Linux; Android 5.0.2; SAMSUNG SM-G925F Build/LRX22G) AppleWebKit/537.36 (KHTML, like Gecko) SamsungBrowser/4.0 Chrome/44.0.2403.133 Mobile Safari/537.36";
            } else {
                user_agent = "Mozilla/5.0 (Linux; U; Android 4.1.1; en-gb; Build/KLP) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Safari/534.30";
            }
            try {

                RoposoDoc = Jsoup.connect(downlink).header("Accept", "*/*").userAgent(user_agent).get();

            } catch (Exception e) {

                // After this toast, the null document makes response.select throw in
                // onPostExecute, whose catch sends an empty string.
                iUtils.ShowToast(context, context.getResources().getString(R.string.error_msg));
            }
            return RoposoDoc;
        }


        @Override
        public void onPostExecute(Document response) {

            try {
                System.out.println("myresponseis111 exp166 " + response);


                AbstractCollection<Element> myvalue = response.select("script");
                if (myvalue != null && myvalue.size() > 0) {

                    // The callback fires once per script element: sendLink(link) for each ld+json
                    // block and sendLink("") for every other script, so the receiver can get
                    // several calls, empty ones included, before or after a real link.
                    for (Element dx : myvalue) {

                        if (dx.attr("type").equals("application/ld+json")) {
                            JSONObject json = new JSONObject(dx.data());
                            System.out.println("myresponseis111 " + "list_of_qualities" + json.toString());
                            // getString throws JSONException when contentUrl is absent, which
                            // skips the remaining scripts and sends an empty string from the
                            // catch.
                            String link = (json.getString("contentUrl"));
                            System.out.println("myresponseis111 " + "list_of_qualities" + link);
                            facebookCallBack.sendLink(link);


                            downlink = "";
                        } else {

                            facebookCallBack.sendLink("");
                        }

                    }

                } else {

                    facebookCallBack.sendLink("");

                }


            } catch (Exception e) {
                System.out.println("myresponseis111 exp " + e.getMessage());

                downlink = "";
                facebookCallBack.sendLink("");
            }
        }
    }

    /**
     * Fetches a fixed short link rather than downlink and parses its ld+json contentUrl, but
     * passes the link to nothing; its only effects are clearing downlink or showing a toast on
     * error.
     */
    public class Fbwatch_tiktok extends AsyncTask<String, Void, Document> {

        Document RoposoDoc;
        String VideoUrl = "";

        public Fbwatch_tiktok() {
        }

        @Override
        public Document doInBackground(String... params) {

            try {


                RoposoDoc = Jsoup.connect("https://vm.tiktok.com/ZSQTnNWu/").header("Accept", "*/*").userAgent("PostmanRuntime/7.26.8").get();


            } catch (Exception e) {
                e.printStackTrace();
            }
            return RoposoDoc;
        }


        @Override
        public void onPostExecute(Document response) {

            try {
                System.out.println("myresponseis111 exp166 " + response);


                AbstractCollection<Element> myvalue = response.select("script");

                for (Element dx : myvalue) {

                    if (dx.attr("type").equals("application/ld+json")) {
                        JSONObject json = new JSONObject(dx.data());
                        System.out.println("myresponseis111 " + "list_of_qualities" + json.toString());
                        String link = (json.getString("contentUrl"));
                        System.out.println("myresponseis111 " + "list_of_qualities" + link);


                        downlink = "";
                    }
                }


            } catch (Exception e) {
                System.out.println("myresponseis111 exp " + e.getMessage());

                downlink = "";
                iUtils.ShowToast(context, context.getResources().getString(R.string.error_msg));
            }
        }
    }

    /**
     * Posts downlink as the "url" form field to an external downloader page and offers HD, SD and
     * audio links from fixed anchor positions in the reply.
     */
    private class Fbwatch_getfvid extends AsyncTask<Void, Void, Void> {
        /**
         * Filled in doInBackground and read in onPostExecute, which AsyncTask runs after the
         * background work finishes; it stays empty when anything fails.
         */
        ArrayList<VideoModel> removeDuplicatesvalues = new ArrayList<>();
        /**
         * Built when the task is constructed, so context must already be usable at that point.
         */
        CharSequence[] charSequenceArr = new CharSequence[]{"" + context.getString(R.string.hdlink), "" + context.getString(R.string.sdlink), "" + context.getString(R.string.audioonly)};

        String title;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                Document doc = null;

                // Timeout is in milliseconds, so 100000 allows up to 100 seconds for the reply.
                doc = Jsoup.connect("https://www.getfvid.com/downloader").data("url", downlink).timeout(100000).post();


                // The 10th, 11th and 12th anchors of the reply are taken as HD, SD and audio. A
                // page with fewer than 12 anchors throws here, before any entry is added, so the
                // list stays empty.
                String hdlink = doc.select("a").get(9).attr("href");
                String sdlink = doc.select("a").get(10).attr("href");
                String audioOnly = doc.select("a").get(11).attr("href");

                Log.e("TextLink myrrr 0 ", hdlink);
                Log.e("TextLink myrrr 0.5 ", sdlink);
                Log.e("TextLink myrrr 1 ", audioOnly);


                // In the order of the dialog's labels: HD, SD, audio.
                VideoModel temp = new VideoModel();
                temp.setUrl(hdlink);
                removeDuplicatesvalues.add(temp);
                VideoModel temp1 = new VideoModel();
                temp1.setUrl(sdlink);
                removeDuplicatesvalues.add(temp1);
                VideoModel temp2 = new VideoModel();
                temp2.setUrl(audioOnly);
                removeDuplicatesvalues.add(temp2);


            } catch (Exception ex) {

                iUtils.ShowToast(context, context.getResources().getString(R.string.error_msg));
                ex.printStackTrace();


            }
            return null;
        }


        @Override
        protected void onPostExecute(Void args) {
            try {
                // An empty list means the request or parsing failed, which is reported as an empty
                // link.
                if (removeDuplicatesvalues.size() > 0) {

                    // The index of the picked item matches the list index because both follow the
                    // HD, SD, audio order.
                    new AlertDialog.Builder(context).setTitle(context.getString(R.string.select_quality)).setItems(charSequenceArr, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            facebookCallBack.sendLink(removeDuplicatesvalues.get(which).getUrl());
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        // Cancel only closes the dialog and never calls the callback; with
                        // setCancelable(false), back presses and outside taps do not close it.
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).setCancelable(false).show();

                } else {
                    facebookCallBack.sendLink("");

                }

            } catch (Exception e) {

                // Unlike Fbwatch_fbdown, this path shows a toast but sends nothing to the
                // callback.
                iUtils.ShowToast(context, context.getResources().getString(R.string.error_msg));


            }
        }
    }

    /**
     * Posts downlink as the "URLz" form field to a second external downloader page and reads the
     * first anchor inside the elements with ids hdlink and sdlink.
     */
    private class Fbwatch_fbdown extends AsyncTask<Void, Void, Void> {
        ArrayList<VideoModel> removeDuplicatesvalues = new ArrayList<>();
        /**
         * Two labels for the two entries added below, in the same HD then SD order.
         */
        CharSequence[] charSequenceArr = new CharSequence[]{"" + context.getString(R.string.hdlink), "" + context.getString(R.string.sdlink)};

        String title;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                Document doc = null;

                doc = Jsoup.connect("https://fbdown.net/download.php").data("URLz", downlink).timeout(100000).post();


                // getElementById returns null and first() returns null when the page lacks them,
                // throwing here; both lookups run before any add, so a failure leaves the list
                // empty.
                String hdlink = doc.body().getElementById("hdlink").select("a").first().attr("href");
                String sdlink = doc.body().getElementById("sdlink").select("a").first().attr("href");


                Log.e("TextLink", hdlink);


                VideoModel temp = new VideoModel();
                temp.setUrl(hdlink);
                removeDuplicatesvalues.add(temp);


                VideoModel temp1 = new VideoModel();
                temp1.setUrl(sdlink);
                removeDuplicatesvalues.add(temp1);


                matag = hdlink;


                Log.e("Main12346", hdlink);


            } catch (Exception ex) {

                iUtils.ShowToast(context, context.getResources().getString(R.string.error_msg));

                ex.printStackTrace();


            }
            return null;
        }


        @Override
        protected void onPostExecute(Void args) {
            try {
                // Same empty-list rule as the other route: no parsed links means an empty string
                // goes to the callback.
                if (removeDuplicatesvalues.size() > 0) {

                    new AlertDialog.Builder(context).setTitle(context.getString(R.string.select_quality)).setItems(charSequenceArr, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            facebookCallBack.sendLink(removeDuplicatesvalues.get(which).getUrl());
                        }
                    }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).setCancelable(false).show();

                } else {
                    facebookCallBack.sendLink("");

                }

            } catch (Exception e) {

                iUtils.ShowToast(context, context.getResources().getString(R.string.error_msg));
                // Sends an empty string after the toast so the caller is not left waiting for a
                // result.
                facebookCallBack.sendLink("");

            }
        }
    }


}
