/*
 * Shows one picture inside business-card style frame templates in a RecyclerView, where the order
 * list holds one template number (1 to 13) per row. Row 0 is the live frame: its template layout
 * is inflated as the row itself, filled with the firm image, name, mobile, email, address and
 * website read from BuisnessUtil, and its logo can be moved by tapping three zones, with the
 * choice stored back. Every other row inflates its template off-screen, fills it the same way,
 * renders it to a bitmap and shows that bitmap as a preview. The last bound live row is kept in a
 * static field so callers can toggle its promo strip and fetch its card. RecyclerTouchListener
 * turns taps and long presses on rows into ClickListener calls.
 */
package com.application.tamilstatusdp.customframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.BuisnessUtil;
import com.application.tamilstatusdp.utils.ImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * State here is shared by all rows: one picture (a URL in image, or a content Uri in imageUri),
 * the template order list, and the inflater captured in onCreateViewHolder that the preview branch
 * of onBindViewHolder reuses.
 */
public class FramesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Holds template numbers 1 to 13, one per row; the list passed to the constructor is kept by
     * reference, so add and remove also change the caller's list.
     */
    ArrayList<Integer> order;  // view types
    /**
     * Picture address handed to Glide whenever frompath is not 1.
     */
    String image;
    /**
     * Built only in the constructor, and only when frompath is 1 and path is non-empty; otherwise
     * it stays null.
     */
    Uri imageUri;
    int frompath;  //1- image from local file path, otherwise image url
    /**
     * View type of every row except row 0; such rows get the item_temp layout and a TempViewNew
     * holder.
     */
    private static final int TEMP = 99;
    /**
     * Template numbers as stored in order; each one maps to one template layout both in
     * onCreateViewHolder and in the preview switch of onBindViewHolder.
     */
    private static final int TEMP1 = 1;
    private static final int TEMP2 = 2;
    private static final int TEMP3 = 3;
    private static final int TEMP4 = 4;
    private static final int TEMP5 = 5;
    private static final int TEMP6 = 6;
    private static final int TEMP7 = 7;
    private static final int TEMP8 = 8;
    private static final int TEMP9 = 9;
    private static final int TEMP10 = 10;
    private static final int TEMP11 = 11;
    private static final int TEMP12 = 12;
    private static final int TEMP13 = 13;
    /**
     * Local file path of the picture, read only by the constructor and only when frompath is 1.
     */
    String path;
    /**
     * Reassigned on every onCreateViewHolder call; the preview branch of onBindViewHolder inflates
     * with it, so it depends on a holder having been created first.
     */
    LayoutInflater inflater;

    /**
     * Holder for the live row: it looks up each template field once so every bind can fill, hide
     * and move them without searching the view tree again.
     */
    public class TempView extends RecyclerView.ViewHolder {
        private AppCompatImageView imgContentSample;
        private AppCompatImageView imgLogo;
        private TextView txtWebsite;
        private AppCompatImageView imgWebsite;
        private AppCompatImageView imgaddress;
        private AppCompatImageView imgMobile;
        private AppCompatImageView imgEmail;
        private TextView txtName;
        private TextView txtMobile;
        private TextView txtEmail;
        private TextView txtAddress;
        private RelativeLayout websiteview;
        private View vLeft, vCenter, vRight;
        private RelativeLayout apppromo;
        private CardView cardView;
        private int _xDelta, _yDelta;

        public TempView(View v) {
            super(v);
            imgContentSample = v.findViewById(R.id.imgContentSample);
            imgLogo = v.findViewById(R.id.imgLogo);
            txtWebsite = v.findViewById(R.id.txtWebsite);
            imgWebsite = v.findViewById(R.id.imgWebsite);
            imgaddress = v.findViewById(R.id.imgaddress);
            imgMobile = v.findViewById(R.id.imgMobile);
            imgEmail = v.findViewById(R.id.imgEmail);
            txtName = v.findViewById(R.id.txtName);
            txtMobile = v.findViewById(R.id.txtMobile);
            txtEmail = v.findViewById(R.id.txtEmail);
            txtAddress = v.findViewById(R.id.txtAddress);
            websiteview = v.findViewById(R.id.websiteview);
            vLeft = v.findViewById(R.id.vLeft);
            vCenter = v.findViewById(R.id.vCenter);
            vRight = v.findViewById(R.id.vRight);
            apppromo = v.findViewById(R.id.apppromo);
            cardView = v.findViewById(R.id.cardView);
        }

        RelativeLayout getApppromo() {
            return apppromo;
        }

        CardView getCardView() {
            return cardView;
        }

        AppCompatImageView getImgContentSample() {
            return imgContentSample;
        }

        AppCompatImageView getImgEmail() {
            return imgEmail;
        }

        AppCompatImageView getImgLogo() {
            return imgLogo;
        }

        AppCompatImageView getImgMobile() {
            return imgMobile;
        }

        AppCompatImageView getImgaddress() {
            return imgaddress;
        }

        TextView getTxtAddress() {
            return txtAddress;
        }

        TextView getTxtEmail() {
            return txtEmail;
        }

        TextView getTxtMobile() {
            return txtMobile;
        }

        TextView getTxtName() {
            return txtName;
        }

        TextView getTxtWebsite() {
            return txtWebsite;
        }

        View getVCenter() {
            return vCenter;
        }

        View getVLeft() {
            return vLeft;
        }

        View getVRight() {
            return vRight;
        }

        RelativeLayout getWebsiteview() {
            return websiteview;
        }
    }

    /**
     * Holder for preview rows; its imgContentSample receives the bitmap rendered from a detached,
     * filled template.
     */
    protected class TempViewNew extends RecyclerView.ViewHolder {
        private AppCompatImageView imgContentSample;
        private CardView selecttemp;
        ViewGroup viewGroup;

        public TempViewNew(View v, ViewGroup viewGroup) {
            super(v);
            imgContentSample = v.findViewById(R.id.imgContentSample);
            selecttemp = v.findViewById(R.id.selecttemp);
            this.viewGroup = viewGroup;
        }

        AppCompatImageView getImgContentSample() {
            return imgContentSample;
        }
    }

    /**
     * Creates the content Uri once so every bind of a local picture reuses it. The authority
     * string must match a FileProvider declared for the app and the file must lie in one of its
     * configured paths, or getUriForFile throws.
     */
    public FramesAdapter(Context context, ArrayList<Integer> order, String image, int frompath, String path) {
        List<View> templateviews = new ArrayList<>();
        this.context = context;
        this.order = order;
        this.image = image;
        this.frompath = frompath;
        this.path = path;

        if (frompath == 1) {
            if (path != null && !path.equals("")) {
                imageUri = FileProvider.getUriForFile(context, "com.application.tamilstatusdp", new File(path));
            }
        }
    }

    /**
     * Only row 0 reports its real template number and so gets a full TempView; every other row
     * reports TEMP and shares the preview layout. Example: order [3, 5, 7] gives view types 3, 99,
     * 99.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return order.get(position);
        else
            return TEMP;
    }

    /**
     * Returns the real template number for any row; bind code needs it because getItemViewType
     * hides it for rows after 0.
     */
    public int getMyItemViewType(int position) {
        return order.get(position);
    }

    /**
     * Maps a view type to a layout and a holder kind. A view type that is neither TEMP nor 1 to 13
     * matches no case and the method returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TEMP:
                View tempLayout = inflater.inflate(R.layout.item_temp, parent, false);
                viewHolder = new TempViewNew(tempLayout, parent);
                break;
            case TEMP1:
                View v1 = inflater.inflate(R.layout.template_one, parent, false);
                viewHolder = new TempView(v1);
                break;
            case TEMP2:
                View v2 = inflater.inflate(R.layout.template_two, parent, false);
                viewHolder = new TempView(v2);
                break;
            case TEMP3:
                View v3 = inflater.inflate(R.layout.template_three, parent, false);
                viewHolder = new TempView(v3);
                break;
            case TEMP4:
                View v4 = inflater.inflate(R.layout.template_four, parent, false);
                viewHolder = new TempView(v4);
                break;
            case TEMP5:
                View v5 = inflater.inflate(R.layout.template_five, parent, false);
                viewHolder = new TempView(v5);
                break;
            case TEMP6:
                View v6 = inflater.inflate(R.layout.template_six, parent, false);
                viewHolder = new TempView(v6);
                break;
            case TEMP7:
                View v7 = inflater.inflate(R.layout.template_seven, parent, false);
                viewHolder = new TempView(v7);
                break;
            case TEMP8:
                View v8 = inflater.inflate(R.layout.template_eight, parent, false);
                viewHolder = new TempView(v8);
                break;
            case TEMP9:
                View v9 = inflater.inflate(R.layout.template_nine, parent, false);
                viewHolder = new TempView(v9);
                break;
            case TEMP10:
                View v10 = inflater.inflate(R.layout.template_ten, parent, false);
                viewHolder = new TempView(v10);
                break;
            case TEMP11:
                View v11 = inflater.inflate(R.layout.template_eleven, parent, false);
                viewHolder = new TempView(v11);
                break;
            case TEMP12:
                View v12 = inflater.inflate(R.layout.template_twelwe, parent, false);
                viewHolder = new TempView(v12);
                break;
            case TEMP13:
                View v13 = inflater.inflate(R.layout.template_thirteen, parent, false);
                viewHolder = new TempView(v13);
                break;
        }
        return viewHolder;
    }

    /**
     * Static, so it is shared by all adapter instances; it holds the holder from the most recent
     * bind of row 0 and is null until that first bind.
     */
    static TempView currentview = null;

    /**
     * Makes the promo strip visible and then hands back the live card; hideLogo hides the strip
     * again. It dereferences currentview directly, so row 0 must already have been bound.
     */
    public CardView getCurrentview() {
        currentview.getApppromo().setVisibility(View.VISIBLE);
        return currentview.getCardView();
    }

    /**
     * Does nothing until row 0 has been bound, thanks to the null check.
     */
    public void hideLogo() {
        if (currentview != null)
            currentview.getApppromo().setVisibility(View.GONE);
    }

    /**
     * Row 0 fills the live template in place and wires the logo-position taps; every other row
     * inflates a fresh template on each bind and renders it into the preview. Empty firm values
     * are hidden in row 0 but only left unfilled in previews.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (position == 0) {
            TempView holder = (TempView) viewHolder;
            // The promo strip starts hidden on each bind; getCurrentview and setVisibilityOfLogo
            // turn it on.
            holder.getApppromo().setVisibility(View.GONE);

            // Every field shows again first, so one filled in since the last bind is not left hidden.
            for (View field : new View[]{holder.getImgLogo(), holder.getTxtName(), holder.getTxtMobile(), holder.getImgMobile(),
                    holder.getTxtEmail(), holder.getImgEmail(), holder.getTxtAddress(), holder.getImgaddress()})
                field.setVisibility(View.VISIBLE);
            // An empty string from BuisnessUtil means the value is unset, and the matching field
            // is then hidden.
            if (!BuisnessUtil.getFirmImage(context).equals("")) {
                holder.getImgLogo().setImageURI(Uri.parse(BuisnessUtil.getFirmImage(context)));
            } else {
                holder.getImgLogo().setVisibility(View.GONE);
            }

            if (!BuisnessUtil.getFirmName(context).equals(""))
                holder.getTxtName().setText(BuisnessUtil.getFirmName(context));
            else
                holder.getTxtName().setVisibility(View.GONE);
            if (!BuisnessUtil.getFirmMobile(context).equals(""))
                holder.getTxtMobile().setText(BuisnessUtil.getFirmMobile(context));
            else {
                // Template 3 uses INVISIBLE so an empty mobile row keeps its space in the layout;
                // every other template drops it with GONE. The icon follows the same rule.
                if (getMyItemViewType(position) == TEMP3) {
                    holder.getTxtMobile().setVisibility(View.INVISIBLE);
                } else {
                    holder.getTxtMobile().setVisibility(View.GONE);
                }
                if (getMyItemViewType(position) == TEMP3) {
                    holder.getImgMobile().setVisibility(View.INVISIBLE);
                } else {
                    holder.getImgMobile().setVisibility(View.GONE);
                }
            }
            // Email text follows the same template-3 rule as mobile.
            if (!BuisnessUtil.getFirmEmail(context).equals(""))
                holder.getTxtEmail().setText(BuisnessUtil.getFirmEmail(context));
            else {
                if (getMyItemViewType(position) == TEMP3) {
                    holder.getTxtEmail().setVisibility(View.INVISIBLE);
                } else {
                    holder.getTxtEmail().setVisibility(View.GONE);
                }
                // The email icon, unlike the mobile icon, is removed with GONE in every template,
                // template 3 included.
                holder.getImgEmail().setVisibility(View.GONE);

            }
            if (!BuisnessUtil.getFirmAddress(context).equals(""))
                holder.getTxtAddress().setText(BuisnessUtil.getFirmAddress(context));
            else {
                // For the address it is template 2, not 3, that keeps the empty row's space with
                // INVISIBLE; its icon follows the same rule.
                if (getMyItemViewType(position) == TEMP2) {
                    holder.getTxtAddress().setVisibility(View.INVISIBLE);
                } else {
                    holder.getTxtAddress().setVisibility(View.GONE);
                }

                if (getMyItemViewType(position) == TEMP2) {
                    holder.getImgaddress().setVisibility(View.INVISIBLE);
                } else {
                    holder.getImgaddress().setVisibility(View.GONE);
                }
            }
            // The website group is shown or removed as a whole rather than its text and icon
            // separately.
            if (!BuisnessUtil.getFirmWeb(context).equals("")) {
                holder.getWebsiteview().setVisibility(View.VISIBLE);
                holder.getTxtWebsite().setText(BuisnessUtil.getFirmWeb(context));
            } else {
                holder.getWebsiteview().setVisibility(View.GONE);
            }

            // Ten density-independent pixels converted to pixels for the logo margins; on a
            // display with density 2.0 this is 20.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());

            // Each of the three zones moves the logo and stores a number: left is 1, center 2,
            // right 3. The new params copy the logo's current laid-out width and height, so its
            // size stays the same.
            holder.getVLeft().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(holder.getImgLogo().getWidth(), holder.getImgLogo().getHeight());
                    params.gravity = Gravity.LEFT;
                    params.setMargins(px, px, px, px);
                    holder.getImgLogo().setLayoutParams(params);

                    // The stored number is what the next bind reads back to place the logo.
                    BuisnessUtil.setLogoGravity(context, 1);

                }
            });

            holder.getVCenter().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(holder.getImgLogo().getWidth(), holder.getImgLogo().getHeight());
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    params.setMargins(px, px, px, px);
                    holder.getImgLogo().setLayoutParams(params);

                    BuisnessUtil.setLogoGravity(context, 2);

                }
            });
            holder.getVRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(holder.getImgLogo().getWidth(), holder.getImgLogo().getHeight());
                    params.gravity = Gravity.RIGHT;
                    params.setMargins(px, px, px, px);
                    holder.getImgLogo().setLayoutParams(params);

                    BuisnessUtil.setLogoGravity(context, 3);

                }
            });

            // The stored position is applied the way a tap applies it.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.getImgLogo().getLayoutParams();
            // getLogoGravity indexes this array, so it must return 0 to 3: 0 keeps the gravity the
            // template already gives the logo, and 1 to 3 match the tap zones. Example: a stored 3
            // gives Gravity.RIGHT. The cast requires the logo's parent to be a FrameLayout in
            // every template.
            params.gravity = new int[]{params.gravity, Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT}[BuisnessUtil.getLogoGravity(context)];
            params.setMargins(px, px, px, px);
            holder.getImgLogo().setLayoutParams(params);

            // A local picture is set from the prepared Uri; any exception while setting it is
            // logged and the bind goes on.
            if (frompath == 1) {
                try {
                    holder.getImgContentSample().setImageURI(imageUri);
                } catch (Exception e) {
                    Log.e("onActivityResult()", e.toString());

                }
            } else {
                // A remote picture loads through GlideImageLoader, with the placeholder shown
                // while loading and on error.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .priority(Priority.HIGH);

                new GlideImageLoader(holder.getImgContentSample()).
                        loadSimple(image, options);
            }

            // Records this holder as the live row used by getCurrentview, hideLogo and
            // setVisibilityOfLogo.
            currentview = holder;
        } else {
            // Every row after 0 has view type TEMP, so its holder is a TempViewNew.
            TempViewNew tempViewNew = (TempViewNew) viewHolder;
            int viewType = getMyItemViewType(position);
            View itemView = null;
            switch (viewType) {
                case TEMP1:
                    // Inflated with a null parent, so the template stays detached and its root's
                    // layout attributes are not applied; its size comes from the measure pass
                    // later.
                    itemView = inflater.inflate(R.layout.template_one, null);
                    break;
                case TEMP2:
                    itemView = inflater.inflate(R.layout.template_two, null);
                    break;
                case TEMP3:
                    itemView = inflater.inflate(R.layout.template_three, null);
                    break;
                case TEMP4:
                    itemView = inflater.inflate(R.layout.template_four, null);
                    break;
                case TEMP5:
                    itemView = inflater.inflate(R.layout.template_five, null);
                    break;
                case TEMP6:
                    itemView = inflater.inflate(R.layout.template_six, null);
                    break;
                case TEMP7:
                    itemView = inflater.inflate(R.layout.template_seven, null);
                    break;
                case TEMP8:
                    itemView = inflater.inflate(R.layout.template_eight, null);
                    break;
                case TEMP9:
                    itemView = inflater.inflate(R.layout.template_nine, null);
                    break;
                case TEMP10:
                    itemView = inflater.inflate(R.layout.template_ten, null);
                    break;
                case TEMP11:
                    itemView = inflater.inflate(R.layout.template_eleven, null);
                    break;
                case TEMP12:
                    itemView = inflater.inflate(R.layout.template_twelwe, null);
                    break;
                case TEMP13:
                    itemView = inflater.inflate(R.layout.template_thirteen, null);
                    break;
            }

            // These views belong to the detached template, not to the RecyclerView row, and are
            // only seen through the rendered bitmap.
            final AppCompatImageView imgContentSample = itemView.findViewById(R.id.imgContentSample);
            final AppCompatImageView imgLogo = itemView.findViewById(R.id.imgLogo);
            final TextView txtWebsite = itemView.findViewById(R.id.txtWebsite);
            final AppCompatImageView imgWebsite = itemView.findViewById(R.id.imgWebsite);
            final AppCompatImageView imgaddress = itemView.findViewById(R.id.imgaddress);
            final AppCompatImageView imgMobile = itemView.findViewById(R.id.imgMobile);
            final AppCompatImageView imgEmail = itemView.findViewById(R.id.imgEmail);
            final TextView txtName = itemView.findViewById(R.id.txtName);
            final TextView txtMobile = itemView.findViewById(R.id.txtMobile);
            final TextView txtEmail = itemView.findViewById(R.id.txtEmail);
            final TextView txtAddress = itemView.findViewById(R.id.txtAddress);
            final RelativeLayout websiteview = itemView.findViewById(R.id.websiteview);
            RelativeLayout apppromo = itemView.findViewById(R.id.apppromo);
            // Previews never show the promo strip.
            apppromo.setVisibility(View.GONE);


            // Unlike row 0, empty values here only skip the fill; nothing is hidden, so the
            // template's own content for that field stays in the preview.
            if (!BuisnessUtil.getFirmImage(context).equals(""))
                imgLogo.setImageURI(Uri.parse(BuisnessUtil.getFirmImage(context)));
            if (!BuisnessUtil.getFirmName(context).equals(""))
                txtName.setText(BuisnessUtil.getFirmName(context));
            if (!BuisnessUtil.getFirmMobile(context).equals(""))
                txtMobile.setText(BuisnessUtil.getFirmMobile(context));
            if (!BuisnessUtil.getFirmEmail(context).equals(""))
                txtEmail.setText(BuisnessUtil.getFirmEmail(context));
            if (!BuisnessUtil.getFirmAddress(context).equals(""))
                txtAddress.setText(BuisnessUtil.getFirmAddress(context));
            if (!BuisnessUtil.getFirmWeb(context).equals("")) {
                websiteview.setVisibility(View.VISIBLE);
                txtWebsite.setText(BuisnessUtil.getFirmWeb(context));
            } else {
                websiteview.setVisibility(View.GONE);
            }
            // render the filled template off-screen and show it as a bitmap preview
            final View  fitemView = itemView;
            // Posting to the main looper runs the render after this bind returns; the runnable
            // captures the holder and the detached template.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {

                    // The local path renders at once, since the picture is set synchronously from
                    // the Uri just before measuring.
                    if (frompath == 1) {
                        try {
                            imgContentSample.setImageURI(imageUri);
                            // UNSPECIFIED in both directions lets the template take its natural
                            // size, and layout places it at that size so it can be drawn without
                            // being attached to a window.
                            fitemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            fitemView.layout(0, 0, fitemView.getMeasuredWidth(), fitemView.getMeasuredHeight());
                            Log.e("WidthMMM",fitemView.getMeasuredWidth()+" "+fitemView.getMeasuredHeight());
                            Log.e("Width",fitemView.getWidth()+" "+fitemView.getHeight());
                            // The bitmap returned for the laid-out template becomes the row's
                            // preview image.
                            Bitmap bitmapnew = ImageUtil.getBitmapFromView(fitemView);
                            tempViewNew.getImgContentSample().setImageBitmap(bitmapnew);
                        } catch (Exception e) {
                            Log.e("onActivityResult()", e.toString());

                        }
                    } else {
                        RequestOptions options = new RequestOptions().centerCrop()
                                .priority(Priority.HIGH);

                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                        // For a URL the picture is fetched again as a bitmap, and the template is
                        // measured, laid out and captured only inside onResourceReady, so the
                        // preview contains the loaded picture. If the load fails, onResourceReady
                        // is not called and the preview keeps its previous content.
                        Glide.with(context)
                                .setDefaultRequestOptions(requestOptions)
                                .asBitmap()
                                .load(image)

                                .into(new SimpleTarget<Bitmap>() {

                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> p1) {
                                        imgContentSample.setImageBitmap(resource);
                                        fitemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                        fitemView.layout(0, 0, fitemView.getMeasuredWidth(), fitemView.getMeasuredHeight());
                                        Log.e("WidthMMM",fitemView.getMeasuredWidth()+" "+fitemView.getMeasuredHeight());
                                        Log.e("Width",fitemView.getWidth()+" "+fitemView.getHeight());
                                        Bitmap bitmapnew = ImageUtil.getBitmapFromView(fitemView);
                                        tempViewNew.getImgContentSample().setImageBitmap(bitmapnew);
                                    }
                                });
                    }
                }

            });


            // These lines run during the bind itself, ahead of the posted runnable.
            if (frompath == 1) {
                try {
                    imgContentSample.setImageURI(imageUri);
                } catch (Exception e) {
                    Log.e("onActivityResult()", e.toString());

                }
            } else {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .priority(Priority.HIGH);

                new GlideImageLoader(imgContentSample).
                        loadSimple(image, options);
            }

        }
    }


    /**
     * Rebinds every row, which re-reads the firm details and the stored logo position.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    @Override

    public int getItemCount() {
        // One row per entry in order, including the live row at 0.
        return order.size();
    }

    /**
     * After removal the full data-set change rebinds every row, so whichever entry is now at index
     * 0 becomes the live row with its own template.
     */
    public void remove(int position) {
        order.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    /**
     * Inserting at 0 makes the new entry the live row, since getItemViewType reads order.get(0)
     * for that position.
     */
    public void add(int position, int viewType) {
        order.add(position, viewType);
        notifyItemInserted(position);
        // The moved entry's view type changes, so it is bound again.
        notifyItemChanged(position + 1);
    }

    /**
     * Shows the promo strip on the live row; like getCurrentview, it needs row 0 to have been
     * bound first.
     */
    public void setVisibilityOfLogo() {
        currentview.getApppromo().setVisibility(View.VISIBLE);
    }

    /**
     * Callback used by RecyclerTouchListener; position is the touched row's adapter position,
     * which RecyclerView reports as NO_POSITION for a row being removed.
     */
    public interface ClickListener {
        void onClick(View view, final int position);

        void onLongClick(View view, int position);
    }

    /**
     * Item touch listener that reports taps and long presses on rows without taking over the touch
     * stream.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(final Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                // Returning true makes the detector's onTouchEvent report the lifting finger of a
                // single tap, which onInterceptTouchEvent treats as the click.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                // Long presses arrive through this detector callback, so the row is found here
                // from the event's coordinates.
                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The detector only sees events that land on a row while a listener is set, because
            // the checks before it short-circuit; onClick then fires when it reports a finished
            // tap.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never intercepts, so scrolling and the rows' own views still receive
            // every event.
            return false;
        }

        /**
         * Left empty: since interception is never claimed, RecyclerView does not route events
         * here.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }


}
