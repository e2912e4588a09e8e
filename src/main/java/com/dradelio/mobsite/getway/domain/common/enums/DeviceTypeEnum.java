/*
 * Pairs each client device type code with the order type recorded for it. Phone and pad variants
 * of one platform share an order type: Android 30, iOS 20.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

/**
 * 终端提交过来的设备类型，本枚举存储设备类型和订单类型的对应关系
 *
 */
public enum DeviceTypeEnum {
    ANDROID_MOBILE(1, 30),
    
    ANDROID_PAD(11, 30),
    
    IOS_MOBILE(2, 20),
    
    IOS_PAD(21, 20),
    
    POS(3, 0),
    
    WAP(4, 40);
    
    private int type;
    
    private int orderType;
    
    private DeviceTypeEnum(int type,int orderType){
        
        this.type = type; 
        
        this.orderType = orderType;
        
    }
    
    /**
     * 根据设备类型获取对应的订单类型，未匹配时返回0
     *
     * @param type 设备类型
     * @return 订单类型
     */
    public static int getOrderType(int type) {
        // Because the result starts at 0, an unmatched code returns 0, the same value POS maps to,
        // so the result alone cannot tell POS from an unknown device. Example: 21 matches IOS_PAD
        // and returns 20.
        int result = 0;
        for (DeviceTypeEnum deviceTypeEnum : DeviceTypeEnum.values()) {
            if (deviceTypeEnum.getType() == type) {
                result = deviceTypeEnum.getOrderType();
                break;
            }
        }
        return result;
    }
    
    
    /**
     * This instance getter shares its name with the static lookup above, which takes a device type
     * code instead.
     */
    public final int getOrderType() {
        return orderType;
    }

    public final int getType() {
        return type;
    }
    
}
