package com.elnera.multimeter.view.provincepicker;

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
import com.elnera.multimeter.http.result.ResultProvince;
import com.elnera.multimeter.manager.HttpManager;

import java.util.ArrayList;

/**
 * Dialog listing the provinces the server sent (HttpManager's province list), narrowed by the text
 * typed in the search box; it uses the country picker's layouts. Tapping one hands it to the
 * OnPick and closes the dialog.
 */
public class ProvincePicker extends DialogFragment {
    private OnPick onPick;
    private final ArrayList<ResultProvince> showList = new ArrayList<>();
    private ProvinceAdapter adapter;

    public static ProvincePicker newInstance(Bundle args, OnPick onPick) {
        ProvincePicker picker = new ProvincePicker();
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
        adapter = new ProvinceAdapter();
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
        for (ResultProvince province : HttpManager.getInstance().getProvinceList()) {
            String name = province.getName();
            if (key.isEmpty() || (name != null && name.toLowerCase().contains(key))) {
                showList.add(province);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> {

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
            ResultProvince province = showList.get(position);
            holder.nameText.setText(province.getName());
            holder.itemView.setOnClickListener(v -> {
                if (onPick != null) {
                    onPick.onPick(province);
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
