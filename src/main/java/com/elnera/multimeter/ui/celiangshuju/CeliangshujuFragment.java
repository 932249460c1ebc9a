/*
 * Shows a small measurement panel whose content comes from a fragment-scoped ViewModel through
 * LiveData. Tapping the panel opens the full-screen measurement activity.
 */
package com.elnera.multimeter.ui.celiangshuju;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.elnera.multimeter.databinding.FragmentCeliangshujuBinding;

public class CeliangshujuFragment extends Fragment {
    private CeliangshujuViewModel mViewModel;
    private FragmentCeliangshujuBinding mBinding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the ViewModel survives view recreation and is shared by each
        // new view.
        mViewModel = ViewModelProviders.of(this).get(CeliangshujuViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCeliangshujuBinding.inflate(inflater, container, false);
        // The listener and the observer are set each time a view is created, because the old
        // binding goes away with the old view.
        mBinding.showView.setOnClickListener(this::showViewClick);
        subscribeUI();
        return mBinding.getRoot();
    }

    private void showViewClick(View view) {
        // No extras are added, so the activity starts with the filter hidden and mode 0, which
        // means no pass test.
        Intent intent = new Intent(getContext(), CeliangshujuActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void subscribeUI() {
        // The observer is tied to the view lifecycle, not the fragment. It stops when the view is
        // destroyed and never writes to a stale binding.
        mViewModel.setObservers(getViewLifecycleOwner(), this::updateData);
    }

    private void updateData(CeliangshujuViewData data) {
        mBinding.setData(data);
    }
}
