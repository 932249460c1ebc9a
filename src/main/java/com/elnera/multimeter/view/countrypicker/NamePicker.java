/*
 * Generic searchable list dialog in which a subclass supplies the items, each item's label and the
 * action for a pick. onCreateView inflates the layout, wires the RecyclerView to NameAdapter and
 * fills showList once with an empty filter; every later edit of the search box filters again.
 * filter copies matching items from items() into showList, which NameAdapter reads for its count
 * and rows. A tapped row calls pick and then dismisses the dialog.
 */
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

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing names the server sent, narrowed by the text typed in the search box. Tapping one
 * hands it on and closes the dialog. The country and province pickers are its two kinds.
 */
public abstract class NamePicker<T> extends DialogFragment {
    /**
     * Rows currently shown. filter clears and refills this same list in place, so the adapter
     * keeps reading one list.
     */
    private final ArrayList<T> showList = new ArrayList<>();
    private NameAdapter adapter;

    protected abstract List<T> items();

    protected abstract String name(T item);

    protected abstract void pick(T item);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_country_picker, container, false);
        EditText searchText = root.findViewById(R.id.et_search);
        RecyclerView recyclerView = root.findViewById(R.id.rv_country);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before the first filter call, because filter ends by notifying
        // it.
        adapter = new NameAdapter();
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
        // Matching is a case-insensitive substring test on the trimmed text: " Can " becomes
        // "can", which matches "Canada" and also "American Samoa". An empty or all-blank key keeps
        // every item, even one whose name is null; otherwise a null name never matches.
        String key = text.trim().toLowerCase();
        for (T item : items()) {
            String name = name(item);
            if (key.isEmpty() || (name != null && name.toLowerCase().contains(key))) {
                showList.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class NameAdapter extends RecyclerView.Adapter<NameAdapter.ViewHolder> {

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
            T item = showList.get(position);
            holder.nameText.setText(name(item));
            // pick runs before dismiss, so the callback receives the item while the dialog is
            // still attached.
            holder.itemView.setOnClickListener(v -> {
                pick(item);
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return showList.size();
        }
    }
}
