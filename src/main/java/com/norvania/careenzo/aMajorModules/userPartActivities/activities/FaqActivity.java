/*
 * Shows a list of question-and-answer entries under a fixed "FAQ" heading, with a back arrow.
 * onCreate inflates the layout, gets the DoctorVm and calls findIds. findIds must run first,
 * because the visibility and listener calls that follow use the views it assigns. getList then
 * observes LiveData from the view model and installs a FaqAdapter on the recycler once a response
 * with success "1" arrives.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.FaqAdapter;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass.GetQusAnsModel;
import com.norvania.careenzo.viewModel.DoctorVm;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow;
    private TextView heading;
    private WebView webView;
    private RecyclerView rvqusans;
    private FaqAdapter faqAdapter;
    private DoctorVm doctorVm;
    /**
     * Starts empty and is replaced by the response's details list rather than added to.
     */
    private List<GetQusAnsModel.Detail> listqusans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        findIds();
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading.setVisibility(View.VISIBLE);
        heading.setText("FAQ");
        getList();
    }
    private void getList()
    {
        // The observer is tied to this activity's lifecycle, so callbacks stop once the activity
        // is destroyed.
        doctorVm.getQusAnsModelLiveData(this).observe(this, new Observer<GetQusAnsModel>() {
            @Override
            public void onChanged(GetQusAnsModel getQusAnsModel) {
                // Any other success value, compared ignoring case, leaves the recycler without an
                // adapter, so nothing is listed.
                if(getQusAnsModel.getSuccess().equalsIgnoreCase("1"))
                {
                    listqusans= getQusAnsModel.getDetails();
                    // Each successful emission builds a new adapter, so a later emission replaces
                    // the shown list instead of merging into it.
                    faqAdapter=new FaqAdapter(FaqActivity.this,listqusans);
                    rvqusans.setAdapter(faqAdapter);
                }
            }
        });
    }

    private void findIds() {
        backarrow=findViewById(R.id.iv_tb_backarrow);
        heading=findViewById(R.id.tv_tb_topbarHeading);
        rvqusans=findViewById(R.id.rv_questionanswer);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow registers this listener, so it is the only case handled.
        switch (v.getId())
        {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }
    }
}
