/*
 * Bridges the update library's prompt call to a DialogFragment: showPrompt either hands the
 * release straight to the proxy or builds an UpdateDialog, sets the release, proxy, prompt
 * settings and progress flag as its fields, and shows it. The dialog reads those fields when it
 * builds its view. Its Update button calls startDownload, which either attaches a progress
 * listener or starts the download with no listener. The prompter keeps its last dialog so that a
 * second prompt is dropped while one is still on screen.
 */
package com.calledex.agency.update;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calledex.agency.update.databinding.DialogUpdateBinding;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;

/**
 * Offers a new release in the update dialog. "Update" starts the download; with isShowProgress the
 * dialog stays and shows its progress (and, where supported, may send it to the background),
 * otherwise it closes and the download runs on. A mandatory release can't be closed. Without a
 * fragment manager no dialog can show, so the download starts at once.
 */
public class CustomUpdatePrompter implements IUpdatePrompter {
    /**
     * Null when built with the two-argument constructor, which sends every prompt straight to the
     * download.
     */
    private final FragmentManager fragmentManager;
    private final boolean isShowProgress;
    /**
     * The last dialog shown stays set after it closes, so isPromptShowing checks its window too.
     */
    private UpdateDialog dialog;

    public CustomUpdatePrompter(FragmentManager fragmentManager, boolean isShowDialog, boolean isShowProgress) {
        this.fragmentManager = fragmentManager;
        this.isShowProgress = isShowProgress;
    }

    public CustomUpdatePrompter(boolean isShowDialog, boolean isShowProgress) {
        this(null, isShowDialog, isShowProgress);
    }

    public boolean isPromptShowing() {
        // True only while the dialog's window exists and is showing; false before the first prompt
        // or once the window is gone.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    @Override
    public void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {
        if (fragmentManager == null) {
            updateProxy.startDownload(updateEntity, null);
            return;
        }
        // A fragment transaction committed after the state is saved throws, so the prompt is
        // dropped rather than queued, and nothing here retries it.
        if (isPromptShowing() || fragmentManager.isStateSaved()) {
            return;
        }
        // The fields must be set before show(), because onCreateDialog reads them when the
        // fragment manager builds the dialog.
        dialog = new UpdateDialog();
        dialog.entity = updateEntity;
        dialog.proxy = updateProxy;
        dialog.prompt = promptEntity;
        dialog.showProgress = isShowProgress;
        dialog.show(fragmentManager, "update_dialog");
    }

    public static class UpdateDialog extends DialogFragment {
        /**
         * These live only in fields, not in the fragment's arguments, so a fragment the system
         * recreates gets them back as null.
         */
        UpdateEntity entity;
        IUpdateProxy proxy;
        PromptEntity prompt;
        boolean showProgress;
        private DialogUpdateBinding binding;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A recreated fragment arrives without its fields; it closes itself and returns the
            // base dialog, because this method must return a non-null Dialog.
            if (entity == null || prompt == null || proxy == null) {
                dismissAllowingStateLoss();
                return super.onCreateDialog(savedInstanceState);
            }
            binding = DialogUpdateBinding.inflate(getLayoutInflater());
            // A zero resource id means no top image, so the layout's own image stays.
            if (prompt.getTopResId() != 0) {
                binding.ivTop.setImageResource(prompt.getTopResId());
            }
            binding.tvTitle.setText(getString(R.string.update_title, entity.getVersionName()));
            binding.tvUpdateInfo.setText(entity.getUpdateContent());
            binding.btnUpdate.setBackgroundColor(prompt.getThemeColor());
            binding.tvIgnore.setVisibility(entity.isIgnorable() ? View.VISIBLE : View.GONE);
            // A forced release hides the close row, and with setCancelable(false) below, the
            // update buttons are the only way forward.
            binding.llClose.setVisibility(entity.isForce() ? View.GONE : View.VISIBLE);
            binding.btnUpdate.setOnClickListener(v -> startDownload());
            // Only closes the dialog; nothing here cancels the download that startDownload began.
            binding.btnBackgroundUpdate.setOnClickListener(v -> dismissAllowingStateLoss());
            binding.tvIgnore.setOnClickListener(v -> {
                UpdateUtils.saveIgnoreVersion(requireContext(), entity.getVersionName());
                dismissAllowingStateLoss();
            });
            binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
            // Back presses and outside taps no longer close the dialog, so only its buttons can
            // end it.
            setCancelable(false);
            Dialog dialog = new Dialog(requireContext());
            dialog.setContentView(binding.getRoot());
            if (dialog.getWindow() != null) {
                // The width is the screen width times the prompt's ratio, or 0.8 when the ratio is
                // zero or less: a 1080 px screen gives 864 px. A height of -2 is WRAP_CONTENT.
                dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels
                        * (prompt.getWidthRatio() > 0 ? prompt.getWidthRatio() : 0.8f)), -2);
            }
            return dialog;
        }

        private void startDownload() {
            // Hiding the button first stops a second tap from starting a second download.
            binding.btnUpdate.setVisibility(View.GONE);
            if (showProgress) {
                binding.npbProgress.setVisibility(View.VISIBLE);
                // A forced release never gets the background button, so its dialog stays until the
                // download completes or fails.
                if (prompt.isSupportBackgroundUpdate() && !entity.isForce()) {
                    binding.btnBackgroundUpdate.setVisibility(View.VISIBLE);
                }
                proxy.startDownload(entity, new ProgressListener());
            } else {
                // With no listener the dialog has nothing to show, so it closes right after the
                // download starts.
                proxy.startDownload(entity, null);
                dismissAllowingStateLoss();
            }
        }

        /** Shows the download's progress in the dialog, which closes once the file is in. */
        private class ProgressListener implements OnFileDownloadListener {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, long total) {
                // The code treats progress as a fraction: 0.456 becomes 46 on the bar.
                binding.npbProgress.setProgress(Math.round(progress * 100));
            }

            @Override
            public boolean onCompleted(File file) {
                dismissAllowingStateLoss();
                return true;
            }

            @Override
            public void onError(Throwable throwable) {
                // Puts the Update button back so that the user can start the download again.
                binding.npbProgress.setVisibility(View.GONE);
                binding.btnBackgroundUpdate.setVisibility(View.GONE);
                binding.btnUpdate.setVisibility(View.VISIBLE);
            }
        }
    }
}
