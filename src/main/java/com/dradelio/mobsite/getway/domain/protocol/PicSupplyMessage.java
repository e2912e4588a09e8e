package com.dradelio.mobsite.getway.domain.protocol;

/**
 * Title: PicSupplyMessage<br>
 * Description: 图文供应模型<br>
 */
public class PicSupplyMessage extends SupplyMessage {
    /** 语音时长 */
    private Integer audioLength;

    /** 语音文件的地址 */
    private String audioUrl;

    /** 图片地址 */
    private String pic;

    /**
     * @return the audioLength
     */
    public Integer getAudioLength() {
        // audioLength, audioUrl and pic are set independently; nothing keeps a length present only
        // when audioUrl is set.
        return audioLength;
    }

    /**
     * @return the audioUrl
     */
    public String getAudioUrl() {
        return audioUrl;
    }

    /**
     * @return the pic
     */
    public String getPic() {
        return pic;
    }

    /**
     * @param audioLength
     *            the audioLength to set
     */
    public void setAudioLength(Integer audioLength) {
        // Equality is inherited from SupplyMessage and uses only id and the exact class, so these
        // media fields never affect equals or hashCode.
        this.audioLength = audioLength;
    }

    /**
     * @param audioUrl
     *            the audioUrl to set
     */
    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * @param pic
     *            the pic to set
     */
    public void setPic(String pic) {
        this.pic = pic;
    }
}
