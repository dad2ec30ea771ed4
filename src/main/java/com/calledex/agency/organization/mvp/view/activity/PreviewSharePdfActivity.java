/*
 * Downloads a PDF from previewUrl through the presenter and renders it in a CFCAPDFView. The share
 * image in the title bar downloads shareUrl again without cache. Every field read in initData is
 * filled only by the ARouter injection in initPresenter. Results come back through the
 * OrgTransferView callbacks: showEditSuccess receives a local file path and renders it, and
 * showEditError shows the message as a toast.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.common.ToastUtils;

import android.view.View;

import app.org.OrgTransferView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvatix.mobile.pdfreader.CFCAPDFView;
import com.lorvatix.mobile.pdfreader.scroll.DefaultScrollHandle;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.mvp.presenter.PreviewSharePdfPresenter;

import java.io.File;

import app.organization.binding.PreviewSharePdfBinding;
import app.pdf.listener.ErrorListener;
import app.pdf.listener.PageChangeListener;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/org/PreviewSharePdfActivity")
public class PreviewSharePdfActivity extends BaseLoadingActivity<PreviewSharePdfPresenter> implements OrgTransferView, PageChangeListener, ErrorListener {

    @Autowired
    String previewUrl;
    @Autowired
    String shareUrl;
    @Autowired
    int previewType;
    @Autowired
    String title;
    @Autowired
    String fileName;

    PreviewSharePdfBinding binding;

    @Override
    protected View createContentView() {
        binding = PreviewSharePdfBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showEditError(String error) {
        ToastUtils.show(appContext, error);
    }

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    public void onPageChanged(int page) {
        dismissLoadingDialog();
    }

    @Override
    public void initData() {
        // The dialog is dismissed by onPageChanged once a page is reported, or by onError.
        showLoadingDialog("正在加载...");
        // previewType 1 keeps the supplied fileName. Any other value names the file after the
        // title, e.g. title "Report" gives "Report.pdf".
        if(previewType==1){
            presenter.downloadPreview(previewUrl,fileName);
        }else{
            String name = title+".pdf";
            presenter.downloadPreview(previewUrl,name);
        }
    }

    @Override
    public void initView() {
        getTitleBar().getRightImageView().setImageResource(R.mipmap.icon_share_white);
        getTitleBar().getRightImageView().setVisibility(View.VISIBLE);
    }

    @Override
    public void initPresenter() {
        ARouter.getInstance().inject(this);
        presenter = new PreviewSharePdfPresenter(this);
    }

    @Override
    public void initListener() {
        getTitleBar().getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDefaultLoading();
                // Sharing uses the same fileName for type 1, but any other type gets a .doc name,
                // e.g. "Report.doc" where the preview used "Report.pdf".
                if(previewType==1){
                    presenter.downloadPreviewNoCache(shareUrl,fileName);
                }else{
                    presenter.downloadPreviewNoCache(shareUrl,title+".doc");
                }
            }
        });
    }

    @Override
    public void onError(Throwable t) {
        showError2("加载失败");
        // Closes the dialog from initData when rendering fails, since no page change will arrive
        // to close it.
        dismissLoadingDialog();
    }

    @Override
    public void showEditSuccess(String pdf) {
        showLoading2();
        // Opens the file at page 0 with no gap between pages. onPageChange and onError point back
        // to this activity, so the first page reported or a render error closes the loading
        // dialog.
        CFCAPDFView.fromFile(new File(pdf))
                .defaultPage(0)
                .onPageChange(this)
                .onError(this)
                .spacing(0F)
                .scrollHandle(new DefaultScrollHandle(this))
                .load(binding.pdfView);
    }


}
