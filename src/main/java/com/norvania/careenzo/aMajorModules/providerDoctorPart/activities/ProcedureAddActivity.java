/*
 * Shows the "Add Procedure" screen, which has only a toolbar heading and a back arrow. The back
 * arrow's click goes to onClick.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class ProcedureAddActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow;
    private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procedure_add);
        findIds();
    }

    /**
     * The toolbar views come from the shared layout ids, and here they are made visible and set to
     * this screen's title.
     */
    private void findIds() {
        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Add Procedure");
        heading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }
}
