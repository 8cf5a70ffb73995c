/*
 * Shows a patient's vital signs in editable fields, and a PDF loaded from a fixed web address.
 * onCreateView picks whose vitals to show from the stored user type. With an empty type, the
 * signed-in profile's own id is used and the add button is hidden; otherwise it is the patient id
 * held by the singleton model. Each onResume then asks PhrInformationVm for that id's vitals and
 * fills the fields from the first reply. The PDF is fetched separately by RetrivePdf off the main
 * thread and handed to the PDFView when it finishes.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.EditVitalDetailsActivity;
import com.norvania.careenzo.pojoClasses.UserVitalsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.PhrInformationVm;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Doc_VitalFragment extends Fragment implements View.OnClickListener {

    private TextView painScale, weightStatus;
    /**
     * Filled from the server reply in getVitals; nothing in this fragment reads their text back.
     */
    private EditText weight, height, pulseRate, urine, headCircumference,
            bpDiastolic, bloodSugar, respiratory, sp02, bpSystolic, bmi, temprature;
    /**
     * progressBarz covers the PDF load and is hidden when it ends; progressBar is looked up in the
     * host activity's layout, not in this fragment's view.
     */
    private ProgressBar progressBarz, progressBar;
    private PDFView pdfView;
    private String userId;
    private String userType;
    private ImageView addButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_doc__vital, container, false);
        // userType must be read before the branch below, and userId must be set in this method,
        // because onResume calls getVitals with it right after view creation.
        userType = App.getSharedPre().getProfileModel().getDetails().getUserType();
        findId(view);
        new RetrivePdf().execute("https://www.ptfarm.pl/pub/File/Acta_Poloniae/2014/1/011.pdf");
        // The host activity's progress bar is hidden at once; getVitals hides it again when the
        // reply arrives.
        progressBar.setVisibility(View.GONE);
        if (userType.equalsIgnoreCase("")) {
            addButton.setVisibility(View.GONE);
            userId = App.getSharedPre().getProfileModel().getDetails().getId();
        } else {
            userId = App.getSingleTonModel().getPatientId();
        }
        return view;
    }

    private void findId(View view) {
        addButton = view.findViewById(R.id.iv_plus_medication);
        addButton.setOnClickListener(this);
        pdfView = view.findViewById(R.id.pdfView);
        progressBarz = view.findViewById(R.id.progress_circular);
        weightStatus = view.findViewById(R.id.tv_weightStatus);
        painScale = view.findViewById(R.id.tv_painScale);
        weight = view.findViewById(R.id.tv_vit_weight);
        height = view.findViewById(R.id.tv_vit_height);
        pulseRate = view.findViewById(R.id.tv_vit_pulseRate);
        temprature = view.findViewById(R.id.tv_vit_temp);
        bpSystolic = view.findViewById(R.id.tv_vit_bpSystolic);
        bloodSugar = view.findViewById(R.id.tv_vit_bloodSugar);
        respiratory = view.findViewById(R.id.tv_vit_respiratory);
        sp02 = view.findViewById(R.id.tv_vit_sp02);
        bpDiastolic = view.findViewById(R.id.tv_vit_bpDiastolic);
        headCircumference = view.findViewById(R.id.tv_vit_headCircumference);
        urine = view.findViewById(R.id.tv_vit_urine);
        bmi = view.findViewById(R.id.tv_vit_bmi);
        // Found through getActivity(), so the host activity must be attached and its layout must
        // contain this id for the later setVisibility calls to work.
        progressBar = getActivity().findViewById(R.id.progressBar);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_plus_medication) {
            startActivity(new Intent(getContext(), EditVitalDetailsActivity.class));
        }
    }

    private void getVitals() {
        PhrInformationVm informationVm = ViewModelProviders.of(this).get(PhrInformationVm.class);
        // Each resume makes a new request and observation; the observer removes itself on its
        // first value, so each call handles exactly one reply.
        final LiveData<UserVitalsPojo> vitalsData = informationVm.vitalDetails(getActivity(), userId);
        vitalsData.observe(this, new Observer<UserVitalsPojo>() {
            @Override
            public void onChanged(UserVitalsPojo pojo) {
                vitalsData.removeObserver(this);
                progressBar.setVisibility(View.GONE);
                if (pojo.getSuccess().equalsIgnoreCase("1")) {
                    height.setText(pojo.getDetails().getHeight());
                    pulseRate.setText(pojo.getDetails().getPulseRate());
                    temprature.setText(pojo.getDetails().getTemperature());
                    bpSystolic.setText(pojo.getDetails().getBpSystolic());
                    bloodSugar.setText(pojo.getDetails().getBloodSugar());
                    weight.setText(pojo.getDetails().getWeight());
                    respiratory.setText(pojo.getDetails().getRespiratory());
                    sp02.setText(pojo.getDetails().getSpoTwo());
                    bpDiastolic.setText(pojo.getDetails().getBpDiastolic());
                    headCircumference.setText(pojo.getDetails().getHeadCircumference());
                    urine.setText(pojo.getDetails().getUrine());
                    bmi.setText(pojo.getDetails().getBmi());
                    // Status codes map as 1 Underweight, 2 Normal, 3 Overweight, 4 Obese, so "3"
                    // shows "Overweight"; any other value leaves the text the view already had.
                    if (pojo.getDetails().getWeightStatus().equalsIgnoreCase("1")) {
                        weightStatus.setText("Underweight");
                    } else if (pojo.getDetails().getWeightStatus().equalsIgnoreCase("2")) {
                        weightStatus.setText("Normal");
                    } else if (pojo.getDetails().getWeightStatus().equalsIgnoreCase("3")) {
                        weightStatus.setText("Overweight");
                    } else if (pojo.getDetails().getWeightStatus().equalsIgnoreCase("4")) {
                        weightStatus.setText("Obese");
                    }
                    painScale.setText(pojo.getDetails().getPainScale());

                } else {
                    // On a success value other than "1", the fields keep their previous contents
                    // and the server's message is shown as a toast.
                    Toast.makeText(getContext(), pojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getVitals();
    }

    /**
     * Runs the download on a background thread and delivers the resulting stream to onPostExecute
     * on the main thread.
     */
    class RetrivePdf extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream=null;
            try {
                URL urlx = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) urlx.openConnection();
                // Only an HTTP 200 response yields a stream; any other code disconnects and
                // returns null, as does any exception while connecting.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream((urlConnection.getInputStream()));
                } else {
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // The toast is skipped once the fragment is detached, since there is then no activity
            // to show it in.
            if (inputStream == null && getActivity() != null) {
                Toast.makeText(getActivity(), "Unable to load PDF", Toast.LENGTH_SHORT).show();
            }
            pdfView.fromStream(inputStream).load();
            progressBarz.setVisibility(View.GONE);
        }
    }
}
