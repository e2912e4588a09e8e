/*
 * Maps a channel's code string to a ChannelType and uses that type to fill in the display name,
 * description and icon for a payment channel. It also builds balance and quick bank card channels
 * and converts a channel into a BankCard. The display methods throw IllegalArgumentException for
 * UNKNOWN codes, and for a QUICK_BANK code on a channel that is not a QuickChannel. The balance
 * description lives in static state that setBalanceText replaces, so each later
 * showChannelDescription call shows the newest text.
 */
package com.lanbedor.sdk.pay.factory;

import android.widget.TextView;

import com.lanbedor.sdk.common.volleyext.image.AnimateNetworkImageView;
import com.lanbedor.sdk.common.volleyext.linereader.RequestManager;
import com.lanbedor.sdk.pay.PayDrawable;
import com.lanbedor.sdk.pay.model.BankCard;
import com.lanbedor.sdk.pay.model.Channel;
import com.lanbedor.sdk.pay.model.QuickChannel;

/**
 * 支付渠道辅助，负责解释所有支付渠道相应的信息。
 *
 */
public final class ChannelHelper {
    private static String loadingText;
    private static String balanceText;

    static {
        loadingText = "正在获取余额...";
        balanceText = "正在获取余额...";
    }

    /**
     * Replaces the BALANCE description shared by every later showChannelDescription call.
     */
    public static void setBalanceText(String _balanceText) {
        balanceText = _balanceText;
    }

    /**
     * Sets only the code; every other field keeps its default.
     */
    public static Channel createBalanceChannel() {
        Channel channel = new Channel();
        channel.channelCode = "BALANCE";
        return channel;
    }

    /**
     * A null card is allowed: the channel then has no type flag, and its name and description fall
     * back to generic bank card text.
     */
    public static Channel createQuickChannel(BankCard bankCard) {
        QuickChannel channel = new QuickChannel();
        channel.channelCode = "QUICK_BANK";
        channel.bankCard = bankCard;
        if (bankCard != null) {
            // The card's numeric type becomes the flag string; for example, type 2 gives "2",
            // which isCreditChannel reads as credit.
            channel.channelTypeFlag = String.valueOf(bankCard.type);
        }
        return channel;
    }

    /**
     * Is false only when the code parses to UNKNOWN; a null code throws NullPointerException
     * instead of returning false.
     */
    public static boolean isKnownChannel(Channel channel) {
        return parseChannelCode(channel.channelCode) != ChannelType.UNKNOWN;
    }

    /**
     * Credit needs paymentTypeId "1" and flag "2", while debit needs "1" and "1", so a channel
     * with any other flag is neither.
     */
    public static boolean isCreditChannel(Channel channel) {
        return isOnlineChannel(channel) && channel.channelTypeFlag != null && channel.channelTypeFlag.equals("2");
    }

    public static boolean isDebitChannel(Channel channel) {
        return isOnlineChannel(channel) && channel.channelTypeFlag != null && channel.channelTypeFlag.equals("1");
    }

    /**
     * 当且仅当paymentTypeId为"1"时，才是网银。
     *
     */
    private static boolean isOnlineChannel(Channel channel) {
        return channel.paymentTypeId != null && channel.paymentTypeId.equals("1");
    }

