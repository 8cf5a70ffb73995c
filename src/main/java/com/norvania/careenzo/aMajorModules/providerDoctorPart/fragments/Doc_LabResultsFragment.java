/*
 * Loads the doctors linked to a patient into a list whose rows open a PDF viewer, and downloads
 * one fixed PDF in the background into an embedded PDF view. onCreateView creates two ViewModels,
 * binds the views, starts the download, picks patientId from the profile or from the app-wide
 * singleton depending on the user type, and then requests the doctor list. Both the download
 * callback and the LiveData observer write to views bound in findIds, so findIds has to run before
 * either of them delivers.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import com.norvania.careenzo.aMajorModules.PdfViewerActivtiy;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.AddLabResultsActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterDoctorList;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass.GetDoctorListModel;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterTestResultsDates;
import com.norvania.careenzo.pojoClasses.UserLabResultsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.utils.CommonUtils;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.PhrInformationVm;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Doc_LabResultsFragment extends Fragment implements View.OnClickListener {

    private ImageView addbutton;
    private RecyclerView recyclerViewLabReults;
    private AdapterTestResultsDates adapterTestResultsDates;
    private PhrInformationVm labUserVm;
    /**
     * Set once in onCreateView, before getDoctorList or getLabResults reads it.
     */
    private String patientId;
    private List<UserLabResultsPojo.Detail> list = new ArrayList<>();
    private List<GetDoctorListModel.Detail> listdoctor = new ArrayList<>();

    private TextView response0;
    private ProgressBar progressBar;
    private PDFView pdfView;
    /**
     * Spinner in this fragment's own layout for the PDF download, separate from progressBar, which
     * belongs to the hosting activity.
     */
    private ProgressBar progressBarz;
    private AdapterDoctorList adapterDoctorList;
    private DoctorVm doctorVm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doc__lab_results, container, false);
        labUserVm = ViewModelProviders.of(Doc_LabResultsFragment.this).get(PhrInformationVm.class);
        doctorVm = ViewModelProviders.of(Doc_LabResultsFragment.this).get(DoctorVm.class);
        findIds(view);
        // Runs on a background thread; its result reaches onPostExecute on the main thread, after
        // onCreateView has returned.
        new RetrivePdf().execute("https://www.ptfarm.pl/pub/File/Acta_Poloniae/2014/1/011.pdf");
        // progressBar was found in the activity's layout, so hiding it here changes a view shared
        // with the host.
        progressBar.setVisibility(View.GONE);
        // Any non-empty user type, even a single space, takes this branch and uses the patient
        // held in the singleton. An empty type uses the logged-in profile's own id and hides the
        // add button.
        if (!(App.getSharedPre().getProfileModel().getDetails().getUserType()).equalsIgnoreCase("")){
            patientId = App.getSingleTonModel().getPatientId();
        } else {
            patientId = App.getSharedPre().getProfileModel().getDetails().getId();
            addbutton.setVisibility(View.GONE);
        }
        getDoctorList();
        return view;
    }

    /**
     * Requests the doctors for the patientId that onCreateView chose.
     */
    private void getDoctorList() {
        // The fragment is the lifecycle owner, so emissions run on the main thread and stop once
        // the fragment is destroyed.
        doctorVm.getDoctorListModelLiveData(getActivity(), patientId).observe(Doc_LabResultsFragment.this, new Observer<GetDoctorListModel>() {
            @Override
            public void onChanged(GetDoctorListModel getDoctorListModel) {
                // Only a success value of "1", compared ignoring case, fills the list. Any other
                // value shows the server message as a toast and leaves the list unchanged.
                if (getDoctorListModel.getSuccess().equalsIgnoreCase("1")){
                    listdoctor = getDoctorListModel.getDetails();
                    adapterDoctorList = new AdapterDoctorList(getActivity(), listdoctor, new AdapterDoctorList.Click() {
                        @Override
                        public void onClick(String patientId, String doctorId) {
                            Intent i1 = new Intent(getActivity(), PdfViewerActivtiy.class);
                            i1.putExtra("id",patientId);
                            startActivity(i1);
                        }
                    });
                    LinearLayoutManager manager= new LinearLayoutManager(getContext());
                    recyclerViewLabReults.setLayoutManager(manager);
                    recyclerViewLabReults.setAdapter(adapterDoctorList);
                } else {
                    Toast.makeText(getActivity(), getDoctorListModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void findIds(View view) {
        addbutton = view.findViewById(R.id.iv_addlabResults);
        addbutton.setOnClickListener(this);
        recyclerViewLabReults = view.findViewById(R.id.rv_doc_labReults);
        response0 = view.findViewById(R.id.tv_response0);
        // Taken from the host activity rather than the inflated view, so getActivity must be
        // non-null when findIds runs.
        progressBar = getActivity().findViewById(R.id.progressBar);
        pdfView = view.findViewById(R.id.pdfView);
        progressBarz = view.findViewById(R.id.progress_circular);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_addlabResults ){
            Intent i1 = new Intent(getContext(), AddLabResultsActivity.class);
            startActivity(i1);
        }
    }

    /**
     * Observes lab results for patientId. Each emission hides the activity progress bar; on
     * success it replaces the list's adapter with a dates adapter, otherwise it hides the list.
     */
    private void getLabResults( ) {
        labUserVm.getUserLabResults(getActivity(), patientId).observe(Doc_LabResultsFragment.this, new Observer<UserLabResultsPojo>() {
            @Override
            public void onChanged(UserLabResultsPojo userLabResultsPojo) {
                progressBar.setVisibility(View.GONE);
                if (userLabResultsPojo.getSuccess().equalsIgnoreCase("1")){
                    list = userLabResultsPojo.getDetails();
                    adapterTestResultsDates= new AdapterTestResultsDates(getActivity(), list);
                    LinearLayoutManager manager= new LinearLayoutManager(getContext());
                    recyclerViewLabReults.setLayoutManager(manager);
                    recyclerViewLabReults.setAdapter(adapterTestResultsDates);
                } else {
                    recyclerViewLabReults.setVisibility(View.GONE);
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
                // Only HTTP 200 yields a stream; any other code leaves inputStream null, which
                // onPostExecute treats as a failed load.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = CommonUtils.readAll(new BufferedInputStream(urlConnection.getInputStream()));
                }
            }
            catch (Exception e) {
                // Malformed URLs and I/O errors are logged and also produce a null result.
                Log.e("Doc_LabResultsFragment", "PDF download failed", e);
            } finally {
                // Runs on success and on failure, after readAll has consumed the response, so the
                // connection is released before the result is returned.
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
                // getActivity is null once the fragment is detached, so the toast is skipped then;
                // the spinner is hidden either way.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Unable to load PDF", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The spinner is hidden after loading starts, as on the null path above, so both
            // outcomes of onPostExecute clear it.
            pdfView.fromStream(inputStream).load();
            progressBarz.setVisibility(View.GONE);
        }
    }
}
