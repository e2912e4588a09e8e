/*
 * Defines Redis cache key names and cache lifetimes as static constants. Most keys are
 * colon-separated paths under the PNR_GETWAY root, so a pattern such as PNR_GETWAY:USER:* groups
 * one area's entries. The configuration keys are built from CONFIG by string concatenation when
 * the class initialises. Lifetimes are plain ints: 60 * 3 gives 180 for shops and products, and 60
 * * 60 * 3 gives 10800, or three hours, for configuration. For verification codes 10 * 60 gives
 * 600, and for registration numbers 30 * 24 * 3600 gives 2592000, which is thirty days.
 */
package com.dradelio.mobsite.getway.domain.common;

/**
 * Redis缓存Key记录类
 */
@SuppressWarnings("unused")
public final class RedisKey {

	/**
	 * This is the root segment. Most other keys spell it out literally rather than concatenating
	 * it, so renaming it means editing each string.
	 */
	public static final String PNR_GETWAY = "PNR_GETWAY";
	public static final String SHOP = "PNR_GETWAY:SHOP";
	public static final String PRODUCT = "PNR_GETWAY:PRODUCT";
	public static final String USER = "PNR_GETWAY:USER";
	public static final String ORDER = "PNR_GETWAY:ORDER";
	public static final String SHOP_INFO = "PNR_GETWAY:SHOPINFO";
	public static final String GUARD_SESSSION = "PNR_GETWAY:GUARD:SESSSION";
	public static final String COOKIE_VALUE = "PNR_GETWAY:COOKIE_VALUE";
	public static final String SHOP_SEND_ADDRESS = "PNR_GETWAY:SHOPSEND_ADDRESS";
	/**
	 * User sub-keys nest one level deeper, under PNR_GETWAY:USER, which is itself the value of
	 * USER, so a user-wide pattern also matches these.
	 */
	public static final String USER_IDENTITY_AUTH = "PNR_GETWAY:USER:IDENTITY_AUTH";
	public static final String USER_INFO = "PNR_GETWAY:USER:DILI_USER_INFO";
	public static final String USER_AUTH_CODE = "PNR_GETWAY:USER:AUTH_CODE";
	public static final String USER_LOGININFO = "PNR_GETWAY:USER:LOGININFO";
	public static final String USER_DEVICEID = "PNR_GETWAY:USER:DEVICEID";
	public static final String USER_AUTH_CODE_REGISTER = "PNR_GETWAY:USER:AUTH_CODE_REGISTER";
	public static final String USER_REGISTERNO = "PNR_GETWAY:USER:REGISTERNO";
	public static final String USER_AUTH_CODE_MODIFY_PWD_AND_PHONE = "PNR_GETWAY:USER:USER_AUTH_CODE_MODIFY_PWD_AND_PHONE";
	public static final String GUARD_LOGININFO = "PNR_GETWAY:GUARD:LOGININFO";
	public static final String LOGOUT="PNR_GETWAY:LOGOUT";
	/**
	 * 商户配置类缓存Key
	 */
	public static final String CONFIG = "PNR_GETWAY:CONFIG";
	/**
	 * The concatenation yields "PNR_GETWAY:CONFIG:SYSTEM_CONFIG", and editing CONFIG relocates
	 * every key derived from it.
	 */
	public static final String CONFIG_SYSTEM_CONFIG = RedisKey.CONFIG + ":SYSTEM_CONFIG";
	public static final String CONFIG_PROVINCE_CITY_ADDRESS = RedisKey.CONFIG + ":PROVINCE_CITY_ADDRESS";
	public static final String CONFIG_SMS_CONTENT = RedisKey.CONFIG + ":SMS_CONTENT";
	/**
	 * Unlike the other keys, this one has no PNR_GETWAY prefix, so patterns on that root do not
	 * match it.
	 */
	public static final String REAL_AUTH_LIMIT_KEY = "REAL_AUTH_LIMIT_KEY";

