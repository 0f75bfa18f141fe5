// Stand-in for the wizardpager library (com.tech.freak.wizardpager, not served): the list of a branch page's
// options; the chosen one goes into the page's data.
package com.tech.freak.wizardpager.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.tech.freak.wizardpager.model.BranchPage;

import java.util.List;

/**
 * Shows a branch page's choices as a single-choice list, with the page found by key through the
 * host activity, which must implement PageFragmentCallbacks. A tap stores the choice under
 * CHOICE_KEY and notifies the page.
 */
public class SingleChoiceFragment extends Fragment {
    private static final String ARG_KEY = "key";

    public static SingleChoiceFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        SingleChoiceFragment fragment = new SingleChoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        BranchPage page = (BranchPage) ((PageFragmentCallbacks) requireActivity()).onGetPage(requireArguments().getString(ARG_KEY));
        List<String> choices = page.getChoices();
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, choices));
        int chosen = choices.indexOf(page.getData().getString(BranchPage.CHOICE_KEY));
        if (chosen >= 0) {
            list.setItemChecked(chosen, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            page.getData().putString(BranchPage.CHOICE_KEY, choices.get(position));
            page.notifyDataChanged();
        });
        return list;
    }
}
