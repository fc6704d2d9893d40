/*
 * Shows the check items the view model publishes in a RecyclerView and turns its empty and failure
 * signals into toasts. The activity keeps its own copy of the list in items: the observer replaces
 * it wholesale and the adapter reads it by position. Row buttons call viewModel.activateItem, and
 * onResume asks the view model to check the power state again. onCreate creates the view model
 * first because every observer and row binding reads it.
 */
package com.tuya.smart.push.keeplive.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.push.keeplive.data.CheckItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.CheckItemsViewModel;
import unnamed.FragmentCheckItemsBinding;
import unnamed.KeepAliveCheckFactory;
import unnamed.KeepAliveResources;
import unnamed.ListItemCheckBinding;
import unnamed.ThrowableFailure;
import unnamed.ToastUtils;

/**
 * The push keep-alive checklist (the push settings' "More" row), run by CheckItemsViewModel from
 * KeepAliveCheckFactory: one bound row a check item with its settings path and a button that
 * activates it, and the action text that opens the phone brand's guide page.
 */
public class KeepAliveCheckActivity extends BaseActivity2 {

    /**
     * Mirror of the last list the view model emitted. Only the checkItems observer writes it, and
     * always calls notifyDataSetChanged afterwards so the adapter's count matches.
     */
    private final List<CheckItem> items = new ArrayList<>();
    private CheckItemsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentCheckItemsBinding binding = FragmentCheckItemsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, KeepAliveCheckFactory.INSTANCE.create(this)).get(CheckItemsViewModel.class);
        binding.setViewModel(viewModel);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ListItemCheckBinding row = DataBindingUtil.inflate(getLayoutInflater(), KeepAliveResources.Layout.keep_alive_list_item_check, parent, false);
                return new RecyclerView.ViewHolder(row.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // getBinding finds the binding because onCreateViewHolder inflated the row through
                // DataBindingUtil; a view inflated any other way would give null here.
                ListItemCheckBinding row = DataBindingUtil.getBinding(holder.itemView);
                CheckItem item = items.get(position);
                row.setViewModel(viewModel);
                row.setItem(item);
                // Every bind resets checked, so a recycled row never keeps the state of the item
                // it showed before.
                row.setChecked(false);
                // The position is read when the button is tapped, not when the row is bound, so it
                // follows the row if the list shifts in between.
                row.setClickListener(v -> viewModel.activateItem(item.getId(), holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        binding.keepAliveCheckList.setLayoutManager(new LinearLayoutManager(this));
        binding.keepAliveCheckList.setAdapter(adapter);
        viewModel.getCheckItems().observe(this, list -> {
            items.clear();
            // A null list empties the table rather than leaving the old rows.
            if (list != null) {
                items.addAll(list);
            }
            adapter.notifyDataSetChanged();
        });
        viewModel.getHasNoItems().observe(this, none -> {
            if (Boolean.TRUE.equals(none)) {
                ToastUtils.showToast(this, com.tuya.smart.R.string.s8_keep_alive_none);
            }
        });
        viewModel.getFailures().observe(this, failure -> {
            Throwable cause = failure instanceof ThrowableFailure ? ((ThrowableFailure) failure).getThrowable() : null;
            ToastUtils.showToast(this, cause != null ? String.valueOf(cause.getMessage()) : failure.getClass().getSimpleName());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from the phone's settings: the list is read again once the app may run in the background
        viewModel.checkPowerState(this);
    }
}
