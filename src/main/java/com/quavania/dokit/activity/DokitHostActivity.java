/*
 * Lets the user choose which base URL pair the app uses, from the configured hosts plus one
 * editable custom entry, and stores the choice with SpUtils. createContentView creates the
 * binding, initView gives the RecyclerView a layout manager, and initData builds the host list,
 * restores the checked row and installs the adapter. Tapping a row opens a confirmation dialog.
 * Confirming validates custom input, stores IS_CUSTOM_HOST, URL_BASE and BASE_URL_EXT, redraws the
 * list and calls the static HostChangeNotifier listener. selectedIndex is shared by the restore
 * step, row binding and confirmation.
 */
package com.quavania.dokit.activity;

import app.common.SpUtils;
import app.common.ToastUtils;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.quavania.dokit.R;

import java.util.List;
import java.util.Objects;

import host.HostChangeNotifier;
import model.HostItem;
import listener.OnHostChangedListener;
import config.HostConfig;
import databinding.DokitHostLayoutBinding;
import mvp.HostPresenter;

@SuppressLint("NotifyDataSetChanged")
public class DokitHostActivity extends BaseLoadingActivity<HostPresenter> {


    /**
     * Assigned in createContentView; initView and initData both dereference it, so that method
     * must run before them.
     */
    private DokitHostLayoutBinding binding70;

    /**
     * 当前选中的 环境
     */
    private int selectedIndex = -1;
    /**
     * Hosts from HostConfig with the custom entry appended last; the adapter reads this list
     * directly for its count and rows.
     */
    private List<HostItem> hosts;

    @Override
    protected String getTitleText() {
        return getString(R.string.dk_menu_host);
    }