	/** 商铺缓存过期时间(秒) */
	public static final int SHOP_EXPIRE_TIME = 60 * 3;
	/** 订单缓存过期时间 */
	public static final int ORDER_EXPIRE_TIME = 10;
	/** 产品缓存过期时间(秒) */
	public static final int PRODUCT_EXPIRE_TIME = 60 * 3;
	/** 会员缓存过期时间(秒) */
	public static final int USER_EXPIRE_TIME = 60 * 5;
	/** 专题缓存过期时间 */
	public static final int TOPIC_EXPIRE_TIME = 10;
	/** 获取提货点缓存过期时间(秒) */
	public static final int GETPICKUPLISTBYCITYID_TIME = 60 * 10;
	/** 获取商户配置缓存过期时间(秒) */
	public static final int CONFIG_EXPIRE_TIME = 60 * 60 * 3;
	
	/**
	 * Product and topic detail keys sit one segment below their area keys, e.g.
	 * PRODUCT_PRODUCTDETAIL lies under the value of PRODUCT.
	 */
	public static final String PRODUCT_PRODUCTDETAIL = "PNR_GETWAY:PRODUCT:PRODUCT_DETAIL";
	public static final String PRODUCT_CATEGORY = "PNR_GETWAY:PRODUCT:PRODUCT_CATEGORY";
	public static final String TOPIC_CATEGORY = "PNR_GETWAY:TOPIC:CATEGORY";
	public static final String TOPIC_BAR = "PNR_GETWAY:TOPIC:BAR";

	public static final String ORDER_AGREEMENT = "PNR_GETWAY:ORDER:AGREEMENT";
	public static final String ORDER_SUM_INFO = "PNR_GETWAY:ORDER:SUM_INFO";
	/** 验证码失效时间 */
	public static final int USER_SEND_VERICODE_EXPIRE_TIME = 10 * 60;
	/** 记录激活码失效时间 */
	public static final int REGISTERNO_EXPIRE_TIME = 30 * 24 * 3600;

	// 以下是缓存下
	public static final String CONFIG_GETPICKUPBYCHILDPICKID = RedisKey.CONFIG + ":GETPICKUPBYCHILDPICKID";
	/**
	 * These pickup-point and region lookup keys are all built by appending to CONFIG, so they
	 * share the namespace of the merchant configuration entries.
	 */
	public static final String CONFIG_GETPICKUPBYID = RedisKey.CONFIG + ":GETPICKUPBYID";
	public static final String CONFIG_GETALLPICKUPINFO = RedisKey.CONFIG + "：GETALLPICKUPINFO";
	public static final String CONFIG_GETRECOMMENDPICKUP = RedisKey.CONFIG + ":GETRECOMMENDPICKUP";
	public static final String CONFIG_GETALLPICKUPBYSERVICE = RedisKey.CONFIG + ":GETALLPICKUPBYSERVICE";
	public static final String CONFIG_GETPICKUPLISTBYCITYID = RedisKey.CONFIG + ":GETPICKUPLISTBYCITYID";
	public static final String CONFIG_GETPARENTCOUNTRYLISTBYID = RedisKey.CONFIG + ":GETPARENTCOUNTRYLISTBYID";
	public static final String CONFIG_GETPARENTCITYLISTBYID = RedisKey.CONFIG + ":GETPARENTCITYLISTBYID";
	public static final String CONFIG_GETADDRESSTEXT = RedisKey.CONFIG + ":GETADDRESSTEXT";
	public static final String CONFIG_GETALLCOUNTRYINFO = RedisKey.CONFIG + ":GETALLCOUNTRYINFO";

	public static final String CONFIG_GETALLPICKUPLISTBYCITYID = RedisKey.CONFIG + ":GETALLPICKUPLISTBYCITYID";
	public static final String CONFIG_GETCITYLISTBYPARENT = RedisKey.CONFIG + ":GETCITYLISTBYPARENT";
	public static final String CONFIG_GETSYSCONFIG = RedisKey.CONFIG + ":GETSYSCONFIG";

	
	public static final String CONFIG_GETPICKUPINFOBYNAME = RedisKey.CONFIG + ":GETPICKUPINFOBYNAME";
	public static final String CONFIG_GETPICKUPINFOBYCITYNAME = RedisKey.CONFIG + ":GETPICKUPINFOBYCITYNAME";
	public static final String CONFIG_GETAUTHLEVELBYID = RedisKey.CONFIG + ":GETAUTHLEVELBYID";
	
	
}
