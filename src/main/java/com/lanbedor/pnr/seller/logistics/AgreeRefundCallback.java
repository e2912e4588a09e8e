/*
 * Handles the server reply to the agree-refund request that AgreeRefundClickListener posts, and
 * reaches the detail fragment through that listener's fragment field. Both outcomes first dismiss
 * the loading dialog the listener showed. Success then opens a result screen, and failure shows a
 * toast.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LogisticsOrderResultActivity;
import com.lanbedor.mobsite.fragments.LogisticsResultBuilder;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

final class AgreeRefundCallback extends ReportingJsonHandler<BaseResp> {
	
	final AgreeRefundClickListener parent;
	
	AgreeRefundCallback(AgreeRefundClickListener parent, Class<BaseResp> clazz) {
		super(clazz);
		this.parent = parent;
	}

	@Override
	public final void onResponse(BaseResp resp) {
		LogisticsOrderDetailFragment.dismissLoadingDialog(parent.fragment);
        LogisticsResultBuilder builder = new LogisticsResultBuilder();
        builder.headerTitle = "扣款成功";
        builder.successful = true;
        builder.blueTheme = true;
        builder.title = "扣款成功";
        builder.description = "剩余运费金额将汇入您的账户";
        builder.positiveText = "查看运单";
        builder.negativeText = "返回运单列表";
        Intent intent = new Intent(parent.fragment.getActivity(), LogisticsOrderResultActivity.class);
        intent.putExtra(LogisticsOrderResultActivity.EXTRA_LOGISTICS_ORDER_RESULT, builder.build());
        // Started through the fragment rather than the activity, so the result for request code
        // 10001 is delivered to that fragment's onActivityResult.
        parent.fragment.startActivityForResult(intent, 10001);
	}

	@Override
	public final void onErrorMessage(String message) {
		LogisticsOrderDetailFragment.dismissLoadingDialog(parent.fragment);
        // The server's message is not shown; the toast text is fixed.
        ToastUtil.show(parent.fragment.getActivity(), "同意扣款失败");
	}
}