    @Override
    public void initData() {
        hosts = HostConfig.loadHosts();

        // 自定义环境
        HostItem item = new HostItem();
        item.setName("\u81ea\u5b9a\u4e49\u73af\u5883");
        item.setCustom(true);
        // The custom entry is always the last element, so hosts.size() - 1 identifies it when the
        // selection is restored.
        hosts.add(item);

        // When the stored flag is true, the custom row is checked and its fields are filled from
        // the stored URLs.
        if (SpUtils.getBoolean(appContext, "IS_CUSTOM_HOST", false)) {
            selectedIndex = hosts.size() - 1;
            item.setUrlBase(SpUtils.getString(appContext, "URL_BASE"));
            item.setUrlBaseExt(SpUtils.getString(appContext, "BASE_URL_EXT"));
        } else {
            HostItem item1 = new HostItem();
            item1.setUrlBase(HostConfig.loadDefaultUrl());
            // The probe item carries only the default URL. List.indexOf returns -1 when no element
            // equals it, and then no row is checked.
            selectedIndex = hosts.indexOf(item1);
        }

        binding70.recyclerView.setAdapter(new RecyclerView.Adapter<HostViewHolder>() {

            // Confirm handler for a row: a custom entry must pass validation first, and only then
            // are the selection and the stored keys updated.
            private void applyHost(HostItem host, HostViewHolder holder, int position, View v, DialogInterface dialog, int which) {
                if (host.isCustom()) {
                    String hostText = holder.hostEdit.getText().toString();
                    String hostTextExt = holder.hostExtEdit.getText().toString();
                    if (!hostText.contains("http://") && !hostText.contains("https://")) {
                        ToastUtils.showToast(appContext, "HOST \u5fc5\u987b\u5305\u542bhttp:// \u6216 https://");
                        return;
                    }
                    if (!hostTextExt.contains("http://") && !hostTextExt.contains("https://")) {
                        ToastUtils.showToast(appContext, "HOST_EXT \u5fc5\u987b\u5305\u542bhttp:// \u6216 https://");
                        return;
                    }
                    host.setUrlBase(hostText);
                    host.setUrlBaseExt(hostTextExt);
                }

                // position is the adapter position captured when the row was bound.
                selectedIndex = position;
                SpUtils.putBoolean(v.getContext(), "IS_CUSTOM_HOST", host.isCustom());
                SpUtils.putString(v.getContext(), "URL_BASE", host.getUrlBase());
                SpUtils.putString(v.getContext(), "BASE_URL_EXT", host.getUrlBaseExt());

                // Redraws every row, so the previously checked icon is cleared and the new one is
                // shown.
                notifyDataSetChanged();
                // The listener is read at confirm time; if it is null, nothing beyond this screen
                // is notified.
                OnHostChangedListener listener = HostChangeNotifier.listener;
                if (listener != null) {
                    listener.onHostChanged();
                }
            }


            // The title combines a fixed prefix with the tapped host's name; cancelling does
            // nothing.
            private void showSwitchDialog(HostViewHolder holder, int position, HostItem host, View v) {
                new GXAlertDialog.Builder(holder.itemView.getContext())
                        .setTitle("\u786e\u5b9a\u5207\u6362\u4e3a" + hosts.get(position).getName())
                        .setPositiveButton("\u786e\u5b9a", (dialog, which) -> applyHost(host, holder, position, v, dialog, which))
                        .setNegativeButton("\u53d6\u6d88", null)
                        .create()
                        .show();
            }


            @Override
            public int getItemCount() {
                return hosts.size();
            }

            @Override
            public void onBindViewHolder(@NonNull HostViewHolder holder, @SuppressLint("RecyclerView") int position) {
                HostItem item = hosts.get(position);
                // Only the row at selectedIndex gets the selected icon; -1 matches no row.
                if (selectedIndex == position) {
                    holder.checkIcon.setImageResource(R.mipmap.icon_check_box_selected);
                } else {
                    holder.checkIcon.setImageResource(R.mipmap.icon_check_box_normal);
                }
                if (item.isCustom()) {
                    holder.nameView.setVisibility(View.GONE);
                    holder.hostView.setVisibility(View.GONE);
                    holder.customContainer.setVisibility(View.VISIBLE);

                    // The edit fields are filled only once a host choice has been stored under
                    // IS_CUSTOM_HOST, whatever its value.
                    if (SpUtils.contains(appContext, "IS_CUSTOM_HOST")) {
                        holder.hostEdit.setText(item.getUrlBase());
                        holder.hostExtEdit.setText(item.getUrlBaseExt());
                    }

                } else {
                    holder.nameView.setVisibility(View.VISIBLE);
                    holder.hostView.setVisibility(View.VISIBLE);
                    holder.customContainer.setVisibility(View.GONE);

                    holder.nameView.setText(item.getName());
                    holder.hostView.setText(item.getUrlBase());
                }
                // The click handler captures this bind's position and item; the
                // notifyDataSetChanged in applyHost rebinds every row and replaces these handlers.
                holder.itemView.setOnClickListener(
                        v -> showSwitchDialog(holder, position, item, v));
            }

            @NonNull
            @Override
            public HostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dokit_host, parent, false);
                return new HostViewHolder(view);
            }
        });
        // Refreshes the adapter that was just installed; requireNonNull fails fast if setAdapter
        // left none.
        Objects.requireNonNull(binding70.recyclerView.getAdapter()).notifyDataSetChanged();

    }

    @Override
    public void initView() {
        showLoading2();

        // A vertical LinearLayoutManager; RecyclerView shows no rows without a layout manager.
        binding70.recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected View createContentView() {
        binding70 = DokitHostLayoutBinding.inflate(getLayoutInflater());
        return binding70.getRoot();
    }

    /**
     * Looks up each row's views once in the constructor, so binding reuses these references
     * instead of searching the view tree.
     */
    static class HostViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView hostView;

        LinearLayout customContainer;

        EditText hostEdit;
        EditText hostExtEdit;
        ImageView checkIcon;

        public HostViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            hostView = itemView.findViewById(R.id.tvHost);
            customContainer = itemView.findViewById(R.id.llCustom);
            hostEdit = itemView.findViewById(R.id.etHost);
            hostExtEdit = itemView.findViewById(R.id.etHostExt);
            checkIcon = itemView.findViewById(R.id.ivChecked);
        }
    }

    /**
     * Empty hook; nothing happens on this screen when loading is shown.
     */
    public void onLoadingShown() {

    }

    /**
     * Empty hook; nothing happens on this screen when loading is hidden.
     */
    public void onLoadingHidden() {

    }
}
