/*
 * Returns the home page ad pictures as a list of PicInfo, in the order the list holds them.
 */
package com.dradelio.mobsite.getway.domain.protocol.topic;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.topic.model.PicInfo;

import java.util.List;

/**
 * 首页广告图片返回消息
 */
public class GetPicResp extends BaseResp {

    private List<PicInfo> picInfoList;

    public List<PicInfo> getPicInfoList() {
        return picInfoList;
    }

    public void setPicInfoList(List<PicInfo> picInfoList) {
        this.picInfoList = picInfoList;
    }
}
