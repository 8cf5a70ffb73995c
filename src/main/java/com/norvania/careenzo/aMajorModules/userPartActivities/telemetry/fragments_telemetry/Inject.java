/*
 * Inflates fragment_inject and holds no state or behaviour; passing false for attachToRoot leaves
 * adding the view to the container to the fragment manager.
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

public class Inject extends Fragment {

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

            return inflater.inflate(R.layout.fragment_inject, container, false);
        }
}
