/*
 * Runs the enterprise authentication form with two tabs, individual (0) and company (1), each held
 * in its own fragment inside fragment_container. onCreate adds the individual fragment, or finds
 * both fragments again by tag after recreation. The company fragment is created only the first
 * time its tab is picked, and currentTab is saved so the visible tab survives recreation. The
 * submit button checks the current tab's fragment fields in a fixed order and sends a
 * SubmitEnterpriseAuthReq through that fragment's sender. Back and the header button both go
 * through a discard dialog.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.fragments.ActionFragment;
import com.lanbedor.mobsite.fragments.CompanyAuthFragment;
import com.lanbedor.mobsite.fragments.UploadedUrlList;
import com.lanbedor.mobsite.fragments.IndividualAuthFragment;
import com.lanbedor.mobsite.fragments.AuthImageList;
import com.lanbedor.mobsite.fragments.OnActionListener;
import com.lanbedor.mobsite.fragments.callback.Action;
import com.lanbedor.mobsite.fragments.callback.Request;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.Indicator;
import com.dradelio.mobsite.getway.domain.protocol.user.SubmitEnterpriseAuthReq;

/**
 * 企业用户认证Activity
 */
public class EnterpriseAuthActivity extends BaseActivity implements View.OnClickListener,
        OnActionListener {
    public HeaderBar headerBar;
    public Indicator indicator;

    // 现在选中的tab
    // 0=个人，1=企业
    private int currentTab;

    private TextView backButton;

    /**
     * Each fragment gets actionListener set to this activity whenever it is created or found
     * again, so that its requests reach onAction.
     */
    private IndividualAuthFragment individualFragment;

    /**
     * Null until the company tab is first chosen or the fragment is restored by tag; several
     * branches test for that.
     */
    private CompanyAuthFragment companyFragment;

    /**
     * The left button carries the confirm label and the right the cancel label, and each listener
     * is given both this activity and the dialog.
     */
    private void showDiscardDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getResources().getString(R.string.dialog_title_tip));
        dialog.setCenteredMessage("您确定放弃当前操作吗");
        dialog.setLeftButtonText(getResources()
                .getString(R.string.dialog_button_label_sure));
        dialog.setRightButtonText(getResources().getString(
                R.string.dialog_button_label_cancel));
        dialog.getLeftButton().setOnClickListener(
                new AuthDialogConfirmListener(this, dialog));
        dialog.getRightButton().setOnClickListener(
                new AuthDialogCancelListener(this, dialog));
        dialog.show();
    }

    @Override
    public final void onAction(ActionFragment fragment, Request request) {
        // Only Action requests are executed; any other Request type is ignored.
        if (request instanceof Action) {
            ((Action) request).execute();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; it only opens the discard
        // dialog.
        showDiscardDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_headerbar_left:
                showDiscardDialog();
                break;
            case R.id.tv_haderbar_right2:
                // Each tab writes fields into a fresh submitReq as they pass. A break on failure
                // leaves the whole switch, so nothing is sent, and the partly filled request stays
                // on the fragment until the next attempt replaces it.
                if (currentTab == 0) {
                    IndividualAuthFragment individual = individualFragment;
                    individual.submitReq = new SubmitEnterpriseAuthReq();
                    String name = individual.nameEdit.getText().toString().trim();
                    if (!StringUtil.isValidName(name)) {
                        AppUtils.showLongToast(individual.getResources().getString(R.string.error_tip_name));
                        break;
                    }
                    individual.submitReq.setEnterpriseName(name);
                    String registrationNum = individual.numberEdit.getText().toString().trim();
                    if (StringUtil.isEmpty(registrationNum)) {
                        AppUtils.showToast("请输入工商注册号");
                        break;
                    }
                    if (!StringUtil.isBusinessLicenseNumber(registrationNum)) {
                        AppUtils.showToast(individual.getString(R.string.auth_businessNum_hint));
                        break;
                    }
                    individual.submitReq.setEnterpriseIdNum(registrationNum);
                    // At least three entries are needed, and slots 0, 1 and 2 must each be
                    // non-null, each with its own toast. For example, a list of [url, null, url]
                    // stops at slot 1.
                    if (individual.selectedImageUrls.size() < 3) {
                        AppUtils.showToast("还有图片未上传");
                        break;
                    }
                    if (individual.selectedImageUrls.get(0) == null) {
                        AppUtils.showToast("请上传身份证正面照片");
                        break;
                    }
                    if (individual.selectedImageUrls.get(1) == null) {
                        AppUtils.showToast("请上传身份证背面照片");
                        break;
                    }
                    if (individual.selectedImageUrls.get(2) == null) {
                        AppUtils.showToast("请上传营业执照");
                        break;
                    }
                    // The picture list is built from the fragment only after every slot is
                    // checked, and the dialog is shown before the request is sent.
                    AuthImageList pictures = new AuthImageList(individual);
                    individual.submitReq.setPictures(pictures);
                    individual.progressDialog.show();
                    individual.requestSender.submitEnterpriseAuth(individual.submitReq);
                } else {
                    CompanyAuthFragment company = companyFragment;
                    company.submitReq = new SubmitEnterpriseAuthReq();
                    String name = company.businessNameEt.getText().toString().trim();
                    // Company names are bounded only by trimmed length: 4 to 50 characters, so 3
                    // characters fail and 50 pass.
                    if (name.length() < 4 || name.length() > 50) {
                        AppUtils.showLongToast(company.getResources().getString(R.string.error_tip_entname));
                        break;
                    }
                    company.submitReq.setEnterpriseName(name);
                    String registrationNum = company.businessNumEt.getText().toString().trim();
                    if (StringUtil.isEmpty(registrationNum)) {
                        AppUtils.showToast("请输入工商注册号");
                        break;
                    }
                    if (!StringUtil.isBusinessLicenseNumber(registrationNum)) {
                        AppUtils.showToast(company.getString(R.string.auth_businessNum_hint));
                        break;
                    }
                    company.submitReq.setEnterpriseIdNum(registrationNum);
                    // Four slots, 0 to 3, must all be filled; a size under 4 means an upload is
                    // missing, and each null slot has its own toast.
                    if (company.uploadedUrls.size() < 4) {
                        AppUtils.showToast("还有图片未上传");
                        break;
                    }
                    if (company.uploadedUrls.get(0) == null) {
                        AppUtils.showToast("请上传营业执照");
                        break;
                    }
                    if (company.uploadedUrls.get(1) == null) {
                        AppUtils.showToast("请上传组织机构代码证照片");
                        break;
                    }
                    if (company.uploadedUrls.get(2) == null) {
                        AppUtils.showToast("请上传税务登记证照片");
                        break;
                    }
                    if (company.uploadedUrls.get(3) == null) {
                        AppUtils.showToast("请上传开户许可证照片");
                        break;
                    }
                    UploadedUrlList pictures = new UploadedUrlList(company);
                    company.submitReq.setPictures(pictures);
                    company.loadingDialog.show();
                    // The company tab sends through authPresenter, while the individual tab uses
                    // requestSender.
                    company.authPresenter.submitEnterpriseAuth(company.submitReq);
                }
                break;
            case R.id.button_individual:
                indicator.selectItem(0);
                // 还没有促发CompanyAuthFragment onCreate，这里判断会由于companyFragment为null而跳出
                if (companyFragment != null) {
                    getSupportFragmentManager().beginTransaction()
                            .hide(companyFragment).show(individualFragment).commit();
                    // currentTab changes only when the switch actually happens. Without a company
                    // fragment the tab can never have left 0.
                    currentTab = 0;
                }
                break;
            case R.id.button_company:
                indicator.selectItem(1);
                // Created lazily on first selection and added under the tag "company", which is
                // the tag onCreate looks up after recreation.
                if (companyFragment == null) {
                    companyFragment = new CompanyAuthFragment();
                    companyFragment.actionListener = this;
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.fragment_container, companyFragment, "company").commit();
                }
                // The hide/show runs as a second transaction after the add. Committed transactions
                // run in order, so the new fragment has been added by the time it is shown.
                getSupportFragmentManager().beginTransaction()
                        .hide(individualFragment).show(companyFragment).commit();
                currentTab = 1;
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        BaseApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_company_auth);
        headerBar = (HeaderBar) findViewById(R.id.company_auth_header);
        headerBar.setTitle(getResources()
                .getString(R.string.goods_detail_shop_auth_state_enterprise));
        headerBar.setRightBtn2Text(R.string.title_submit_auth);
        headerBar.setSetRightTextColor(getResources().getColor(
                R.color.msg_title_text_green));
        headerBar.setSetRightBtn2Visible(View.VISIBLE);
        backButton = (TextView) findViewById(R.id.tv_headerbar_left);
        backButton.setOnClickListener(this);
        findViewById(R.id.tv_haderbar_right2).setOnClickListener(this);
        findViewById(R.id.button_individual).setOnClickListener(this);
        findViewById(R.id.button_company).setOnClickListener(this);
        indicator = (Indicator) findViewById(R.id.indicator);

        // On recreation the FragmentManager re-adds the fragments itself. They are looked up by
        // the tags used when adding rather than created again, which keeps duplicates out of the
        // container.
        if (savedInstanceStates != null) {
            individualFragment = (IndividualAuthFragment) getSupportFragmentManager()
                    .findFragmentByTag("individual");
            companyFragment = (CompanyAuthFragment) getSupportFragmentManager()
                    .findFragmentByTag("company");
        }
        if (individualFragment == null) {
            individualFragment = new IndividualAuthFragment();
            individualFragment.actionListener = this;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, individualFragment, "individual").commit();
        } else {
            // The listener must point at this new activity instance, not the one that added the
            // fragment.
            individualFragment.actionListener = this;
        }
        // companyFragment can only be non-null after the restore lookup above, so
        // savedInstanceStates is non-null when it is read below. When only the individual fragment
        // exists, no transaction is needed.
        if (companyFragment != null) {
            companyFragment.actionListener = this;
            // Hidden states are not restored, so the tab shown before is shown again here.
            currentTab = savedInstanceStates.getInt("currentTab");
            if (currentTab == 1) {
                indicator.selectItem(1);
                getSupportFragmentManager().beginTransaction()
                        .hide(individualFragment).show(companyFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .hide(companyFragment).show(individualFragment).commit();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, but only when a company fragment was restored; the key must match
        // there.
        outState.putInt("currentTab", currentTab);
    }

    @Override
    protected void onDestroy() {
        // Removes the registration made in onCreate before the base teardown runs.
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
