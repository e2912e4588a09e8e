/*
 * Form for a contact person's name, phone, region and street address. onCreate takes an optional
 * ContactPerson from the "info" argument, and onCreateView fills the fields from it. Tapping the
 * region opens CountrySelectionActivity, and onActivityResult stores the chosen ids and names.
 * submit checks the fields in a fixed order and then acts on its action argument: "edit" returns
 * the contact to the host activity, while "list_add" and "list_edit" post it to the save or update
 * endpoint behind a loading dialog. The response handler or onDetach dismisses that dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.CountrySelectionActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.ContactPerson;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.SaveContactPersonReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.UpdateContactPersonReq;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 运费-填写地址
 */

public final class ContactPersonEditFragment extends Fragment implements
		View.OnClickListener {
	private EditText nameInput; // 联系人名
	private EditText phoneInput; // 联系电话
	private TextView provinceView; // 省市区
	private EditText detailInput; // 详细地址
	/**
	 * Created lazily by showLoading and reused. dismissLoading is called by the response handlers
	 * and by onDetach.
	 */
	private LightProgressDialog loadingDialog = null;
	
	public String action = ""; // list_edit, list_add, edit

	/**
	 * Set from the arguments, or created on demand in onActivityResult or submit. It is then
	 * changed in place and sent as the request body or returned as the result.
	 */
	ContactPerson contactPerson; // 联系人对象

	// 用来填写地址fragment的实例
	public static final ContactPersonEditFragment newInstance() {
		// Passing null leaves "info" out of the bundle, so contactPerson stays null until a region
		// is chosen or the form is submitted.
		final ContactPersonEditFragment fragment = ContactPersonEditFragment
				.newInstance(null);
		return fragment;
	}

	// 用来填写地址fragment的实例
	public static final ContactPersonEditFragment newInstance(
			ContactPerson contactPerson) {
		ContactPersonEditFragment fragment = new ContactPersonEditFragment();
		Bundle bundle = new Bundle();
		if (contactPerson != null) {
			bundle.putSerializable("info", contactPerson);
		}
		// The bundle is always set, even when empty, so getArguments() in onCreate is non-null for
		// instances built here.
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * 打开等待层
	 */
	private void showLoading() {
		if (getActivity() != null) {
			if (loadingDialog == null) {
				loadingDialog = LightProgressDialog.create(getActivity());
			}
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
		}
	}

	/**
	 * 关闭等待提示
	 */
	final void dismissLoading() {
		if (null != loadingDialog && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 加载布局
		View view = inflater.inflate(
				R.layout.fragment_freight_order_edit_address, null);
		// 初始化控件
		nameInput = (EditText) view.findViewById(R.id.freight_address_name);
		phoneInput = (EditText) view.findViewById(R.id.freight_address_mobile);
		detailInput = (EditText) view.findViewById(R.id.freight_address_detail);
		provinceView = (TextView) view
				.findViewById(R.id.freight_address_province);
		// 传值
		if (contactPerson != null) {
			if(!TextUtils.isEmpty(contactPerson.getName())){
				nameInput.setText(contactPerson.getName());
			}
			if(!TextUtils.isEmpty(contactPerson.getPhone())){
				phoneInput.setText(contactPerson.getPhone());
			}
			if(!TextUtils.isEmpty(contactPerson.getAddressStreet())){
				detailInput.setText(contactPerson.getAddressStreet());
			}
			// 有数据
			if(contactPerson.getProvinceId() != null && contactPerson.getCityId() != null &&
					contactPerson.getRegionId() != null){
				provinceView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				provinceView.setText(contactPerson.getAddress());
			}else{
				// 绑定点击事件
				provinceView.setOnClickListener(this);	
			}
		} else {
			// 绑定点击事件
			provinceView.setOnClickListener(this);
		}
		// Puts the cursor after any pre-filled name.
		nameInput.setSelection(nameInput.getText().length()); // 设置姓名光标在最后
		return view;
	}

	/**
	 * 选择省市区返回结果
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the startActivityForResult call in
		// onClick.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				// 数据不为空
				if (data != null) {
					// 新建一个联系人对象
					if (contactPerson == null) {
						contactPerson = new ContactPerson();
					}

					@SuppressWarnings("unchecked")
					ArrayList<Long> provinceIds = (ArrayList<Long>) data
							.getSerializableExtra("chainIds");
					// The ids are applied only when exactly three arrive. The name below is
					// applied either way, so a list of another length updates the text but keeps
					// the old ids.
					if (provinceIds != null && provinceIds.size() == 3) {
						contactPerson.setProvinceId(provinceIds.get(0));
						contactPerson.setCityId(provinceIds.get(1));
						contactPerson.setRegionId(provinceIds.get(2));
					}

					String provinceNames = data.getStringExtra("chainName");
					if (provinceNames != null) {
						// Commas are dropped from the joined name, for example "A,B,C" becomes
						// "ABC", before it is stored and shown.
						provinceNames = provinceNames.replace(",", "");
					}
					contactPerson.setAddress(provinceNames);
					provinceView.setText(provinceNames);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contactPerson = (ContactPerson) getArguments().getSerializable("info"); // 获取联系人信息
	}

	/**
	 * 校验并提交联系人信息
	 */
	public final void submit(String action) {
		Editable name = nameInput.getText();
		Editable phone = phoneInput.getText();
		CharSequence province = provinceView.getText();
		Editable detail = detailInput.getText();

		// Accepts 2 to 10 characters drawn from ASCII letters, CJK ideographs and the literal
		// characters + . | ·. Because the pattern has ^ and $ anchors, find() must match the whole
		// name.
		Pattern p = Pattern.compile("^[a-zA-Z\u4E00-\u9FA5+.|·]{2,10}$");
		Matcher m = p.matcher(name);
		
		boolean fix = true;
		
		// Names that start or end with . or · are rejected even though the pattern allows them.
		// For example, ".ab" matches the pattern but fails here.
		if(!m.find() ||name.toString().startsWith(".") ||name.toString().startsWith("·") ||name.toString().endsWith("·") ||name.toString().endsWith(".")){
			fix = false;
			AppUtils.showLongToast("请填写正确的名字");
		}else if(TextUtils.isEmpty(phone)){
			fix = false;
			AppUtils.showLongToast("联系电话不能为空");
		}else if(!StringUtil.isMobileNumber(phone.toString())){
			fix = false;
			AppUtils.showLongToast("请输入11位手机号码");
		}else if(TextUtils.isEmpty(province)){
			fix = false;
			AppUtils.showLongToast("请选择省市");
		}else if(TextUtils.isEmpty(detail)){
			fix = false;
			AppUtils.showLongToast("详细地址不能为空");
		}else{ // 填充联系人对象
			if (contactPerson == null) {
				contactPerson = new ContactPerson();
			}
			contactPerson.setName(nameInput.getText().toString());
			contactPerson.setPhone(phoneInput.getText().toString());
			contactPerson.setAddressStreet(detailInput.getText().toString());
			contactPerson.setAddress(provinceView.getText().toString());
			// The detail address is the region text immediately followed by the street text, with
			// no separator.
			contactPerson.setDetailAddress(provinceView.getText().toString() + detailInput.getText().toString()); // 详细地址
		}
		
		if (fix) {
			// "edit" sends no request: it hands the contact back as "address" with RESULT_OK and
			// finishes the activity.
			if ("edit".equals(action)) {
				// 将地址传回
				Intent it = new Intent();
				it.putExtra("address", contactPerson);
				getActivity().setResult(Activity.RESULT_OK, it);
				getActivity().finish();
			} else if ("list_add".equals(action)) { // 新增联系人
				if (getActivity() != null) {
					showLoading();
					SaveContactPersonReq req = new SaveContactPersonReq();
					// Both the save and update requests send the contact with type 2.
					contactPerson.setType(2);
					req.setContactPerson(contactPerson);
					ApiClient
							.postJson(getActivity(),
									"/mobsiteApp/buyer/logistics/saveContactPerson.do",
									req, new SaveContactPersonHandler(this));
				}
			} else if ("list_edit".equals(action)) { // 编辑联系人
				if (getActivity() != null) {
					showLoading();
					UpdateContactPersonReq req = new UpdateContactPersonReq();
					contactPerson.setType(2);
					req.setContactPerson(contactPerson);
					ApiClient
							.postJson(getActivity(),
									"/mobsiteApp/buyer/logistics/updateContactPerson.do",
									req, new EditAddressResponseHandler(this));
				}
			}
		}
	}

	@Override
	public final void onDetach() {
		// Dismisses a dialog that may still be showing while a request is in flight, so it is not
		// left on screen after the fragment leaves.
		dismissLoading();
		super.onDetach();
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.freight_address_province:
			Intent intent = new Intent(getActivity(),
					CountrySelectionActivity.class);
			intent.putExtra("title", "请选择省市区");
			intent.putExtra("ek_headerbar_isopenstore", "inland");
			intent.putExtra("ek_listselector", R.drawable.seller_normal_selector);
			intent.putExtra("chooseLastAddress", "CHOOSEALL");
			// Request code 1 is the one onActivityResult handles.
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}
}
