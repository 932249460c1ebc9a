package com.elnera.multimeter.view.countrypicker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.http.result.ResultNation;
import com.elnera.multimeter.manager.HttpManager;

import java.util.ArrayList;

/**
 * Dialog listing the countries the server sent (HttpManager's nation list), narrowed by the text
 * typed in the search box. Tapping one hands it to the OnPick and closes the dialog.
 */
public class CountryPicker extends DialogFragment {
    private OnPick onPick;
    private final ArrayList<ResultNation> showList = new ArrayList<>();
    private CountryAdapter adapter;

    public static CountryPicker newInstance(Bundle args, OnPick onPick) {
        CountryPicker picker = new CountryPicker();
        picker.setArguments(args);
        picker.onPick = onPick;
        return picker;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_country_picker, container, false);
        EditText searchText = root.findViewById(R.id.et_search);
        RecyclerView recyclerView = root.findViewById(R.id.rv_country);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CountryAdapter();
        recyclerView.setAdapter(adapter);
        filter("");
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        return root;
    }

    private void filter(String text) {
        showList.clear();
        String key = text.trim().toLowerCase();
        for (ResultNation nation : HttpManager.getInstance().getCountryList()) {
            String name = nation.getCountryName();
            if (key.isEmpty() || (name != null && name.toLowerCase().contains(key))) {
                showList.add(nation);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView nameText;

            ViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.tv_name);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ResultNation nation = showList.get(position);
            holder.nameText.setText(nation.getCountryName());
            holder.itemView.setOnClickListener(v -> {
                if (onPick != null) {
                    onPick.onPick(nation);
                }
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return showList.size();
        }
    }
}
