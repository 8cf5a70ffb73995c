/*
 * Shows a patient's diagnosis reports in a list, along with a PDF document fetched over the
 * network. onCreateView starts the PDF download first, picks the patient id, binds views, requests
 * reports from PhrInformationVm and may hide the add button. A successful report reply fills the
 * recycler view, and any other reply hides it. The download runs in RetrivePdf off the main
 * thread; its result is handed to the PDF view, after which the progress spinner is hidden.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.AddProgressNotesActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterDaignosis;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterDocDiagnosis;
import com.norvania.careenzo.pojoClasses.GetDiagnosisReportPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.utils.CommonUtils;
import com.norvania.careenzo.viewModel.PhrInformationVm;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Doc_DiagnosisFragment extends Fragment implements View.OnClickListener {

    private ImageView addBtn;
    private RecyclerView recyclerViewDiagnosis;
    private AdapterDaignosis adapterDaignosis;
    private PhrInformationVm phrInformationVm;
    private PDFView pdfView;
    private ProgressBar progressBarz;
    private TextView response0;
    private String patientId;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_doc__diagnosis,container,false);
        phrInformationVm=ViewModelProviders.of(this).get(PhrInformationVm.class);
        // Starting the download before findIds works because onPostExecute runs on the main thread
        // only after onCreateView returns, and by then pdfView and progressBarz are set.
        new RetrivePdf().execute("https://www.ptfarm.pl/pub/File/Acta_Poloniae/2014/1/011.pdf");

        // With an empty user type the profile's own id is used; otherwise the code uses the
        // patient id held in the App singleton, which the mark-complete dialog of the booked
        // appointments list sets.
        if(App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase(""))
            patientId=App.getSharedPre().getProfileModel().getDetails().getId();
        else
            patientId=App.getSingleTonModel().getPatientId();

        // Views must be bound before getDiagnosisReport runs and before the add button's
        // visibility is changed below.
        findIds(view);
        getDiagnosisReport();

        // This is the same user-type check as above; when it matches, the add button is hidden, so
        // only the other branch can open AddProgressNotesActivity.
        if(App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase(""))
            addBtn.setVisibility(View.GONE);

        return view;
    }


    private void findIds(View view) {
        addBtn=view.findViewById(R.id.iv_procedureAdd);
        addBtn.setOnClickListener(this);
        recyclerViewDiagnosis=view.findViewById(R.id.rv_doc_daignosis);
        response0=view.findViewById(R.id.tv_response0);
        pdfView = view.findViewById(R.id.pdfView);
        progressBarz = view.findViewById(R.id.progress_circular);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_procedureAdd:
                startActivity(new Intent(getActivity(), AddProgressNotesActivity.class));
                break;
        }
    }

    private void getDiagnosisReport() {
        phrInformationVm.getDiagnosisReport(getActivity(),patientId).observe(this, new Observer<GetDiagnosisReportPojo>() {
            @Override
            public void onChanged(GetDiagnosisReportPojo getDiagnosisReportPojo) {
                // Success is the text "1", ignoring case; otherwise the recycler view is hidden
                // and response0 is left unchanged.
                if(getDiagnosisReportPojo.getSuccess().equalsIgnoreCase("1")){

                    AdapterDocDiagnosis adapterDocDiagnosis= new AdapterDocDiagnosis(getActivity(), getDiagnosisReportPojo.getDetails(), new AdapterDocDiagnosis.Select() {
                        @Override
                        public void onClick(String url) {
                        }
                    });
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
                    recyclerViewDiagnosis.setLayoutManager(linearLayoutManager);
                    recyclerViewDiagnosis.setAdapter(adapterDocDiagnosis);
                }
                else{
                    recyclerViewDiagnosis.setVisibility(View.GONE);

                }
            }
        });
    }

    // Downloads the PDF in the background and shows it in the PDF view.
    class RetrivePdf extends AsyncTask<String, Void, InputStream> {

        @Override

        protected InputStream doInBackground(String... strings) {

            InputStream inputStream = null;
            HttpURLConnection urlConnection = null;

            try {

                // Only the first argument is used as the address.
                URL url = new URL(strings[0]);

                urlConnection = (HttpURLConnection) url.openConnection();

                // Only a 200 response is read; any other status, or any exception in this block,
                // leaves the result null.
                if (urlConnection.getResponseCode() == 200) {

                    // The body is read in full here, so the connection can be closed before the
                    // PDF view reads the returned stream in onPostExecute.
                    inputStream = CommonUtils.readAll(new BufferedInputStream(urlConnection.getInputStream()));

                }

            } catch (Exception e) {
            } finally {
                // Runs on success and on failure alike, so the connection is released once the
                // body has been copied or the attempt has failed.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return inputStream;

        }


        @Override
        protected void onPostExecute(InputStream inputStream) {
            // The toast needs an attached activity, so it is skipped if the fragment has been
            // detached by the time the download ends.
            if (inputStream == null && getActivity() != null) {
                Toast.makeText(getActivity(), "Unable to load PDF", Toast.LENGTH_SHORT).show();
            }
            pdfView.fromStream(inputStream).load();
            // The spinner is hidden whether or not a document came back.
            progressBarz.setVisibility(View.GONE);

        }

    }
}
