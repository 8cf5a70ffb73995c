/*
 * Shows a chat list whose adapter is created with only the hosting activity, so this fragment
 * passes it no data.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.MyChatAdapter;

public class Doc_MyChatFragment extends Fragment {
    RecyclerView myChatRv;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must remain.
     */
    public Doc_MyChatFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View  view= inflater.inflate(R.layout.fragment_my_chat, container, false);
        myChatRv = view.findViewById(R.id.my_chat_rv);
        // getActivity serves as the context; it is non-null while onCreateView runs in an attached
        // fragment.
        MyChatAdapter myChatAdapter = new MyChatAdapter(getActivity());
        myChatRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        myChatRv.setAdapter(myChatAdapter);

        return view;
    }
}
