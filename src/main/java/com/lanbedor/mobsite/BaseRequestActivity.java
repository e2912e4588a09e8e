/*
 * Runs one request-response cycle for an activity and switches a container area between loading,
 * empty-data and no-network views. onCreate inflates the subclass layout. onResume calls loadData
 * when no response is held or needsReload asks for one. loadData clears every state view, shows
 * loading, then posts the subclass request as JSON with a RequestCallback bound to this activity.
 * The static helpers give package code access to the private getContainerView and loadData.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.ViewGroup;

import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 为Activity提供内容状态展示功能。该类对标准的请求-响应流程进一步封装，应用程序只需要实现需求请求和展示响应。
 *
 * @param <REQ>     请求对象
 * @param <RESP>    响应对象
 */
public abstract class BaseRequestActivity<REQ extends BaseReq, RESP extends BaseResp> extends
    BaseActivity {
    /**
     * Class object of RESP, supplied by the subclass constructor because the erased type parameter
     * cannot be read at run time.
     */
    Class<RESP> responseClass;
    /**
     * While this stays null, every onResume sends a fresh request.
     */
    RESP response;

    public BaseRequestActivity(Class<RESP> clazz) {
        responseClass = clazz;
    }

    /**
     * 获取布局文件资源ID
     * @return                  布局文件资源ID
     */
    protected abstract int getLayoutResId();

    /**
     * 获取URL路径
     * @return                  URL路径
     */
    protected abstract String getRequestUrl();

    /**
     * 创建请求参数
     * @return                  请求参数
     */
    protected abstract REQ createRequest();

    /**
     * 通知子类自行处理响应结果数据
     * @param response          响应结果
     */
    protected abstract void handleResponse(RESP response);

    /**
     * 判断是否需要重新请求数据
     * @param response          当前响应数据
     * @return                  需要重新请求返回true，否则返回false
     */
    protected abstract boolean needsReload(RESP response);

    /**
     * 返回空数据的提示信息
     * @return                  提示信息
     */
    protected abstract String getEmptyMessage();

    // 清除状态界面后展示空数据提示
    static void showEmptyState(BaseRequestActivity<?, ?> activity) {
        activity.dismissAllStates();
        activity.showNoDataView(activity.getContainerView(), activity.getEmptyMessage());
    }

    // 清除状态界面后展示无网络界面，点击可重试
    static void showNoNetworkState(BaseRequestActivity<?, ?> activity) {
        activity.dismissAllStates();
        activity.showNoNetworkView(activity.getContainerView(), new ForwardClickListener(activity));
    }

    /**
     * Lets package code rerun the private loadData, for example from a retry click.
     */
    static void reload(BaseRequestActivity<?, ?> activity) {
        activity.loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }

    @Override
    public void onResume() {
        super.onResume();

        // needsReload is called only once a response exists, so subclasses never receive null
        // there.
        if (response == null || needsReload(response)) {
            loadData();
        }
    }

    private void loadData() {
        // Clearing first leaves the loading view as the only state view while the request runs.
        dismissAllStates(); // 对原有的各种状态界面清除
        showLoadingView(getContainerView()); // 显示Loading界面
        REQ request = createRequest();
        String url = getRequestUrl();   // 开始发起请求
        ApiClient.postJson(this, url, request, new RequestCallback<REQ, RESP>(this));
    }

    /**
     * Hides the no-data, no-network and loading views in turn, so a new state view never stacks on
     * an old one.
     */
    final void dismissAllStates() {
        dismissNoDataView();
        dismissNoNetworkView();
        dismissLoadingView();
    }

    private ViewGroup getContainerView() {
        // Every state view is placed inside the container_msg group, so each subclass layout needs
        // a view with that id.
        return (ViewGroup)findViewById(R.id.container_msg);
    }
}
