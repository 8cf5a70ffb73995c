/*
 * Lists the doctors linked to a patient, each row opening a web view for that patient and doctor,
 * and shows one fixed PDF downloaded in the background in an embedded PDF view. onCreateView binds
 * the views, creates the ViewModels, starts the download, chooses patientId from the logged-in
 * profile or from the shared singleton depending on the user type, and then requests the doctor
 * list. The add button and onResume both clear the medication type held in the shared singleton.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.WebViewActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.OrderRxActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterDocMedication;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterDoctorList;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass.GetDoctorListModel;
import com.norvania.careenzo.pojoClasses.GetMedicineByDoctorPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.MyMedsUserVm;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Doc_MedicationFragment extends Fragment implements View.OnClickListener {

    private ImageView plusButton;
    private RecyclerView recyclerViewMedication;
    /**
     * Feeds getmedsRequestByDoctor with the medicine requests for patientId.
     */
    private MyMedsUserVm myMedsUserVm;
    private TextView response0;
    private ProgressBar progressBar;
    private String patientId;
    private PDFView pdfView;
    /**
     * Spinner in this fragment's own layout for the PDF download; progressBar instead comes from
     * the hosting activity.
     */
    private ProgressBar progressBarz;
    private AdapterDoctorList adapterDoctorList;
    private DoctorVm doctorVm;
    private List<GetDoctorListModel.Detail> listdoctor = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doc__medication, container, false);
        // Runs before the ViewModels and the download start, so every view the callbacks touch is
        // already bound.
        findIds(view);
        myMedsUserVm = ViewModelProviders.of(Doc_MedicationFragment.this).get(MyMedsUserVm.class);
        doctorVm = ViewModelProviders.of(Doc_MedicationFragment.this).get(DoctorVm.class);
        new RetrivePdf().execute("https://www.ptfarm.pl/pub/File/Acta_Poloniae/2014/1/011.pdf");
        progressBar.setVisibility(View.GONE);
        // An empty user type uses the profile's own id and hides the add button. Any other value,
        // even a single space, uses the patient held in the singleton.
        if ((App.getSharedPre().getProfileModel().getDetails().getUserType()).equalsIgnoreCase("")){
            plusButton.setVisibility(View.GONE);
            patientId = App.getSharedPre().getProfileModel().getDetails().getId();
        } else {
            patientId = App.getSingleTonModel().getPatientId();
        }
        getDoctorList();
        return view;
    }

    private void findIds(View view) {
        plusButton=view.findViewById(R.id.iv_plus_medication);
        plusButton.setOnClickListener(this);
        recyclerViewMedication=view.findViewById(R.id.rv_medication_doc);
        response0=view.findViewById(R.id.tv_response0);
        progressBar = getActivity().findViewById(R.id.progressBar);
        pdfView = view.findViewById(R.id.pdfView);
        progressBarz = view.findViewById(R.id.progress_circular);
    }

    private void getDoctorList() {
        // The fragment is the lifecycle owner, so emissions arrive on the main thread while the
        // fragment is alive.
        doctorVm.getDoctorListModelLiveData(getActivity(), patientId).observe(Doc_MedicationFragment.this, new Observer<GetDoctorListModel>() {
            @Override
            public void onChanged(GetDoctorListModel getDoctorListModel) {
                // Only a success value of "1", compared ignoring case, replaces the list; any
                // other value shows the server message as a toast.
                if (getDoctorListModel.getSuccess().equalsIgnoreCase("1")){
                    listdoctor = getDoctorListModel.getDetails();
                    adapterDoctorList = new AdapterDoctorList(getActivity(), listdoctor, new AdapterDoctorList.Click() {
                        @Override
                        public void onClick(String patientId, String doctorId) {
                            Intent i1 = new Intent(getActivity(), WebViewActivity.class);
                            i1.putExtra("patientid",patientId);
                            i1.putExtra("doctorId",doctorId);
                            startActivity(i1);
                        }
                    });
                    // The layout manager and adapter are rebuilt on every successful emission,
                    // replacing the previous ones.
                    LinearLayoutManager manager= new LinearLayoutManager(getActivity());
                    recyclerViewMedication.setLayoutManager(manager);
                    recyclerViewMedication.setAdapter(adapterDoctorList);
                } else {
                    Toast.makeText(getActivity(), getDoctorListModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_plus_medication){
            // Cleared before launching, so the shared singleton holds an empty medication type
            // when the order screen opens.
            App.getSingleTonModel().setMedicationType("");
            Intent i1 = new Intent(getContext(), OrderRxActivity.class);
            startActivity(i1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared again whenever the fragment returns to the foreground, for example after the
        // order screen closes, so a value set meanwhile does not persist here.
        App.getSingleTonModel().setMedicationType("");
    }

    /**
     * Observes the medicine requests for patientId. Each emission hides the activity progress bar,
     * then either shows the requests with a row callback that has an empty body or hides the list.
     */
    private void getmedsRequestByDoctor() {

        myMedsUserVm.getMedRequest1(getActivity(), patientId).observe(Doc_MedicationFragment.this, new Observer<GetMedicineByDoctorPojo>() {
            @Override
            public void onChanged(GetMedicineByDoctorPojo getMedicineByDoctorPojo) {
                progressBar.setVisibility(View.GONE);
                if (getMedicineByDoctorPojo.getSuccess().equalsIgnoreCase("1")){
                    AdapterDocMedication adapterDocMedication = new AdapterDocMedication(getActivity(), getMedicineByDoctorPojo.getDetails(), new AdapterDocMedication.Select() {
                        @Override
                        public void onClick(String pres) {

                        }
                    });
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    recyclerViewMedication.setLayoutManager(manager);
                    recyclerViewMedication.setAdapter(adapterDocMedication);
                } else {
                    recyclerViewMedication.setVisibility(View.GONE);
                }
            }
        });
    }

    class RetrivePdf extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            // we are using inputstream
            // for getting out PDF.
            InputStream inputStream = null;
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(strings[0]);
                // we are creating our httpurlconnection
                urlConnection = (HttpURLConnection) url.openConnection();
                // On 200 the connection stays open, because the returned stream is read later by
                // the PDF view on the main thread. Other codes disconnect and return null.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }
            }
            catch (Exception e) {
                // Any exception, including a malformed URL, releases the connection if one was
                // opened and returns null.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // after the execution of our async
            // task we are loading our pdf in our pdf view.
            if (inputStream == null) {
                progressBarz.setVisibility(View.GONE);
                // getContext is null once the fragment is detached, so the toast is skipped then;
                // the spinner is hidden either way.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Unable to load PDF", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // fromStream reads from the still-open connection stream; the spinner is hidden on
            // this path as on the null path.
            pdfView.fromStream(inputStream).load();
            progressBarz.setVisibility(View.GONE);
        }
    }
}
