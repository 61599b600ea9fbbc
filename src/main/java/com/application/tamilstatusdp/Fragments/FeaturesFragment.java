/*
 * Shows a grid of feature cards and maps each tap either to launching a screen or to asking a
 * FeatureCallback host to switch to a numbered fragment. onAttach fails fast unless the host
 * activity implements FeatureCallback. onCreateView then binds every card and attaches its
 * listener, so no tap is handled until the view has been created. The click handlers do not use
 * the stored callback field; they look up the host activity or parent fragment when the tap
 * happens. Some launches carry an extra that tells the target screen what to show.
 */
package com.application.tamilstatusdp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.application.tamilstatusdp.CustomStatus;
import com.application.tamilstatusdp.DetailTextNew;
import com.application.tamilstatusdp.FragmentActivity;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.customframe.PersonalInfo;
import com.application.tamilstatusdp.fact.FactActivity;
import com.application.tamilstatusdp.newpackages.whatsappstatus.StatusSaverMain;
import com.application.tamilstatusdp.utils.FeatureCallback;

public class FeaturesFragment extends Fragment {

    View mainView;
    CardView insta, sharchat, downloader,whatsapp,gallary,news,quotes,banner,dp,video,status,user;
    FeatureCallback featureCallback ;

    /**
     * Checks the host activity once, at attach time, so a host without FeatureCallback fails with
     * a ClassCastException as soon as the fragment is attached rather than on a later tap.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FeatureCallback) {
            featureCallback = (FeatureCallback) context;
        }
        else {
            throw new ClassCastException(context.toString() + " must implement DataManipulationListener");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_features, container, false);
        // Every id here must exist in fragment_features; a missing one leaves the field null, and
        // the setOnClickListener call below then throws.
        insta         = mainView.findViewById(R.id.insta);
        sharchat   = mainView.findViewById(R.id.sharchat);
        whatsapp= mainView.findViewById(R.id.whatsapp);
        gallary= mainView.findViewById(R.id.gallary);
        news= mainView.findViewById(R.id.news);
        downloader= mainView.findViewById(R.id.downloader);
        quotes= mainView.findViewById(R.id.quotes);
        banner= mainView.findViewById(R.id.banner);
        dp= mainView.findViewById(R.id.dp);
        video= mainView.findViewById(R.id.video);
        status= mainView.findViewById(R.id.status);
        user= mainView.findViewById(R.id.user);
        
        // insta, sharchat and downloader all send the same "which" value of 2, so all three open
        // the same FragmentActivity screen; gallary sends 1 to select a different one.
        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getContext(), FragmentActivity.class);
                i.putExtra("which",2);
                startActivity(i);
            }
        });

        sharchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getContext(), FragmentActivity.class);
                i.putExtra("which",2);
                startActivity(i);
            }
        });

        downloader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getContext(), FragmentActivity.class);
                i.putExtra("which",2);
                startActivity(i);
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getContext(), StatusSaverMain.class);
                startActivity(i);
            }
        });

        gallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getContext(), FragmentActivity.class);
                i.putExtra("which",1);
                startActivity(i);
            }
        });
        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getContext(), FactActivity.class);
                startActivity(i);
            }
        });

        quotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getContext(),CustomStatus.class);
                // Passes the quotes string resource as the "status" extra. The static
                // DetailTextNew.adshow flag is set before startActivity, so it is already true
                // when the launched activity is created.
                i.putExtra("status",getContext().getResources().getString(R.string.quotes));
                DetailTextNew.adshow=true;
                startActivity(i);

            }
        });
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(),PersonalInfo .class);
                startActivity(i);
            }
        });
        dp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the parent fragment, not the activity. If this fragment is not nested
                // inside a FeatureCallback fragment, the tap silently does nothing.
                if (getParentFragment() instanceof FeatureCallback)
                    ((FeatureCallback) getParentFragment()).setFragment(1);
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // video and user go to the host activity with indexes 3 and 1, while dp and status
                // go to the parent fragment, so the same index 1 can mean different screens
                // depending on the receiver.
                if (getActivity() instanceof FeatureCallback)
                    ((FeatureCallback) getActivity()).setFragment(3);
            }
        });
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static OwnFragmentOnline.frargpos at tap time and shifts it by one.
                // For example, if frargpos is 2, the parent receives setFragment(3).
                if (getParentFragment() instanceof FeatureCallback)
                    ((FeatureCallback) getParentFragment()).setFragment(OwnFragmentOnline.frargpos + 1);
            }
        });
        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof FeatureCallback)
                    ((FeatureCallback) getActivity()).setFragment(1);
            }
        });

        return mainView;
    }
}
