/*
 * Shows the KB tab's content by inflating fragment_kb; BloodTestFragment loads it on first inflate
 * and again whenever the kb tab is tapped, as a new instance each time.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class KB extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_kb, container, false);
    }
}