    public static void showChannelName(TextView tvName, Channel channel) {
        String addedText = "";
        // isKnownChannel tells ahead of time whether this switch would reach the throwing default
        // branch.
        switch (parseChannelCode(channel.channelCode)) {
            case UMPAY:
                addedText = "银行卡支付";
                break;
            case ALIPAY:
                addedText = "支付宝移动快捷支付";
                break;
            case WECHAT:
                addedText = "微信支付";
                break;
            case BALANCE:
                addedText = "余额支付";
                break;
            case RYPAY:
                addedText = "银联在线支付";
                break;
            case QUICK_BANK:
                if (channel instanceof QuickChannel) {
                    QuickChannel qc = (QuickChannel) channel;
                    // A quick channel with a card shows its bank name; without a card it shows
                    // generic bank card text.
                    addedText = qc.bankCard != null ? qc.bankCard.bankName : "银行卡支付";
                } else {
                    throw new IllegalArgumentException("ChannelCode is QuickBank but, the channel is not.");
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown channel code: " + channel.channelCode);
        }
        tvName.setText(addedText);
    }


    public static void showChannelDescription(TextView tvDescription, Channel channel) {
        String addedText = "";
        switch (parseChannelCode(channel.channelCode)) {
            case UMPAY:
                addedText = "银行卡快捷支付，无需开通网银";
                break;
            case ALIPAY:
                addedText = "需安装支付宝快捷支付控件";
                break;
            case WECHAT:
                addedText = "需安装微信6.0以上版本";
                break;
            case RYPAY:
                addedText = "银联在线支付";
                break;
            case QUICK_BANK:
                if (channel instanceof QuickChannel) {
                    QuickChannel qc = (QuickChannel) channel;
                    if (qc.bankCard != null) {
                        String prefix = "";
                        if (channel.channelTypeFlag != null) {
                            if (channel.channelTypeFlag.equals("1")) {
                                prefix = "储蓄卡  ";
                            } else if (channel.channelTypeFlag.equals("2")) {
                                prefix = "信用卡  ";
                            }
                        }

                        addedText = prefix + "快捷支付(";
                        // Keeps the last four characters. For example, flag "1" and card
                        // "6222020012345678" give "储蓄卡  快捷支付(5678)". A number shorter than four
                        // characters throws StringIndexOutOfBoundsException.
                        addedText = addedText + qc.bankCard.cardNumber.substring(qc.bankCard.cardNumber.length() - 4);
                        addedText = addedText + ")";
                    } else {
                        addedText = "银行卡快捷支付，无需开通网银";
                    }
                } else {
                    throw new IllegalArgumentException("ChannelCode is QuickBank but, the channel is not.");
                }
                break;
            case BALANCE:
                // Shows the text stored by the last setBalanceText call, or the static
                // initializer's placeholder if none was made.
                addedText = balanceText;
                break;
            default:
                throw new IllegalArgumentException("Unknown channel code");
        }
        tvDescription.setText(addedText);
    }

    public static void loadChannelIcon(AnimateNetworkImageView imageView, Channel channel) {

        // The same local icon serves as both the placeholder and the error image.
        imageView.setErrorImageResId(getChannelIconRes(channel));
        imageView.setDefaultImageResId(getChannelIconRes(channel));
        String smalliconUrl = null;
        if (parseChannelCode(channel.channelCode) == ChannelType.QUICK_BANK && channel instanceof QuickChannel) {
            QuickChannel qc = (QuickChannel) channel;
            if (qc.bankCard != null) smalliconUrl = qc.bankCard.bankIcon;
        }
        // Only a quick channel carrying a card passes a URL, namely the card's bank icon; every
        // other channel passes null.
        imageView.setImageUrl(smalliconUrl, RequestManager.getInstance().imageLoader);

    }

    /**
     * Every known type maps to a drawable, so only UNKNOWN reaches the throw.
     */
    private static int getChannelIconRes(Channel channel) {
        switch (parseChannelCode(channel.channelCode)) {
            case UMPAY:
                return PayDrawable.dilipay_sdk_icon_upay;
            case ALIPAY:
                return PayDrawable.dilipay_sdk_icon_zhifubao;
            case WECHAT:
                return PayDrawable.dilipay_sdk_icon_weixin;
            case RYPAY:
                return PayDrawable.dilipay_sdk_icon_unionpay;
            case QUICK_BANK:
                return PayDrawable.dilipay_sdk_icon_quick;
            case BALANCE:
                return PayDrawable.dilipay_sdk_icon_wallet;
            default:
                throw new IllegalArgumentException("Unknown channel code");
        }
    }


    /**
     * Matching is exact and case-sensitive, and "WEIPAY" maps to WECHAT. Any other string gives
     * UNKNOWN. A null code throws NullPointerException.
     */
    public static ChannelType parseChannelCode(String code) {
        return code.equals("ALIPAY") ?
                ChannelType.ALIPAY :
                code.equals("WEIPAY") ?
                        ChannelType.WECHAT :
                        code.equals("BALANCE") ?
                                ChannelType.BALANCE :
                                code.equals("QUICK_BANK") ?
                                        ChannelType.QUICK_BANK :
                                        code.equals("RYPAY") ?
                                                ChannelType.RYPAY :
                                                code.equals("UMPAY") ?
                                                        ChannelType.UMPAY :
                                                        ChannelType.UNKNOWN;
    }

    /**
     * 把一个支付渠道转换成一个银行卡模型
     *
     */
    public static BankCard toBankCard(Channel channel) {
        // Copies the name, icon, channel id and payment type; the card number is left unset.
        BankCard card = new BankCard();
        card.bankName = channel.channelName;
        card.bankIcon = channel.smallIcon;
        card.channelId = channel.channelId;
        card.paymentTypeId = channel.paymentTypeId;
        if (channel.channelTypeFlag != null) {
            // A non-numeric flag makes Integer.valueOf throw NumberFormatException; a null flag
            // leaves the type at its default.
            card.type = Integer.valueOf(channel.channelTypeFlag);
        }
        return card;
    }
}
